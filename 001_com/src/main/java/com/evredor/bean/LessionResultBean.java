/*
 * Carries one lesson result: activity code, coins, correct rate, correct hits and learn time. It
 * implements Parcelable so Android can flatten it into a Parcel and rebuild it. writeToParcel and
 * the Parcel constructor must handle the fields in the same order.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LessionResultBean implements Parcelable {

    private String activity_code;
    private int coins;
    private double correct_rate;
    private int correct_hits;
    private int learn_time;

    public LessionResultBean() {
    }

    /**
     * Reads in the order writeToParcel writes: activity_code, coins, correct_rate, learn_time,
     * then correct_hits. This differs from the field declaration order, and swapping two int reads
     * would put learn_time into correct_hits.
     */
    protected LessionResultBean(Parcel in) {
        activity_code = in.readString();
        coins = in.readInt();
        correct_rate = in.readDouble();
        learn_time = in.readInt();
        correct_hits = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate arrays
     * of them.
     */
    public static final Creator<LessionResultBean> CREATOR = new Creator<LessionResultBean>() {
        @Override
        public LessionResultBean createFromParcel(Parcel in) {
            return new LessionResultBean(in);
        }

        @Override
        public LessionResultBean[] newArray(int size) {
            return new LessionResultBean[size];
        }
    };

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public double getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(double correct_rate) {
        this.correct_rate = correct_rate;
    }

    public int getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(int learn_time) {
        this.learn_time = learn_time;
    }

    public int getCorrect_hits() {
        return correct_hits;
    }

    public void setCorrect_hits(int correct_hits) {
        this.correct_hits = correct_hits;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same position in the Parcel
        // constructor.
        dest.writeString(activity_code);
        dest.writeInt(coins);
        dest.writeDouble(correct_rate);
        dest.writeInt(learn_time);
        dest.writeInt(correct_hits);
    }
}
