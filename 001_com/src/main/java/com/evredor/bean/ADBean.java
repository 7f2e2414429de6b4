/*
 * Holds an ads payload as plain mutable data: two top-level flags and one nested AdsBean, which in
 * turn nests two groups of image strings. Gson's SerializedName is used only where a JSON key
 * cannot be a Java field name; under Gson's default naming every other field is matched by its own
 * spelling, so renaming a field changes which key fills it. Nothing is validated or derived: each
 * getter returns what was last set or parsed, and unset fields stay null, false or 0.
 */
package com.evredor.bean;

import com.google.gson.annotations.SerializedName;

public class ADBean {

    /**
     * Kept apart from ads: a reader should not assume ads is non-null just because this flag is
     * true, since nothing here ties the two together.
     */
    private boolean has_ads;
    private AdsBean ads;
    /**
     * Defaults to false when unset, so a missing flag reads the same as an explicit false.
     */
    private boolean success;

    public boolean isHas_ads() {
        return has_ads;
    }

    public void setHas_ads(boolean has_ads) {
        this.has_ads = has_ads;
    }

    public AdsBean getAds() {
        return ads;
    }

    public void setAds(AdsBean ads) {
        this.ads = ads;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static, so it can be instantiated on its own without an enclosing ADBean.
     */
    public static class AdsBean {

        private String jump_type;
        private String jump_url;
        private String params;
        /**
         * An int, so a value above 2147483647 cannot be held; this code fixes no unit for it.
         */
        private int show_time;
        private AppleImgsBean apple_imgs;
        private AndroidImgsBean android_imgs;
        /**
         * Held as a long, unlike show_time, so it takes values beyond the int range.
         */
        private long length;

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getParams() {
            return params;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public int getShow_time() {
            return show_time;
        }

        public void setShow_time(int show_time) {
            this.show_time = show_time;
        }

        public AppleImgsBean getApple_imgs() {
            return apple_imgs;
        }

        public void setApple_imgs(AppleImgsBean apple_imgs) {
            this.apple_imgs = apple_imgs;
        }

        public AndroidImgsBean getAndroid_imgs() {
            return android_imgs;
        }

        public void setAndroid_imgs(AndroidImgsBean android_imgs) {
            this.android_imgs = android_imgs;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        /**
         * Five independent strings; none is required and a missing one stays null, so a caller
         * reading any single one has to check it.
         */
        public static class AppleImgsBean {

            private String iphone10;
            private String iphone2;
            private String iphone3;
            private String ipad1;
            private String ipad2;

            public String getIphone10() {
                return iphone10;
            }

            public void setIphone10(String iphone10) {
                this.iphone10 = iphone10;
            }

            public String getIphone2() {
                return iphone2;
            }

            public void setIphone2(String iphone2) {
                this.iphone2 = iphone2;
            }

            public String getIphone3() {
                return iphone3;
            }

            public void setIphone3(String iphone3) {
                this.iphone3 = iphone3;
            }

            public String getIpad1() {
                return ipad1;
            }

            public void setIpad1(String ipad1) {
                this.ipad1 = ipad1;
            }

            public String getIpad2() {
                return ipad2;
            }

            public void setIpad2(String ipad2) {
                this.ipad2 = ipad2;
            }
        }

        public static class AndroidImgsBean {

            /**
             * The JSON key "1080" is not a legal Java identifier, so the field takes a _$ prefix
             * and this annotation maps it back to the key.
             */
            @SerializedName("1080")
            private String _$1080;
            /**
             * Same mapping, for the key "1600".
             */
            @SerializedName("1600")
            private String _$1600;

            public String get_$1080() {
                return _$1080;
            }

            public void set_$1080(String _$1080) {
                this._$1080 = _$1080;
            }

            public String get_$1600() {
                return _$1600;
            }

            public void set_$1600(String _$1600) {
                this._$1600 = _$1600;
            }
        }
    }
}
