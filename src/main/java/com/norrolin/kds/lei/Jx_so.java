package com.norrolin.kds.lei;

import com.google.gson.Gson;

import java.util.List;

/**
 * The 360kan search answer: data.longData.rows, one row a title.
 */
public class Jx_so {

    private DataBean data;

    public static Jx_so objectFromData(String str) {

        return new Gson().fromJson(str, Jx_so.class);
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private LongDataBean longData;

        public LongDataBean getLongData() {
            return longData;
        }

        public static class LongDataBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String titleTxt;
                private String cover;
                private String cat_id;
                private String en_id;
                private String description;

                public String getTitleTxt() {
                    return titleTxt;
                }

                public String getCover() {
                    return cover;
                }

                public String getCat_id() {
                    return cat_id;
                }

                public String getEn_id() {
                    return en_id;
                }

                public String getDescription() {
                    return description;
                }
            }
        }
    }
}
