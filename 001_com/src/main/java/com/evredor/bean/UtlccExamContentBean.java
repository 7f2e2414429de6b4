/*
 * Holds a content list of UtlccSlideBean items, null until assigned externally.
 */
package com.evredor.bean;

import java.util.List;

public class UtlccExamContentBean {
    private List<UtlccSlideBean> content;

    public List<UtlccSlideBean> getContent() {
        return content;
    }
}
