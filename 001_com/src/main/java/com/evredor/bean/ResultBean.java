/*
 * Bundles a part result: the part state, per-lesson results, a rank list, and coin, hit and
 * course-completion states. It implements Parcelable so it can cross an Android Parcel, but only
 * the part state, lesson results and rank list are written, so a copy rebuilt from a parcel has
 * null coin, hit and completion states.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ResultBean implements Parcelable {

    private PartStateBean part_state;
    private List<LessionResultBean> lession_result;
    private List<RankBean> rank;
    private CoinStatesBean coins_state;
    private HitStates hits_state;

    private CourseCompleteState complete_state; // 课程是否Level此时完成状态相关数据

    public PartStateBean getPart_state() {
        return part_state;
    }

    public void setPart_state(PartStateBean part_state) {
        this.part_state = part_state;
    }

    public List<LessionResultBean> getLession_result() {
        return lession_result;
    }

    public void setLession_result(List<LessionResultBean> lession_result) {
        this.lession_result = lession_result;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    public CoinStatesBean getCoins_state() {
        return coins_state;
    }

    public void setCoins_state(CoinStatesBean coins_state) {
        this.coins_state = coins_state;
    }

    public HitStates getHits_state() {
        return hits_state;
    }

    public void setHits_state(HitStates hits_state) {
        this.hits_state = hits_state;
    }

    public CourseCompleteState getComplete_state() {
        return complete_state;
    }

    public void setComplete_state(CourseCompleteState complete_state) {
        this.complete_state = complete_state;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor must read these three values in this same order and with matching
        // calls, because a Parcel is a flat sequence with no field names.
        parcel.writeParcelable(this.part_state, i);
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so a null list stays null after the round trip.
        parcel.writeTypedList(this.lession_result);
        parcel.writeTypedList(this.rank);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    public ResultBean() {}

    protected ResultBean(Parcel parcel) {
        this.part_state = parcel.readParcelable(PartStateBean.class.getClassLoader());
        this.lession_result = parcel.createTypedArrayList(LessionResultBean.CREATOR);
        this.rank = parcel.createTypedArrayList(RankBean.CREATOR);
    }

    /**
     * Android finds this public static field named CREATOR when rebuilding a Parcelable, so
     * renaming or removing it breaks unparceling.
     */
    public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
        @Override
        public ResultBean createFromParcel(Parcel parcel) {
            return new ResultBean(parcel);
        }

        @Override
        public ResultBean[] newArray(int i) {
            return new ResultBean[i];
        }
    };

}
