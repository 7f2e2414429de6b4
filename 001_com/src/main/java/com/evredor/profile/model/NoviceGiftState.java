/*
 * Novice gift state from JSON. It holds a banner, a popup window text, an H5 URL, registration
 * days and three drawn flags for coin, member and voucher. canReceiveGift combines these values.
 */
package com.evredor.profile.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;

public class NoviceGiftState {
    private MultiLanguageModel banner;
    private boolean hasDrawCoin;
    private boolean hasDrawMemeber;
    private boolean hasDrawVoucher;
    /**
     * Read from the JSON key h5Url.
     */
    @SerializedName("h5Url")
    private String url;
    private int regDays;
    private MultiLanguageModel window;

    public MultiLanguageModel getBanner() {
        return banner;
    }

    public void setBanner(MultiLanguageModel banner) {
        this.banner = banner;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHasDrawCoin() {
        return hasDrawCoin;
    }

    public void setHasDrawCoin(boolean hasDrawCoin) {
        this.hasDrawCoin = hasDrawCoin;
    }

    public boolean isHasDrawMemeber() {
        return hasDrawMemeber;
    }

    public void setHasDrawMemeber(boolean hasDrawMemeber) {
        this.hasDrawMemeber = hasDrawMemeber;
    }

    public boolean isHasDrawVoucher() {
        return hasDrawVoucher;
    }

    public void setHasDrawVoucher(boolean hasDrawVoucher) {
        this.hasDrawVoucher = hasDrawVoucher;
    }

    public int getRegDays() {
        return regDays;
    }

    public void setRegDays(int regDays) {
        this.regDays = regDays;
    }

    public MultiLanguageModel getWindow() {
        return window;
    }

    public void setWindow(MultiLanguageModel window) {
        this.window = window;
    }

    /**
     * True only while regDays is 7 or less and at least one of the three gifts is still undrawn.
     * For example, regDays 3 with only the voucher drawn gives true, regDays 3 with all drawn
     * gives false, and regDays 8 gives false whatever the flags.
     */
    public boolean canReceiveGift() {
        return regDays <= 7 && (!hasDrawCoin || !hasDrawMemeber || !hasDrawVoucher);
    }
}
