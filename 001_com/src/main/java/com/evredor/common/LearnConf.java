/*
 * Static learn settings, all ints, defaulting to zero until assigned.
 */
package com.evredor.common;

/**
 * Learn Setting Parameters.
 */
public class LearnConf {
    public static int voicemode;
    public static int wordmode;
    public static int speed;
    public static int showSentence;

}
