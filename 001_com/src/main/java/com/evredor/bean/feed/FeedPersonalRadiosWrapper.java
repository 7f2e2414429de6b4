/*
 * Success flag plus a nested RadiosWrapper that pairs a list of RadiosBean with an int page
 * number; both levels need null checks before use, since nothing sets them here.
 */
package com.evredor.bean.feed;

import com.evredor.bean.RadiosBean;
import java.util.List;

public class FeedPersonalRadiosWrapper {
    private FeedPersonalRadiosWrapper.RadiosWrapper data;
    private boolean success;

    public FeedPersonalRadiosWrapper.RadiosWrapper getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class RadiosWrapper {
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
