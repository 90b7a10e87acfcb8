package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The 360kan banner block answer: data.lists, one entry a banner.
 */
public class Jx_360_TjBanner {

    private DataBean data;

    public static Jx_360_TjBanner objectFromData(String str) {

        return new Gson().fromJson(str, Jx_360_TjBanner.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String title;
            private String comment;
            private String cat;
            private String ent_id;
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

            public List<PicListsBean> getPic_lists() {
                return pic_lists;
            }

            public static class PicListsBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
