/*
 * Holds the full detail of one course as a Serializable bean: scalar fields, nested author,
 * update, language and purchase-state objects, and lists of cards, tags, classes, comments and
 * other or related summary courses. Apart from isMemberCourse, every accessor stores or returns
 * the field directly, so returned lists are the live lists the bean holds and edits to them show
 * up in the bean. Most fields start with non-null defaults, so a freshly built bean can be read
 * without null checks except for other_courses and related_courses. isMemberCourse is the only
 * method that derives a value.
 */
package com.evredor.Rest.Model.Developer;

import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.Store.CoursePurchaseState;
import com.evredor.Rest.Model.User.AuthorInfo;
import com.evredor.Rest.Model.group.Tags;
import com.evredor.bean.CourseCommentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every nested object and list element, so each of those element types
 * must be Serializable when present.
 */
public class UserCoursesDetailBean implements Serializable {

    /**
     * String fields start as the empty string, so getters return non-null until a setter is passed
     * null.
     */
    private String show_type = "";
    private String code = "";
    private String lan_code = "";
    private String module_name = "";
    private String description = "";
    private String money_type = "";
    private int money;
    private String cover = "";
    private String user_id = "";

    private int buy_num;
    private int play_count;

    /**
     * A long, unlike the int created_on in UserCourseDetailSerial, so values above
     * Integer.MAX_VALUE fit here.
     */
    private long created_on;

    private UpdateInfoBean update_info = new UpdateInfoBean();
    private LanguageEntry lang_name = new LanguageEntry();

    /**
     * Stored as a float as given; nothing in this class computes it from cards or classes.
     */
    private float total_time;
    private AuthorInfo author_info = new AuthorInfo();
    private List<CardsInfoBean> cards = new ArrayList<>();
    private List<Tags> tags = new ArrayList<>();
    private List<TutorClassBean> classes = new ArrayList<>();
    /**
     * Left null, unlike cards, tags, classes and comments, which begin as empty ArrayLists; check
     * for null before iterating.
     */
    private List<UserCourseDetailSerial> other_courses;
    private List<UserCourseDetailSerial> related_courses;
    private List<CourseCommentBean> comments = new ArrayList<>();

    /**
     * Eagerly created so getPurchaseState is non-null on a fresh bean.
     */
    private CoursePurchaseState purchaseState = new CoursePurchaseState();

    /**
     * Set independently of cards; nothing keeps cards_count equal to cards.size().
     */
    private int cards_count;

    private int is_member_course = 0;   //0 不是member课程 1是member课程

    /**
     * Plain int with no boolean helper, unlike is_member_course; callers interpret its values
     * themselves.
     */
    private int free_for_member = 0;


    public String getShow_type() {
        return show_type;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLan_code() {
        return lan_code;
    }

    public void setLan_code(String lan_code) {
        this.lan_code = lan_code;
    }

    public String getModule_name() {
        return module_name;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public long getCreated_on() {
        return created_on;
    }

    public void setCreated_on(long created_on) {
        this.created_on = created_on;
    }

    public UpdateInfoBean getUpdate_info() {
        return update_info;
    }

    public void setUpdate_info(UpdateInfoBean update_info) {
        this.update_info = update_info;
    }

    public LanguageEntry getLang_name() {
        return lang_name;
    }

    public void setLang_name(LanguageEntry lang_name) {
        this.lang_name = lang_name;
    }

    public float getTotal_time() {
        return total_time;
    }

    public void setTotal_time(float total_time) {
        this.total_time = total_time;
    }

    public AuthorInfo getAuthor_info() {
        return author_info;
    }

    public void setAuthor_info(AuthorInfo author_info) {
        this.author_info = author_info;
    }

    public List<CardsInfoBean> getCards() {
        return cards;
    }

    /**
     * Accepts null, which replaces the initial empty list, so getCards can then return null.
     */
    public void setCards(List<CardsInfoBean> cards) {
        this.cards = cards;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public List<TutorClassBean> getClasses() {
        return classes;
    }

    public void setClasses(List<TutorClassBean> classes) {
        this.classes = classes;
    }

    public List<UserCourseDetailSerial> getOther_courses() {
        return other_courses;
    }

    public void setOther_courses(List<UserCourseDetailSerial> other_courses) {
        this.other_courses = other_courses;
    }

    public List<UserCourseDetailSerial> getRelated_courses() {
        return related_courses;
    }

    public void setRelated_courses(List<UserCourseDetailSerial> related_courses) {
        this.related_courses = related_courses;
    }

    public CoursePurchaseState getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(CoursePurchaseState purchaseState) {
        this.purchaseState = purchaseState;
    }

    public List<CourseCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<CourseCommentBean> comments) {
        this.comments = comments;
    }

    public int getCards_count() {
        return cards_count;
    }

    public void setCards_count(int cards_count) {
        this.cards_count = cards_count;
    }

    public int getIs_member_course() {
        return is_member_course;
    }

    /**
     * True only when is_member_course is exactly 1; 0, or any other value such as 2, gives false.
     */
    public boolean isMemberCourse() {
        return is_member_course == 1;
    }

    /**
     * No range check: any int is stored, and isMemberCourse then reports true only for 1.
     */
    public void setIs_member_course(int is_member_course) {
        this.is_member_course = is_member_course;
    }

    public int getFree_for_member() {
        return free_for_member;
    }

    public void setFree_for_member(int free_for_member) {
        this.free_for_member = free_for_member;
    }
}
