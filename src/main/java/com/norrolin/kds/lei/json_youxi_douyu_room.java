package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson data model for one page of a douyu category's room list. Field names are the JSON keys.
 */
public class json_youxi_douyu_room {
    private DataBean data;

    public static json_youxi_douyu_room objectFromData(String str) {

        return new Gson().fromJson(str, json_youxi_douyu_room.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One room: rid is the room key of its page, hn the shown audience count.
         */
        public static class ListBean {
            private int rid;
            private String roomName;
            private String roomSrc;
            private String nickname;
            private String hn;

            public int getRid() {
                return rid;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomSrc() {
                return roomSrc;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHn() {
                return hn;
            }
        }
    }
}
