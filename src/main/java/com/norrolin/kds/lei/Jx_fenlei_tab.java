package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The 360kan filter list answer: data.movies, one entry a title.
 */
public class Jx_fenlei_tab {

    private DataBean data;

    public static Jx_fenlei_tab objectFromData(String str) {

        return new Gson().fromJson(str, Jx_fenlei_tab.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MoviesBean> movies;

        public List<MoviesBean> getMovies() {
            return movies;
        }

        public static class MoviesBean {
            private String id;
            private String title;
            private String comment;
            /**
             * A cover address without its scheme ("//host/path").
             */
            private String cdncover;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getComment() {
                return comment;
            }

            public String getCdncover() {
                return cdncover;
            }
        }
    }
}
