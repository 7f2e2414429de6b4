package com.evredor.kid.ui.util;

/**
 * 常量类
 * 第一个单词为名称
 * 中间单词为内容
 * 后缀为类似
 */
public class KidConstants {
    /**
     * 交互 画图 后缀
     */
    public static final String DRAW_PART_SUFFIX = "Draw";
    /**
     * 交互 单词 后缀
     */
    public static final String WORD_PART_SUFFIX = "Word";
}
