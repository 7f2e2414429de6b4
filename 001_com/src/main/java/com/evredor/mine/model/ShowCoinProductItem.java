/*
 * One purchasable coin pack: its ids, a price kept as text, the base coin count, a bonus count
 * gated by giveFlag, and picture fields. Values are only stored and returned, and haveGift is the
 * single derived check.
 */
package com.evredor.mine.model;

public class ShowCoinProductItem {
    private String id;
    private String productId;
    /**
     * Stored as a String, so any arithmetic or comparison needs parsing by the caller.
     */
    private String price;//价格
    private int showCoinNum;//秀币个数
    /**
     * Only meaningful when haveGift is true. For example, showCoinNum 100 with giveShowcoinNum 20
     * and giveFlag 1 describes 100 coins plus 20 given.
     */
    private int giveShowcoinNum;//赠送的秀币数
    private int giveFlag;//	是否赠送: 1是 0 否
    private String vipShowCoinPic;//商品图片
    private String directShowCoinPic;
    private String directShowCoinPicGray;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getShowCoinNum() {
        return showCoinNum;
    }

    public void setShowCoinNum(int showCoinNum) {
        this.showCoinNum = showCoinNum;
    }

    public int getGiveShowcoinNum() {
        return giveShowcoinNum;
    }

    public void setGiveShowcoinNum(int giveShowcoinNum) {
        this.giveShowcoinNum = giveShowcoinNum;
    }

    public int getGiveFlag() {
        return giveFlag;
    }

    public void setGiveFlag(int giveFlag) {
        this.giveFlag = giveFlag;
    }

    public String getVipShowCoinPic() {
        return vipShowCoinPic;
    }

    public void setVipShowCoinPic(String vipShowCoinPic) {
        this.vipShowCoinPic = vipShowCoinPic;
    }

    public String getDirectShowCoinPic() {
        return directShowCoinPic;
    }

    public void setDirectShowCoinPic(String directShowCoinPic) {
        this.directShowCoinPic = directShowCoinPic;
    }

    public String getDirectShowCoinPicGray() {
        return directShowCoinPicGray;
    }

    public void setDirectShowCoinPicGray(String directShowCoinPicGray) {
        this.directShowCoinPicGray = directShowCoinPicGray;
    }

    /**
     * True only for giveFlag 1. The default 0, or any other value, means no bonus.
     */
    public boolean haveGift(){
        return giveFlag == 1;
    }
}
