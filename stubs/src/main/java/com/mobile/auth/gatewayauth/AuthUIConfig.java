// Stand-in for Aliyun phone-number sign-in's AuthUIConfig: the look of the sign-in page, kept as named values.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /** The value given to the builder method of this name (an Object[] for two-argument setters). */
    public Object get(String setterName) {
        return values.get(setterName);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        /**
         * Each setter only files its arguments under its own name so that get can read them back;
         * no sign-in page is ever drawn from these values here.
         */
        private Builder set(String key, Object value) {
            values.put(key, value);
            return this;
        }

        public Builder setPrivacyOffsetY(int a) {
            return set("setPrivacyOffsetY", a);
        }

        public Builder setAppPrivacyOne(String a, String b) {
            return set("setAppPrivacyOne", new Object[]{a, b});
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            return set("setAppPrivacyTwo", new Object[]{a, b});
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return set("setAppPrivacyColor", new Object[]{a, b});
        }

        public Builder useProtocolFontAndPath(boolean a, String b) {
            return set("useProtocolFontAndPath", new Object[]{a, b});
        }

        public Builder setWebViewStatusBarColor(int a) {
            return set("setWebViewStatusBarColor", a);
        }

        public Builder setNavHidden(boolean a) {
            return set("setNavHidden", a);
        }

        public Builder setLogoHidden(boolean a) {
            return set("setLogoHidden", a);
        }

        public Builder setStatusBarHidden(boolean a) {
            return set("setStatusBarHidden", a);
        }

        public Builder setNavReturnHidden(boolean a) {
            return set("setNavReturnHidden", a);
        }

        public Builder setLogBtnToastHidden(boolean a) {
            return set("setLogBtnToastHidden", a);
        }

        public Builder setSwitchAccHidden(boolean a) {
            return set("setSwitchAccHidden", a);
        }

        public Builder setPrivacyState(boolean a) {
            return set("setPrivacyState", a);
        }

        public Builder setUncheckedImgPath(String a) {
            return set("setUncheckedImgPath", a);
        }

        public Builder setCheckedImgPath(String a) {
            return set("setCheckedImgPath", a);
        }

        public Builder setCheckBoxWidth(int a) {
            return set("setCheckBoxWidth", a);
        }

        public Builder setCheckBoxHeight(int a) {
            return set("setCheckBoxHeight", a);
        }

        public Builder setCheckBoxMarginTop(int a) {
            return set("setCheckBoxMarginTop", a);
        }

        public Builder setSloganOffsetY(int a) {
            return set("setSloganOffsetY", a);
        }

        public Builder setSloganTextColor(int a) {
            return set("setSloganTextColor", a);
        }

        public Builder setSloganTextSizeDp(int a) {
            return set("setSloganTextSizeDp", a);
        }

        public Builder useSloganFontAndPath(boolean a, String b) {
            return set("useSloganFontAndPath", new Object[]{a, b});
        }

        public Builder useNumberFontAndPath(boolean a, String b) {
            return set("useNumberFontAndPath", new Object[]{a, b});
        }

        public Builder setNumFieldOffsetY(int a) {
            return set("setNumFieldOffsetY", a);
        }

        public Builder setNumberSizeDp(int a) {
            return set("setNumberSizeDp", a);
        }

        public Builder setLogBtnOffsetY(int a) {
            return set("setLogBtnOffsetY", a);
        }

        public Builder setLogBtnHeight(int a) {
            return set("setLogBtnHeight", a);
        }

        public Builder setLogBtnMarginLeftAndRight(int a) {
            return set("setLogBtnMarginLeftAndRight", a);
        }

        public Builder setLogBtnTextSizeDp(int a) {
            return set("setLogBtnTextSizeDp", a);
        }

        public Builder useLogBtnFontAndPath(boolean a, String b) {
            return set("useLogBtnFontAndPath", new Object[]{a, b});
        }

        public Builder setLogBtnText(String a) {
            return set("setLogBtnText", a);
        }

        public Builder setLogBtnBackgroundPath(String a) {
            return set("setLogBtnBackgroundPath", a);
        }

        public Builder setPageBackgroundPath(String a) {
            return set("setPageBackgroundPath", a);
        }

        public Builder setAuthPageActIn(String a, String b) {
            return set("setAuthPageActIn", new Object[]{a, b});
        }

        public Builder setAuthPageActOut(String a, String b) {
            return set("setAuthPageActOut", new Object[]{a, b});
        }

        public Builder setVendorPrivacyPrefix(String a) {
            return set("setVendorPrivacyPrefix", a);
        }

        public Builder setVendorPrivacySuffix(String a) {
            return set("setVendorPrivacySuffix", a);
        }

        public Builder setDialogHeight(int a) {
            return set("setDialogHeight", a);
        }

        public Builder setTapAuthPageMaskClosePage(boolean a) {
            return set("setTapAuthPageMaskClosePage", a);
        }

        public Builder setDialogBottom(boolean a) {
            return set("setDialogBottom", a);
        }

        public Builder setScreenOrientation(int a) {
            return set("setScreenOrientation", a);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
