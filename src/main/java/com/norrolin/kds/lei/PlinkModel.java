package com.norrolin.kds.lei;

/**
 * One episode of a play source: its label and its link.
 */
public class PlinkModel {
    private final String num;
    private final String plink;

    public PlinkModel(String num, String plink) {
        this.num = num;
        this.plink = plink;
    }

    public String getNum() {
        return num;
    }

    public String getPlink() {
        return plink;
    }
}
