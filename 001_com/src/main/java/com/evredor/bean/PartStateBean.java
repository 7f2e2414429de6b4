/*
 * Holds an activity code with a correct rate, a star count, a defeat rate and a global rank. It
 * passes them through Android's Parcel in a fixed order: string, double, int, double, int.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PartStateBean implements Parcelable {

    private String activity_code;
    private double correct_rate;
    private int star;
    private double defeat_rate;
    private int global_rank;

    /**
     * Protected, so only this package and subclasses can call it; CREATOR builds instances through
     * the Parcel constructor instead.
     */
    protected PartStateBean() {}

    /**
     * Reads in the same order writeToParcel writes. Both rates are doubles and must be read with
     * readDouble, since reading them any other way would misalign the rest.
     */
    protected PartStateBean(Parcel in) {
        activity_code = in.readString();
        correct_rate = in.readDouble();
        star = in.readInt();
        defeat_rate = in.readDouble();
        global_rank = in.readInt();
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

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public double getDefeat_rate() {
        return defeat_rate;
    }

    public void setDefeat_rate(double defeat_rate) {
        this.defeat_rate = defeat_rate;
    }

    public int getGlobal_rank() {
        return global_rank;
    }

    public void setGlobal_rank(int global_rank) {
        this.global_rank = global_rank;
    }

    public static final Creator<PartStateBean> CREATOR = new Creator<PartStateBean>() {
        @Override
        public PartStateBean createFromParcel(Parcel in) {
            return new PartStateBean(in);
        }

        @Override
        public PartStateBean[] newArray(int size) {
            return new PartStateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be appended here and read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activity_code);
        dest.writeDouble(correct_rate);
        dest.writeInt(star);
        dest.writeDouble(defeat_rate);
        dest.writeInt(global_rank);
    }
}
