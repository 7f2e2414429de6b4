/*
 * Holds one course chapter as a Sugar ORM record. Its titles and description are stored as
 * multi-language JSON strings, and its flag and cover are stored as JSON arrays of image paths.
 * The getters re-parse these strings on every call through GsonUtils and cache nothing. Image
 * getters build full URLs by prefixing urlHost, so setUrlHost should run before they are read.
 * chapterParts is an in-memory list that only grows through addPart.
 */
package com.evredor.DB.Mapping.course;

import android.text.TextUtils;

import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.List;

//课表数据库映射
public class Chapter extends SugarRecord<Chapter> {

    /**
     * userId, courseCode, chapterCode, flag and cover start as empty strings, while the other
     * String fields start as null.
     */
    private String userId = "";
    private String courseCode = "";
    private String levelCode;
    private String unitCode;
    private String chapterCode = "";
    //题目名称（多语言JSON）
    private String chapterTitle;
    private String chapterSubTitle;
    private String chapterDesc;
    private String chapterOriginalTitle;
    /**
     * Raw JSON array of image paths; only its first element is ever read, by getRealFlag.
     */
    private String flag = "";
    /**
     * Raw JSON array of one or two paths: one means the original image, two means the compressed
     * image first and the original second.
     */
    private String cover = "";          //章节封面
    private String uuid;
    private long updateTime;
    private String urlHost;  //资源图片的域名
    private int levelSequence;  //单元所在位置
    private int unitSequence; //章节所在位置
    private int position; //所在课程位置

    /**
     * Read through isOnline and written through setOnlineState, so the accessor names differ from
     * the field name.
     */
    private boolean onlineState; //题目在线状态

    //小节内容，
    private List<Part> chapterParts = new ArrayList<Part>();

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public String getChapterCode() {
        return chapterCode;
    }

    public void setChapterCode(String chapterCode) {
        this.chapterCode = chapterCode;
    }

    /** Same as getChapterCode, for callers that read a chapter's code */
    public String getCode() {
        return chapterCode;
    }

    /**
     * Private, so callers get the resolved URL from getRealFlag instead of the raw JSON.
     */
    private String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Private for the same reason; getRealCover and getCatalogCover are the only readers.
     */
    private String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    //所在课程的位置
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    //获取图片域名
    public String getUrlHost() {
        return urlHost;
    }

    public void setUrlHost(String urlHost) {
        this.urlHost = urlHost;
    }

    public int getLevelSequence() {
        return levelSequence;
    }

    public void setLevelSequence(int levelSequence) {
        this.levelSequence = levelSequence;
    }


    public int getUnitSequence() {
        return unitSequence;
    }

    public void setUnitSequence(int unitSequence) {
        this.unitSequence = unitSequence;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public String getChapterSubTitle() {
        return chapterSubTitle;
    }

    public void setChapterSubTitle(String chapterSubTitle) {
        this.chapterSubTitle = chapterSubTitle;
    }

    public String getChapterDesc() {
        return chapterDesc;
    }

    public void setChapterDesc(String chapterDesc) {
        this.chapterDesc = chapterDesc;
    }

    public String getChapterOriginalTitle() {
        return chapterOriginalTitle;
    }

    public void setChapterOriginalTitle(String chapterOriginalTitle) {
        this.chapterOriginalTitle = chapterOriginalTitle;
    }

    public List<Part> getChapterParts() {
        return chapterParts;
    }

    public void addPart(Part part){
        this.chapterParts.add(part);
    }

    public boolean isOnline() {
        return onlineState;
    }

    public void setOnlineState(boolean onlineState) {
        this.onlineState = onlineState;
    }

    /**
     * Parses flag and joins urlHost with the first path, for example host "H" and flag
     * ["a.png","b.png"] give "Ha.png". An empty flag, or a parsed list that
     * CommonUtils.isListValid rejects, yields "".
     */
    public String getRealFlag() {
        List<String> flag;
        String realFlag = "";
        if(!TextUtils.isEmpty(getFlag())) {
            flag = GsonUtils.jsonToList(String.class, getFlag());
            if (CommonUtils.isListValid(flag)) {
                // String concatenation turns a null urlHost into the text "null", so the result
                // would then start with "null".
                realFlag = getUrlHost() + flag.get(0);
            }
        }
        return realFlag;
    }

    /**
     * 获取章节封面：
     * （1）如果数组有一个元素，肯定是原图
     * （2）如果数组有两个元素，肯定是原图和压缩图，压缩图在前，原图在后
     */
    public String getRealCover(){
        List<String> cover;
        String realCover = "";
        if(TextUtils.isEmpty(getCover())){
            return realCover;
        }else{
            cover = GsonUtils.jsonToList(String.class, getCover());
            if(!CommonUtils.isListValid(cover))
                return realCover;
            // A single element is used as the original image; with two or more elements index 1 is
            // always taken, so ["s.jpg","o.jpg"] gives host + "o.jpg".
            realCover = (cover.size() == 1 ? getUrlHost() + cover.get(0) : getUrlHost() + cover.get(1));
        }
        return realCover;
    }

    /**
    * 目录等级封面
    * **/
    public String getCatalogCover() {
        List<String> cover;
        String realCover = "";
        if(TextUtils.isEmpty(getCover())) {
            return realCover;
        }else {
            cover = GsonUtils.jsonToList(String.class, getCover());
            if(!CommonUtils.isListValid(cover)){
                return realCover;
            }
            // Always takes index 0, which is the compressed image when two paths exist, unlike
            // getRealCover, which takes the original.
            realCover = getUrlHost() + cover.get(0);
        }
        return realCover;
    }

    /**
     * Parses chapterTitle into a MultiLanguageModel and returns the entry chosen by getSysLanged;
     * an empty title, or a parse that yields null, gives "".
     */
    public String getLocalizedTitle(){
        if(!TextUtils.isEmpty(getChapterTitle())){
            MultiLanguageModel temp = GsonUtils.jsonToModel(MultiLanguageModel.class,getChapterTitle());
            if(temp != null){
                return temp.getSysLanged();
            }
        }
        return "";
    }

    /**
     * Same body as getLocalizedTitle, so both return the same text for the same chapterTitle.
     */
    public String getTitle(){
        if(!TextUtils.isEmpty(getChapterTitle())){
            MultiLanguageModel temp = GsonUtils.jsonToModel(MultiLanguageModel.class,getChapterTitle());
            if(temp != null){
                return temp.getSysLanged();
            }
        }
        return "";
    }


    /**
     * Follows the same parse-and-select path as getLocalizedTitle, but reads chapterSubTitle.
     */
    public String getLocalizedSubTitle(){
        if(!TextUtils.isEmpty(getChapterSubTitle())){
            MultiLanguageModel temp = GsonUtils.jsonToModel(MultiLanguageModel.class,getChapterSubTitle());
            if(temp != null){
                return temp.getSysLanged();
            }
        }
        return "";
    }

    /**
     * Follows the same path over chapterDesc, selecting the language through getSysLanged.
     */
    public String getDescription(){
        if(!TextUtils.isEmpty(getChapterDesc())){
            MultiLanguageModel temp = GsonUtils.jsonToModel(MultiLanguageModel.class,getChapterDesc());
            if(temp != null){
                return temp.getSysLanged();
            }
        }
        return "";
    }

    /**
     * Always returns the zh_cn entry of chapterDesc, whatever getSysLanged would choose.
     */
    public String getZHDescription(){
        if(!TextUtils.isEmpty(getChapterDesc())){
            MultiLanguageModel temp = GsonUtils.jsonToModel(MultiLanguageModel.class,getChapterDesc());
            if(temp != null){
                return temp.getZh_cn();
            }
        }
        return "";
    }

    /**
     * Always returns the en entry of chapterDesc; it yields "" when the description is empty or
     * parses to null.
     */
    public String getENDescription(){
        if(!TextUtils.isEmpty(getChapterDesc())){
            MultiLanguageModel temp = GsonUtils.jsonToModel(MultiLanguageModel.class,getChapterDesc());
            if(temp != null){
                return temp.getEn();
            }
        }
        return "";
    }

    /** 章节的原文标题（所学语言） */
    public String getNativeTitle() {
        // Returns chapterOriginalTitle as stored, with no JSON parsing, so it can be null where
        // the parsed getters return "".
        return chapterOriginalTitle;
    }
}
