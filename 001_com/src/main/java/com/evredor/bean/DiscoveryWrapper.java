/*
 * Groups the lists that make up one discovery payload (headlines, radios, authors and games), read
 * through the DataBean getters; the outer class holds no fields of its own.
 */
package com.evredor.bean;

import java.util.List;

public class DiscoveryWrapper {
    public static class DataBean {
        private List<HeadlinesBean> headlines;
        /**
         * Declared as a raw List, so elements come back as Object and callers must cast them.
         */
        private List radios;
        private List<AuthorsBean> authors;
        private List<GamesBean> games;

        public List<HeadlinesBean> getHeadlines() {
            return headlines;
        }

        public List getRadios() {
            return radios;
        }

        public List<AuthorsBean> getAuthors() {
            return authors;
        }

        public List<GamesBean> getGames() {
            return games;
        }
    }
}
