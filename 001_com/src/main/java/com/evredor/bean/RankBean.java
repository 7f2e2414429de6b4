/*
 * Carries an activity code and a correct rate, and implements Parcelable so an instance can be
 * written into an Android Parcel and rebuilt from it through CREATOR.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RankBean implements Parcelable {
    private String activity_code;
    private double correct_rate;

    public RankBean() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, string first and then
     * double; changing one order without the other mixes up the values.
     */
    protected RankBean(Parcel in) {
        activity_code = in.readString();
        correct_rate = in.readDouble();
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public double getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(double correct_rate) {
        this.correct_rate = correct_rate;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activity_code);
        dest.writeDouble(correct_rate);
    }

    public static final Creator<RankBean> CREATOR = new Creator<RankBean>() {
        @Override
        public RankBean createFromParcel(Parcel in) {
            return new RankBean(in);
        }

        @Override
        public RankBean[] newArray(int size) {
            return new RankBean[size];
        }
    };
}
