/*
 * Radio home data reached through getData(): a banner list, radios grouped by menu, authors and
 * menu descriptions. Each getter returns its stored list, so data or any list can be null, and a
 * change to a returned list changes this object.
 */
package com.evredor.bean;

import java.util.List;

public class RadioWrapper {
    private RadioWrapper.DataBean data;

    public RadioWrapper.DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerWrapper> banners;
        private List<MenuRadiosBean> menuRadios;
        private List<AuthorsBean> authors;
        private List<MenuInfosBean> menuInfos;

        public List<BannerWrapper> getBanners() {
            return banners;
        }

        public List<MenuRadiosBean> getMenuRadios() {
            return menuRadios;
        }

        public List<AuthorsBean> getAuthors() {
            return authors;
        }

        public List<MenuInfosBean> getMenuInfos() {
            return menuInfos;
        }
    }
}
