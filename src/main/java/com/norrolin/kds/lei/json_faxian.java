package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The lines.php answer: groups of lines, each with its name, page and search page.
 */
public class json_faxian {

    private List<DataBean> data;

    public static json_faxian objectFromData(String str) {

        return new Gson().fromJson(str, json_faxian.class);
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<DatasBean> datas;

        public String getName() {
            return name;
        }

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String name;
            private String url;
            private String sourl;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public String getSourl() {
                return sourl;
            }
        }
    }
}
