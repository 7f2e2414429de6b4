/*
 * Lets a LanguageEntry cross Android Parcel boundaries. writeToParcel writes its nine language
 * strings in a fixed order, and CREATOR rebuilds an instance by reading them back in that same
 * order.
 */
package com.evredor.Rest.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 可以放进 Parcel 的语言实体，各语言的名称与 LanguageEntry 相同
 */
public class LanguageEntryParcelable extends LanguageEntry implements Parcelable {

    public LanguageEntryParcelable() {
    }

    /**
     * Reads must match the order writeToParcel uses: zh, en, ja, de, ko, fr, ar, es, pt_BR.
     * Swapping two lines would put one language's text into another without any error.
     */
    protected LanguageEntryParcelable(Parcel in) {
        setZh(in.readString());
        setEn(in.readString());
        setJa(in.readString());
        setDe(in.readString());
        setKo(in.readString());
        setFr(in.readString());
        setAr(in.readString());
        setEs(in.readString());
        setPt_BR(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getZh());
        dest.writeString(getEn());
        dest.writeString(getJa());
        dest.writeString(getDe());
        dest.writeString(getKo());
        dest.writeString(getFr());
        dest.writeString(getAr());
        dest.writeString(getEs());
        dest.writeString(getPt_BR());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * The static CREATOR that Android uses to rebuild instances; createFromParcel delegates to the
     * protected constructor, and newArray allocates an empty typed array.
     */
    public static final Creator<LanguageEntryParcelable> CREATOR = new Creator<LanguageEntryParcelable>() {
        @Override
        public LanguageEntryParcelable createFromParcel(Parcel in) {
            return new LanguageEntryParcelable(in);
        }

        @Override
        public LanguageEntryParcelable[] newArray(int size) {
            return new LanguageEntryParcelable[size];
        }
    };
}
