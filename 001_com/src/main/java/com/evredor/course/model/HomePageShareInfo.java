/*
 * Carries the text, images, link and chat-group contact values used when sharing, as ten
 * independent String fields with plain getters and setters. Nothing links the fields or checks
 * them, so any of them may be null or empty, and callers decide which ones to show. The class is
 * Serializable and every field is a String, so the whole object can pass through Java
 * serialization.
 */
package com.evredor.course.model;

import java.io.Serializable;

public class HomePageShareInfo implements Serializable {

    private String shareTitle;      //分享标题
    private String sharePhoto;      //分享小图
    private String shareContent;    //分享内容

    /**
     * These four image-related values are stored as Strings, and this class puts no format on
     * them.
     */
    private String shareCover;      //分享封面
    private String shareQrCode;        //分享二维码
    /**
     * The web and app versions of the text image are kept apart, and the caller chooses between
     * them.
     */
    private String shareWebTextImg; //网页版分享文案图片
    private String shareAppTextImg; //APP版分享文案图片

    /**
     * Null until set; no default link exists here.
     */
    private String shareLinkUrl;    //分享链接

    private String wxGroupQrCode;  //微信群二维码
    private String wxNumber;        //微信号

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getSharePhoto() {
        return sharePhoto;
    }

    public void setSharePhoto(String sharePhoto) {
        this.sharePhoto = sharePhoto;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareCover() {
        return shareCover;
    }

    public void setShareCover(String shareCover) {
        this.shareCover = shareCover;
    }

    public String getShareQrCode() {
        return shareQrCode;
    }

    public void setShareQrCode(String shareQrCode) {
        this.shareQrCode = shareQrCode;
    }

    public String getShareWebTextImg() {
        return shareWebTextImg;
    }

    public void setShareWebTextImg(String shareWebTextImg) {
        this.shareWebTextImg = shareWebTextImg;
    }

    public String getShareAppTextImg() {
        return shareAppTextImg;
    }

    public void setShareAppTextImg(String shareAppTextImg) {
        this.shareAppTextImg = shareAppTextImg;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public void setShareLinkUrl(String shareLinkUrl) {
        this.shareLinkUrl = shareLinkUrl;
    }

    public String getWxGroupQrCode() {
        return wxGroupQrCode;
    }

    public void setWxGroupQrCode(String wxGroupQrCode) {
        this.wxGroupQrCode = wxGroupQrCode;
    }

    public String getWxNumber() {
        return wxNumber;
    }

    public void setWxNumber(String wxNumber) {
        this.wxNumber = wxNumber;
    }
}
