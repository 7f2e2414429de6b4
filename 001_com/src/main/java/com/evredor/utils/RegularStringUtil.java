package com.evredor.utils;

/**
 * 过滤字符串
 */
public class RegularStringUtil {
    /**
     * 只能输入数字
     * @param str
     * @return
     */
    public static String filterNumber(String str){
       // Every character outside the class is removed, so the result may be empty. A null input
       // throws.
       return str.replaceAll("[^(0-9)]","");
    }

    /**
     * 只能输入字母
     * @param str
     * @return
     */
    public static String filterAlphabet(String str){
        return str.replaceAll("[^(A-Za-z)]","");
    }

    /**
     * 只能输入中文
     * @param str
     * @return
     */
    public static String filterChinese(String str){
        //去掉不在范围内的字符
        return str.replaceAll("[^(\\u4e00-\\u9fa5)]","");
    }

    /**
     * 汉字、字母、数字
     * @param str
     * @return
     */
    public static String filter(String str){
        // Letters, digits and characters in the CJK range survive, and everything else is
        // stripped.
        return str.replaceAll("[^(a-zA-Z0-9\\u4e00-\\u9fa5)]","");
    }
}
