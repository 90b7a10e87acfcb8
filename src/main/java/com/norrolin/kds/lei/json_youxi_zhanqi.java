package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson data model for the zhanqi game list. Field names are the JSON keys.
 */
public class json_youxi_zhanqi {
    private DataBean data;

    public static json_youxi_zhanqi objectFromData(String str) {

        return new Gson().fromJson(str, json_youxi_zhanqi.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GamesBean> games;

        public List<GamesBean> getGames() {
            return games;
        }

        /**
         * One game category; hidden is "0" for a category that is shown.
         */
        public static class GamesBean {
            private String id;
            private String name;
            private String spic;
            private String hidden;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getSpic() {
                return spic;
            }

            public String getHidden() {
                return hidden;
            }
        }
    }
}
