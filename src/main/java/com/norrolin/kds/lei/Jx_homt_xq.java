package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The "data" object of one 360kan block answer: lists, one entry a title.
 */
public class Jx_homt_xq {

    private List<ListsBean> lists;

    public static Jx_homt_xq objectFromData(String str) {

        return new Gson().fromJson(str, Jx_homt_xq.class);
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String title;
        private String comment;
        private String cat;
        private String ent_id;
        /**
         * Publish time in seconds, as text.
         */
        private String publidate;
        private int total;
        private int upinfo;
        private List<PicListsBean> pic_lists;

        public String getTitle() {
            return title;
        }

        public String getComment() {
            return comment;
        }

        public String getCat() {
            return cat;
        }

        public String getEnt_id() {
            return ent_id;
        }

        public String getPublidate() {
            return publidate;
        }

        public int getTotal() {
            return total;
        }

        public int getUpinfo() {
            return upinfo;
        }

        public List<PicListsBean> getPic_lists() {
            return pic_lists;
        }

        public static class PicListsBean {
            private String url;
            private String pic_type;

            public String getUrl() {
                return url;
            }

            public String getPic_type() {
                return pic_type;
            }
        }
    }
}
