/*
 * Represents one user's coin ranking entry and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and the Parcel constructor reads
 * them back in that same order, with the nested ProficientLang list written and rebuilt through
 * its own CREATOR. ProficientLang in turn writes its code string and a LanguageEntryParcelable.
 * Any field added must be written and read at the same position on both sides, or later values are
 * read as the wrong type.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.LanguageEntryParcelable;

import java.util.List;

/**
 * 他人金币排行信息
 */
public class CoinRankBean implements Parcelable {
    private String user_id = ""; // 用户id
    private int coins; //金币数
    private String photo = ""; // 头像
    private String gender = ""; // 性别
    private String country_flag = ""; // 国家
    private int passed_authen; // 真人认证标记
    private String nickname = ""; // 名称
    private List<ProficientLang> proficient_langs;


    /**
     * Reads in exactly the order writeToParcel wrote: string, int, three strings, int, string,
     * then the typed list. A null string written earlier comes back as null, replacing the
     * empty-string defaults.
     */
    protected CoinRankBean(Parcel in) {
        user_id = in.readString();
        coins = in.readInt();
        photo = in.readString();
        gender = in.readString();
        country_flag = in.readString();
        passed_authen = in.readInt();
        nickname = in.readString();
        // Comes back null if a null list was written, since writeTypedList records a null list as
        // a length of -1.
        proficient_langs = in.createTypedArrayList(ProficientLang.CREATOR);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<ProficientLang> getProficient_langs() {
        return proficient_langs;
    }

    public void setProficient_langs(List<ProficientLang> proficient_langs) {
        this.proficient_langs = proficient_langs;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCountry_flag() {
        return country_flag;
    }

    public void setCountry_flag(String country_flag) {
        this.country_flag = country_flag;
    }

    public int getPassed_authen() {
        return passed_authen;
    }

    public void setPassed_authen(int passed_authen) {
        this.passed_authen = passed_authen;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    /**
     * Leaves every string empty, coins and passed_authen at 0, and proficient_langs null.
     */
    public CoinRankBean() {
        user_id = "";
        photo = "";
        gender = "";
        country_flag = "";
        nickname = "";
    }


    /**
     * Used by Parcel.createTypedArrayList in CoinStatesBean to rebuild ranking entries; newArray
     * only allocates an empty array of the given size.
     */
    public static final Creator<CoinRankBean> CREATOR = new Creator<CoinRankBean>() {
        @Override
        public CoinRankBean createFromParcel(Parcel in) {
            return new CoinRankBean(in);
        }

        @Override
        public CoinRankBean[] newArray(int size) {
            return new CoinRankBean[size];
        }
    };

    /**
     * 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeInt(coins);
        dest.writeString(photo);
        dest.writeString(gender);
        dest.writeString(country_flag);
        dest.writeInt(passed_authen);
        dest.writeString(nickname);
        dest.writeTypedList(proficient_langs);
    }



    /***
     * 金币排行课程信息
     */
    public  static class ProficientLang implements Parcelable {

        private String lan_code = ""; // 课程Code
        private LanguageEntryParcelable lang_name; // 课程名称

        /**
         * Reads the code string, then the nested parcelable, matching writeToParcel; the class
         * loader passed is the one that loaded LanguageEntry.
         */
        protected ProficientLang(Parcel in) {
            lan_code = in.readString();
            lang_name = in.readParcelable(LanguageEntry.class.getClassLoader());
        }

        public static final Creator<ProficientLang> CREATOR = new Creator<ProficientLang>() {
            @Override
            public ProficientLang createFromParcel(Parcel in) {
                return new ProficientLang(in);
            }

            @Override
            public ProficientLang[] newArray(int size) {
                return new ProficientLang[size];
            }
        };

        public String getLan_code() {
            return lan_code;
        }

        public void setLan_code(String lan_code) {
            this.lan_code = lan_code;
        }

        public LanguageEntryParcelable getLang_name() {
            return lang_name;
        }

        public void setLang_name(LanguageEntryParcelable lang_name) {
            this.lang_name = lang_name;
        }

        /**
         * Yields an empty string when lang_name is null, otherwise whatever getSysLanged returns.
         */
        public String getLangNameSystemLanged() {
            return lang_name == null ? "" : lang_name.getSysLanged();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(lan_code);
            dest.writeParcelable(lang_name, flags);
        }

    }
}
