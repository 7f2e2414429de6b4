/*
 * Holds a coin total, a user type, a coin amount for each of eight activities, and four pairs of
 * int fields, each a status with a matching rewarded value. All members are plain getters and
 * setters, so the bean stores values as given and derives nothing.
 */
package com.evredor.bean;

public class TasksBean {

    /**
     * all_coins is set on its own and is not the sum of the per-activity fields below; the class
     * never adds them, so the two can differ when a caller changes one side.
     */
    private int all_coins;
    /**
     * user_type starts as the empty string, not null, while every numeric field starts at 0.
     */
    private String user_type = "";
    /**
     * The explicit zero initialisers match Java's default for int fields, so an instance built
     * without setters reports 0 for every activity.
     */
    private int study_coins=0;
    private int play_game_coins=0;
    private int sell_course_coins=0;
    private int correct_homework_coins=0;
    private int open_official_course_coins=0;
    private int share_get_coins=0;
    private int write_homework_coins=0;
    private int daily_sign_in_coins=0;

    /**
     * Each status field is paired with a _rewarded field; both are ints that default to 0, and
     * nothing here ties one to the other or limits their range, so any check that uses a pair must
     * read both getters.
     */
    private int perfect_info;
    private int perfect_info_rewarded;
    private int bind_phone;
    private int bind_phone_rewarded;
    private int bind_email;
    private int bind_email_rewarded;
    private int email_confirmed;
    private int email_confirmed_rewarded;


    /**
     * The accessors are listed in a different order from the fields; each one still reads or
     * writes only its own field.
     */
    public int getDaily_sign_in_coins() {
        return daily_sign_in_coins;
    }

    public void setDaily_sign_in_coins(int daily_sign_in_coins) {
        this.daily_sign_in_coins = daily_sign_in_coins;
    }

    public int getOpen_official_course_coins() {
        return open_official_course_coins;
    }

    public void setOpen_official_course_coins(int open_official_course_coins) {
        this.open_official_course_coins = open_official_course_coins;
    }

    public int getShare_get_coins() {
        return share_get_coins;
    }

    public void setShare_get_coins(int share_get_coins) {
        this.share_get_coins = share_get_coins;
    }

    public int getWrite_homework_coins() {
        return write_homework_coins;
    }

    public void setWrite_homework_coins(int write_homework_coins) {
        this.write_homework_coins = write_homework_coins;
    }

    public int getAll_coins() {
        return all_coins;
    }

    public void setAll_coins(int all_coins) {
        this.all_coins = all_coins;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * The setter takes any int, including a negative value, and stores it unchanged.
     */
    public int getPerfect_info() {
        return perfect_info;
    }

    public void setPerfect_info(int perfect_info) {
        this.perfect_info = perfect_info;
    }

    public int getPerfect_info_rewarded() {
        return perfect_info_rewarded;
    }

    public void setPerfect_info_rewarded(int perfect_info_rewarded) {
        this.perfect_info_rewarded = perfect_info_rewarded;
    }

    public int getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(int bind_phone) {
        this.bind_phone = bind_phone;
    }

    public int getBind_phone_rewarded() {
        return bind_phone_rewarded;
    }

    public void setBind_phone_rewarded(int bind_phone_rewarded) {
        this.bind_phone_rewarded = bind_phone_rewarded;
    }

    public int getBind_email() {
        return bind_email;
    }

    public void setBind_email(int bind_email) {
        this.bind_email = bind_email;
    }

    public int getBind_email_rewarded() {
        return bind_email_rewarded;
    }

    public void setBind_email_rewarded(int bind_email_rewarded) {
        this.bind_email_rewarded = bind_email_rewarded;
    }

    public int getEmail_confirmed() {
        return email_confirmed;
    }

    public void setEmail_confirmed(int email_confirmed) {
        this.email_confirmed = email_confirmed;
    }

    public int getEmail_confirmed_rewarded() {
        return email_confirmed_rewarded;
    }

    public void setEmail_confirmed_rewarded(int email_confirmed_rewarded) {
        this.email_confirmed_rewarded = email_confirmed_rewarded;
    }

    public int getStudy_coins() {
        return study_coins;
    }

    public void setStudy_coins(int study_coins) {
        this.study_coins = study_coins;
    }

    public int getPlay_game_coins() {
        return play_game_coins;
    }

    public void setPlay_game_coins(int play_game_coins) {
        this.play_game_coins = play_game_coins;
    }

    public int getSell_course_coins() {
        return sell_course_coins;
    }

    public void setSell_course_coins(int sell_course_coins) {
        this.sell_course_coins = sell_course_coins;
    }

    public int getCorrect_homework_coins() {
        return correct_homework_coins;
    }

    public void setCorrect_homework_coins(int correct_homework_coins) {
        this.correct_homework_coins = correct_homework_coins;
    }
}
