package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson data model for one page of a huya game's room list. Field names are the JSON keys.
 */
public class json_youxi_huya_room {
    private DataBean data;

    public static json_youxi_huya_room objectFromData(String str) {

        return new Gson().fromJson(str, json_youxi_huya_room.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        /**
         * One room: profileRoom is the room key of its page, totalCount the audience count.
         */
        public static class DatasBean {
            private String profileRoom;
            private String introduction;
            private String screenshot;
            private String nick;
            private String totalCount;

            public String getProfileRoom() {
                return profileRoom;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getScreenshot() {
                return screenshot;
            }

            public String getNick() {
                return nick;
            }

            public String getTotalCount() {
                return totalCount;
            }
        }
    }
}
