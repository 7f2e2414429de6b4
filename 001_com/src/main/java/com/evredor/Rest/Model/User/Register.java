/*
 * Holds a registration reply: a verify string, user id, shell count, course info, learned course
 * details and IM account fields. Only verify, user_id and shells carry SerializedName annotations;
 * the rest map by field name.
 */
package com.evredor.Rest.Model.User;

import com.google.gson.annotations.SerializedName;
import com.evredor.Rest.Model.Course.CourseDetail;
import com.evredor.Rest.Model.CourseInfo;

import java.util.List;

public class Register {

    private boolean success = false;

    @SerializedName("verify")
    private String verify = "";

    @SerializedName("user_id")
    private String user_id = "";

    @SerializedName("shells")
    private int shells = 0;

    private CourseInfo course_info;

    /**
     * Reached through getDetail and setDetail, but name-based mapping matches the key
     * learn_courses; like course_info it has no initializer and can be null.
     */
    private List<CourseDetail> learn_courses;

    //增加Im用户信息
    private String im_user_id;
    /**
     * The IM fields default to null, unlike the annotated strings, which start empty.
     */
    private String im_password;

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getShells() {
        return shells;
    }

    public void setShells(int shells) {
        this.shells = shells;
    }

    public String getIm_user_id() {
        return im_user_id;
    }

    public void setIm_user_id(String im_user_id) {
        this.im_user_id = im_user_id;
    }

    public String getIm_password() {
        return im_password;
    }

    public void setIm_password(String im_password) {
        this.im_password = im_password;
    }

    public CourseInfo getCourse_info(){
        return course_info;
    }

    public void setCourse_info(CourseInfo course_info){
        this.course_info = course_info;
    }

    public List<CourseDetail> getDetail() {
        return learn_courses;
    }

    public void setDetail(List<CourseDetail> detail) {
        this.learn_courses = detail;
    }

}
