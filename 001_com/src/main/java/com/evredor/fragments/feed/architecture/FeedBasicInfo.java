/*
 * Holds a snapshot of one feed's interaction state (id, author, type, comment, share and reward
 * counts, reward and follow flags) plus an optional comment or reward that was just added. The
 * static getInfo overloads copy this state out of a Dynamic (through its FeedInfo), a
 * DynamicDetailBean or a CourseDetailBean. The matching convertModel overloads copy it back into a
 * model of the same kind. FeedManager's notify methods take this type, so a change made on one
 * model can be passed to observers, and each observer can write it into its own copy of that feed
 * with convertModel. The course overloads never read or write homework_rewarded, so info built
 * from a course always has it false.
 */
package com.evredor.fragments.feed.architecture;

import com.evredor.bean.feed.CourseDetailBean;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.DynamicDetailBean;
import com.evredor.bean.feed.FeedComment;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.RewardsBean;

import java.util.List;

public class FeedBasicInfo {

    /**
     * Feed id; it stays null in info built by getInfo(userId, followed).
     */
    private String id;
    /**
     * Author's user id; FeedManager.getPositions uses it alone to find every feed in a list by the
     * same author.
     */
    private String userId;
    /**
     * Copied verbatim; FeedManager.findLastViewPosition compares the FeedInfo counterpart of this
     * value against "last_view_position".
     */
    private String type_info;
    /**
     * The three counts are copied as given and never incremented here, so the caller sets the new
     * totals before building or passing this object on.
     */
    private int comment_num;
    private int shared_num;
    private int reward_num;
    private boolean has_rewarded;
    private boolean has_followed;
    /**
     * Copied only by the Dynamic and DynamicDetailBean overloads; the course overloads leave it
     * false.
     */
    private boolean homework_rewarded;
    /**
     * Only convertModel(Dynamic, ...) applies this, by appending it to the dynamic's comment list.
     */
    private FeedComment newComent;// 新增的评论，没有就空
    /**
     * Set only by the reward overloads; no convertModel overload reads it.
     */
    private RewardsBean newReward;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType_info() {
        return type_info;
    }

    public void setType_info(String type_info) {
        this.type_info = type_info;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getShared_num() {
        return shared_num;
    }

    public void setShared_num(int shared_num) {
        this.shared_num = shared_num;
    }

    public int getReward_num() {
        return reward_num;
    }

    public void setReward_num(int reward_num) {
        this.reward_num = reward_num;
    }

    public boolean isHas_rewarded() {
        return has_rewarded;
    }

    public void setHas_rewarded(boolean has_rewarded) {
        this.has_rewarded = has_rewarded;
    }

    public boolean isHas_followed() {
        return has_followed;
    }

    public void setHas_followed(boolean has_followed) {
        this.has_followed = has_followed;
    }

    public boolean isHomework_rewarded() {
        return homework_rewarded;
    }

    public void setHomework_rewarded(boolean homework_rewarded) {
        this.homework_rewarded = homework_rewarded;
    }

    public FeedComment getNewComent() {
        return newComent;
    }

    public void setNewComent(FeedComment newComent) {
        this.newComent = newComent;
    }

    public RewardsBean getNewReward() {
        return newReward;
    }

    public void setNewReward(RewardsBean newReward) {
        this.newReward = newReward;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Builds a follow-only info: just userId and has_followed are set, while id stays null, every
     * count is 0 and the other flags are false. FeedManager.getPositions matches on userId alone,
     * so this is enough to find every feed by that user.
     */
    public static FeedBasicInfo getInfo(String userId, boolean followed) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setUserId(userId);
        info.setHas_followed(followed);
        return info;
    }

    /**
     * Copies every scalar field from the dynamic's FeedInfo, leaving newComent and newReward null;
     * dynamic.getInfo() must not return null, or this throws NullPointerException.
     */
    public static FeedBasicInfo getInfo(Dynamic dynamic) {
        FeedInfo feedInfo = dynamic.getInfo();
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(feedInfo.getId());
        info.setUserId(feedInfo.getUser_id());
        info.setType_info(feedInfo.getType_info());
        info.setComment_num(feedInfo.getComment_num());
        info.setShared_num(feedInfo.getShared_num());
        info.setReward_num(feedInfo.getReward_num());
        info.setHas_rewarded(feedInfo.isHas_rewarded());
        info.setHas_followed(feedInfo.isHas_followed());
        info.setHomework_rewarded(feedInfo.isHomework_rewarded());
        return info;
    }

    /**
     * Same copy as getInfo(Dynamic), with the just-given reward also carried in newReward.
     */
    public static FeedBasicInfo getInfo(Dynamic dynamic, RewardsBean reward) {
        FeedInfo feedInfo = dynamic.getInfo();
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(feedInfo.getId());
        info.setUserId(feedInfo.getUser_id());
        info.setType_info(feedInfo.getType_info());
        info.setComment_num(feedInfo.getComment_num());
        info.setShared_num(feedInfo.getShared_num());
        info.setReward_num(feedInfo.getReward_num());
        info.setHas_rewarded(feedInfo.isHas_rewarded());
        info.setHas_followed(feedInfo.isHas_followed());
        info.setHomework_rewarded(feedInfo.isHomework_rewarded());
        info.setNewReward(reward);
        return info;
    }

    /**
     * Detail-bean counterpart of getInfo(Dynamic), reading the same nine fields directly from the
     * bean.
     */
    public static FeedBasicInfo getInfo(DynamicDetailBean dynamicDetail) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(dynamicDetail.getId());
        info.setUserId(dynamicDetail.getUser_id());
        info.setType_info(dynamicDetail.getType_info());
        info.setComment_num(dynamicDetail.getComment_num());
        info.setShared_num(dynamicDetail.getShared_num());
        info.setReward_num(dynamicDetail.getReward_num());
        info.setHas_rewarded(dynamicDetail.isHas_rewarded());
        info.setHas_followed(dynamicDetail.isHas_followed());
        info.setHomework_rewarded(dynamicDetail.isHomework_rewarded());
        return info;
    }

    /**
     * Same copy as getInfo(DynamicDetailBean) plus the new comment;
     * convertModel(DynamicDetailBean, ...) ignores newComent, so only a Dynamic receiving this
     * info takes the comment in.
     */
    public static FeedBasicInfo getInfo(DynamicDetailBean dynamicDetail, FeedComment comment) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(dynamicDetail.getId());
        info.setUserId(dynamicDetail.getUser_id());
        info.setType_info(dynamicDetail.getType_info());
        info.setComment_num(dynamicDetail.getComment_num());
        info.setShared_num(dynamicDetail.getShared_num());
        info.setReward_num(dynamicDetail.getReward_num());
        info.setHas_rewarded(dynamicDetail.isHas_rewarded());
        info.setHas_followed(dynamicDetail.isHas_followed());
        info.setHomework_rewarded(dynamicDetail.isHomework_rewarded());
        info.setNewComent(comment);
        return info;
    }

    /**
     * Same copy as getInfo(DynamicDetailBean), with the reward carried in newReward.
     */
    public static FeedBasicInfo getInfo(DynamicDetailBean dynamicDetail, RewardsBean reward) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(dynamicDetail.getId());
        info.setUserId(dynamicDetail.getUser_id());
        info.setType_info(dynamicDetail.getType_info());
        info.setComment_num(dynamicDetail.getComment_num());
        info.setShared_num(dynamicDetail.getShared_num());
        info.setReward_num(dynamicDetail.getReward_num());
        info.setHas_rewarded(dynamicDetail.isHas_rewarded());
        info.setHas_followed(dynamicDetail.isHas_followed());
        info.setHomework_rewarded(dynamicDetail.isHomework_rewarded());
        info.setNewReward(reward);
        return info;
    }

    /**
     * Course variant: homework_rewarded is not read, so it keeps its default false.
     */
    public static FeedBasicInfo getInfo(CourseDetailBean courseDetail) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(courseDetail.getId());
        info.setUserId(courseDetail.getUser_id());
        info.setType_info(courseDetail.getType_info());
        info.setComment_num(courseDetail.getComment_num());
        info.setShared_num(courseDetail.getShared_num());
        info.setReward_num(courseDetail.getReward_num());
        info.setHas_rewarded(courseDetail.isHas_rewarded());
        info.setHas_followed(courseDetail.isHas_followed());
        return info;
    }

    /**
     * Course copy plus the new comment in newComent.
     */
    public static FeedBasicInfo getInfo(CourseDetailBean courseDetail, FeedComment comment) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(courseDetail.getId());
        info.setUserId(courseDetail.getUser_id());
        info.setType_info(courseDetail.getType_info());
        info.setComment_num(courseDetail.getComment_num());
        info.setShared_num(courseDetail.getShared_num());
        info.setReward_num(courseDetail.getReward_num());
        info.setHas_rewarded(courseDetail.isHas_rewarded());
        info.setHas_followed(courseDetail.isHas_followed());
        info.setNewComent(comment);
        return info;
    }

    /**
     * Course copy plus the reward in newReward.
     */
    public static FeedBasicInfo getInfo(CourseDetailBean courseDetail, RewardsBean reward) {
        FeedBasicInfo info = new FeedBasicInfo();
        info.setId(courseDetail.getId());
        info.setUserId(courseDetail.getUser_id());
        info.setType_info(courseDetail.getType_info());
        info.setComment_num(courseDetail.getComment_num());
        info.setShared_num(courseDetail.getShared_num());
        info.setReward_num(courseDetail.getReward_num());
        info.setHas_rewarded(courseDetail.isHas_rewarded());
        info.setHas_followed(courseDetail.isHas_followed());
        info.setNewReward(reward);
        return info;
    }

    /**
     * Writes every scalar field back into the dynamic's FeedInfo, overwriting even fields info
     * never set; for example, a follow-only info from getInfo(userId, followed) writes a null id
     * and zero counts. newReward is not used.
     */
    public static void convertModel(Dynamic dynamic, FeedBasicInfo info) {
        FeedInfo feedInfo = dynamic.getInfo();
        feedInfo.setId(info.getId());
        feedInfo.setUser_id(info.getUserId());
        feedInfo.setType_info(info.getType_info());
        feedInfo.setComment_num(info.getComment_num());
        feedInfo.setShared_num(info.getShared_num());
        feedInfo.setReward_num(info.getReward_num());
        feedInfo.setHas_rewarded(info.isHas_rewarded());
        feedInfo.setHas_followed(info.isHas_followed());
        feedInfo.setHomework_rewarded(info.isHomework_rewarded());
        // The comment is appended at the end of the existing list; when getComments() returns null
        // the comment is dropped and no list is created.
        if (info.getNewComent() != null) {
            List<FeedComment> list = dynamic.getComments();
            if (list != null) {
                list.add(info.getNewComent());
            }
        }
    }

    /**
     * Writes the nine scalar fields only; newComent and newReward are ignored here.
     */
    public static void convertModel(DynamicDetailBean dynamicDetail, FeedBasicInfo info) {
        dynamicDetail.setId(info.getId());
        dynamicDetail.setUser_id(info.getUserId());
        dynamicDetail.setType_info(info.getType_info());
        dynamicDetail.setComment_num(info.getComment_num());
        dynamicDetail.setShared_num(info.getShared_num());
        dynamicDetail.setReward_num(info.getReward_num());
        dynamicDetail.setHas_rewarded(info.isHas_rewarded());
        dynamicDetail.setHas_followed(info.isHas_followed());
        dynamicDetail.setHomework_rewarded(info.isHomework_rewarded());
    }

    /**
     * Like the detail variant, but homework_rewarded in the course bean is left untouched.
     */
    public static void convertModel(CourseDetailBean courseDetail, FeedBasicInfo info) {
        courseDetail.setId(info.getId());
        courseDetail.setUser_id(info.getUserId());
        courseDetail.setType_info(info.getType_info());
        courseDetail.setComment_num(info.getComment_num());
        courseDetail.setShared_num(info.getShared_num());
        courseDetail.setReward_num(info.getReward_num());
        courseDetail.setHas_rewarded(info.isHas_rewarded());
        courseDetail.setHas_followed(info.isHas_followed());
    }
}
