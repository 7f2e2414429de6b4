/*
 * Holds a coin total, a ranking count and a list of CoinRankBean entries, and is Parcelable so it
 * can be passed between Android components. The list is written with writeTypedList and rebuilt
 * through CoinRankBean.CREATOR, so each entry is parcelled by CoinRankBean's own writeToParcel.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币提醒信息
 */
public class CoinStatesBean implements Parcelable {


    private List<CoinRankBean> ranking = new ArrayList<>(); // 金币提醒 用户列表
    private int coins; //金币数
    private int ranking_num; //金币排行提醒人数


    /**
     * Order must match writeToParcel: list first, then coins, then ranking_num; a null list
     * written earlier comes back null, replacing the empty default.
     */
    protected CoinStatesBean(Parcel in) {
        ranking = in.createTypedArrayList(CoinRankBean.CREATOR);
        coins = in.readInt();
        ranking_num = in.readInt();
    }

    public static final Creator<CoinStatesBean> CREATOR = new Creator<CoinStatesBean>() {
        @Override
        public CoinStatesBean createFromParcel(Parcel in) {
            return new CoinStatesBean(in);
        }

        @Override
        public CoinStatesBean[] newArray(int size) {
            return new CoinStatesBean[size];
        }
    };

    public List<CoinRankBean> getRanking() {
        return ranking;
    }

    public void setRanking(List<CoinRankBean> ranking) {
        this.ranking = ranking;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public int getRanking_num() {
        return ranking_num;
    }

    public void setRanking_num(int ranking_num) {
        this.ranking_num = ranking_num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(ranking);
        dest.writeInt(coins);
        dest.writeInt(ranking_num);
    }

}
