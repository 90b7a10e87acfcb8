package com.norrolin.kds.lei;

/**
 * Flags that tell each screen to repaint with the current theme on its next start.
 */
public class issetview {
    public boolean ac_main = true;
    public boolean ac_base = true;
    public boolean fa_f1 = true;
    public boolean fa_f2 = true;
    public boolean fa_f3 = true;
    public boolean fa_youxizhibo = true;
    public boolean fa_vip = true;
    public boolean isx5 = false;
}
