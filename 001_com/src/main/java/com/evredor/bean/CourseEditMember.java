/*
 * Holds eleven fields about a person tied to a course, and moves them between Android components
 * through Parcel: ids, name, photo, gender, role, sound URL and time, phone number and creation
 * time. writeToParcel and the Parcel constructor handle the same fields in the same order, and the
 * platform calls CREATOR to rebuild an instance. String fields start empty, role and created_time
 * start at zero, and the setters accept any value, including null.
 */
package com.evredor.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseEditMember implements Parcelable {
    /**
     * 申请编号id
     */
    private String apply_id = "";
    /**
     * 邀请学生id
     */
    private  String user_id = "";
    /**
     * 课程编号
     */
    private String course_code = "";
    /**
     * 姓名
     */
    private String nickname = "";
    /**
     * 头像
     */
    private  String photo = "";
    /**
     * 性别
     */
    private  String gender = "";
    /**
     * 角色
     */
    private int role = 0;
    /**
     * 声音标签地址
     */
    private String sound_url = "";
    /**
     * 声音标签时间
     */
    private String sound_time = "";
    /**
     * 手机号码
     */
    private String phonenumber = "";
    /**
     * 创建时间
     */
    private long created_time;


    /**
     * Leaves every field at its declared default, so a fresh instance holds empty strings and
     * zeros rather than nulls.
     */
    public CourseEditMember() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel stores no field names,
     * so swapping two reads, or adding a field on only one side, shifts every later value.
     */
    protected CourseEditMember(Parcel in) {
        // A string that was written as null reads back as null and replaces the empty-string
        // default.
        apply_id = in.readString();
        user_id = in.readString();
        course_code = in.readString();
        nickname = in.readString();
        photo = in.readString();
        gender = in.readString();
        role = in.readInt();
        sound_url = in.readString();
        sound_time = in.readString();
        phonenumber = in.readString();
        created_time = in.readLong();
    }

    /**
     * The platform looks this field up by the name CREATOR when unparcelling, so it must stay
     * public, static and final.
     */
    public static final Creator<CourseEditMember> CREATOR = new Creator<CourseEditMember>() {
        @Override
        public CourseEditMember createFromParcel(Parcel in) {
            return new CourseEditMember(in);
        }

        @Override
        public CourseEditMember[] newArray(int size) {
            return new CourseEditMember[size];
        }
    };

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCourse_code() {
        return course_code;
    }

    public void setCourse_code(String course_code) {
        this.course_code = course_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    /**
     * Matches only the exact lowercase string male, so null, empty or differently cased values
     * give false. It never throws on null because equals is called on the literal.
     */
    public boolean isMale() {
        return "male".equals(gender);
    }

    /**
     * Follows the same rule as isMale with female; a gender that is neither value makes both
     * methods return false.
     */
    public boolean isFemale() {
        return "female".equals(gender);
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getSound_url() {
        return sound_url;
    }

    public void setSound_url(String sound_url) {
        this.sound_url = sound_url;
    }

    public String getSound_time() {
        return sound_time;
    }

    public void setSound_time(String sound_time) {
        this.sound_time = sound_time;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    /**
     * Zero tells the platform that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored here. This write sequence is the contract that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apply_id);
        dest.writeString(user_id);
        dest.writeString(course_code);
        dest.writeString(nickname);
        dest.writeString(photo);
        dest.writeString(gender);
        dest.writeInt(role);
        dest.writeString(sound_url);
        dest.writeString(sound_time);
        dest.writeString(phonenumber);
        dest.writeLong(created_time);
    }
}
