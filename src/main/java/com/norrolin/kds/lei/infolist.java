package com.norrolin.kds.lei;

/**
 * One title, channel, line or link as the lists and adapters pass it around.
 */
public class infolist implements java.io.Serializable {
    public String name;
    public String url;
    public String pic;
    public int type;
    public String sourl;
    public int state;
    public String statestring;
    public int vid;
    public String xiangqing;
    public int year;
    public String username;
    public String usermun;
    public String cat;
    public String typestring;
    public String yearstring;
    /**
     * An episode group: names and links at the same index belong together.
     */
    public java.util.List<String> namedatas = new java.util.ArrayList<>();
    public java.util.List<String> linkdatas = new java.util.ArrayList<>();
}
