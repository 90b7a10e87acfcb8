package com.norrolin.kds.lei;

/**
 * A douban list answer: the titles with cover, title and rate.
 */
public class json_douban {

    public static class DataBean {
        private String cover;
        private String rate;
        private String title;

        public String getCover() {
            return cover;
        }

        public String getRate() {
            return rate;
        }

        public String getTitle() {
            return title;
        }
    }
}
