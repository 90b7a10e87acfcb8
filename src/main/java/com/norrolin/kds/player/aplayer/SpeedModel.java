/*
 * Holds one speed option's label, value, chicun and selection flag.
 */
package com.norrolin.kds.player.aplayer;

public class SpeedModel {
    public String speedText;
    /** 倍速值 */
    public float speed;
    public int chicun;
    public boolean selected;
}
