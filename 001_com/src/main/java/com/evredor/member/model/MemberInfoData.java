/*
 * Gson model for the member home response: live courses with their title, member courses, the
 * user's member info, purchasable products, vouchers and the duty teacher taken from
 * "standingTeacher". Each list field starts empty, so a missing key leaves an empty list. An
 * explicit JSON null can still replace it, and memberInfo, liveTitle and dutyTeacher stay null
 * when absent. Getters return the stored lists themselves, so callers that modify them change this
 * object.
 */
package com.evredor.member.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.internationlization.MultiLanguageModel;

import java.util.ArrayList;
import java.util.List;

public class MemberInfoData {
    /**
     * Field names differ from the JSON keys here; the annotations fix the keys, so fields can be
     * renamed without touching the response format.
     */
    @SerializedName("liveCourses")
    private List<MemberLiveCourse> liveCourseList = new ArrayList<>();
    @SerializedName("memberCourses")
    private List<MemberCourse> memberCourseList = new ArrayList<>();
    /**
     * No annotation, so this field binds to a key with exactly its own name, and renaming it
     * changes the key.
     */
    private MultiLanguageModel liveTitle;
    private MyMemberInfo memberInfo;
    @SerializedName("memberProducts")
    private List<MemberProduct> memberProductList = new ArrayList<>();
    @SerializedName("vouchers")
    private List<VoucherInfo> voucherInfoList = new ArrayList<>();
    @SerializedName("standingTeacher")
    private DutyTeacher dutyTeacher;

    public MultiLanguageModel getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(MultiLanguageModel liveTitle) {
        this.liveTitle = liveTitle;
    }

    public List<MemberLiveCourse> getLiveCourseList() {
        return liveCourseList;
    }

    public void setLiveCourseList(List<MemberLiveCourse> liveCourseList) {
        this.liveCourseList = liveCourseList;
    }

    public List<MemberCourse> getMemberCourseList() {
        return memberCourseList;
    }

    public void setMemberCourseList(List<MemberCourse> memberCourseList) {
        this.memberCourseList = memberCourseList;
    }

    public MyMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MyMemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public List<MemberProduct> getMemberProductList() {
        return memberProductList;
    }

    public void setMemberProductList(List<MemberProduct> memberProductList) {
        this.memberProductList = memberProductList;
    }

    public DutyTeacher getDutyTeacher() {
        return dutyTeacher;
    }

    public void setDutyTeacher(DutyTeacher dutyTeacher) {
        this.dutyTeacher = dutyTeacher;
    }

    public List<VoucherInfo> getVoucherInfoList() {
        return voucherInfoList;
    }

    public void setVoucherInfoList(List<VoucherInfo> voucherInfoList) {
        this.voucherInfoList = voucherInfoList;
    }
}
