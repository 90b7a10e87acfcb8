package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * Gson model of the 360kan detail answer that Activity_Xiangqing789 and jx_home_xiangqing read:
 * credits, description, the episode count and the play sites under "data".
 */
public class Jx_XiangQing360 {

    private DataBean data;

    public static Jx_XiangQing360 objectFromData(String str) {
        return new Gson().fromJson(str, Jx_XiangQing360.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> actor;
        private List<String> area;
        private List<String> moviecategory;
        private String description;
        /**
         * The episode count; a missing key reads 0.
         */
        private int upinfo;
        private List<String> playlink_sites;

        public List<String> getActor() {
            return actor;
        }

        public List<String> getArea() {
            return area;
        }

        public List<String> getMoviecategory() {
            return moviecategory;
        }

        public String getDescription() {
            return description;
        }

        public int getUpinfo() {
            return upinfo;
        }

        public List<String> getPlaylink_sites() {
            return playlink_sites;
        }
    }
}
