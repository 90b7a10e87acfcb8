package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The weigui.php answer: the titles that open a notice instead of their page.
 */
public class json_weigui {

    private List<DatasBean> datas;

    public static json_weigui objectFromData(String str) {

        return new Gson().fromJson(str, json_weigui.class);
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
