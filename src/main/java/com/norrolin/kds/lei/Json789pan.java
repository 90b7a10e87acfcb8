package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The line host's mogai_api.php search answer: data.list, one entry a title.
 */
public class Json789pan {

    private DataBean data;

    public static Json789pan objectFromData(String str) {

        return new Gson().fromJson(str, Json789pan.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int vod_id;
            private String vod_name;
            private String vod_pic;
            private String vod_actor;
            private String vod_year;
            private String vod_remarks;
            private String vod_score;

            public int getVod_id() {
                return vod_id;
            }

            public String getVod_name() {
                return vod_name;
            }

            public String getVod_pic() {
                return vod_pic;
            }

            public String getVod_actor() {
                return vod_actor;
            }

            public String getVod_year() {
                return vod_year;
            }

            public String getVod_remarks() {
                return vod_remarks;
            }

            public String getVod_score() {
                return vod_score;
            }
        }
    }
}
