package com.norrolin.kds.lei;

import java.util.ArrayList;
import java.util.List;

/**
 * One title's details as jx_home_xiangqing_sog.GetZiliao reads them from a sogou page: the
 * routes (Siteid, with the vid of each route at the same index), the episode count and credits.
 * Text fields start empty, so a page the pattern misses gives empty text and no routes.
 */
public class SogouZiliao {
    public String Vtype = "";
    public List<String> Siteid = new ArrayList<>();
    public List<String> Vids = new ArrayList<>();
    public String JianJie = "";
    public String YanYuan = "";
    public String Gid = "";
    public String Area = "";
    public String Year = "";
    public String JiShu = "";
}
