package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson data model for one page of a zhanqi game's room list. Field names are the JSON keys.
 */
public class json_youxi_zhanqi_room {
    private DataBean data;

    public static json_youxi_zhanqi_room objectFromData(String str) {

        return new Gson().fromJson(str, json_youxi_zhanqi_room.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RoomsBean> rooms;

        public List<RoomsBean> getRooms() {
            return rooms;
        }

        /**
         * One room: code is the room key of its page, online the audience count.
         */
        public static class RoomsBean {
            private String code;
            private String title;
            private String bpic;
            private String nickname;
            private String online;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public String getBpic() {
                return bpic;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOnline() {
                return online;
            }
        }
    }
}
