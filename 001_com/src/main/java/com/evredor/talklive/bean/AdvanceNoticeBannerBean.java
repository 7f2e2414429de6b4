/*
 * Holder for a nested item type; neither class has any fields or methods.
 */
package com.evredor.talklive.bean;

public class AdvanceNoticeBannerBean {
    public static class AdvanceNoticeBeanBannerItem {
    }
}
