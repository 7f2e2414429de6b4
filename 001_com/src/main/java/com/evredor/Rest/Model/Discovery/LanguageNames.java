/*
 * Declares seven private String fields, each starting empty, and no methods to read them.
 */
package com.evredor.Rest.Model.Discovery;

public class LanguageNames {

    private String ar = "";
    private String de = "";
    private String en = "";
    private String fr = "";
    private String ja = "";
    private String ko = "";
    private String zh_CN = "";
}
