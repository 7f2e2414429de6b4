/*
 * One page of radios: getData().getRadios() gives the RadiosBean list and getData().getPage()
 * gives its page number; data can be null.
 */
package com.evredor.bean;

import java.util.List;

public class RadioListWrapper {
    private RadioListWrapper.DataBean data;

    public RadioListWrapper.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RadiosBean> radios;
        private int page;

        public List<RadiosBean> getRadios() {
            return radios;
        }

        public int getPage() {
            return page;
        }
    }
}
