/*
 * Holds one node of a course content tree as read from JSON by Gson, where each node can carry
 * sub-catalogs and raw contents, and turns that node into database records for the course
 * hierarchy. Nodes order themselves by listOrder, so sibling lists can be sorted before they are
 * processed. The instance builders copy the node's uuid, position and update time into a Level,
 * Chapter, Unit, Module, Part or Slide, and store the multi-language title and description, plus
 * the flag and cover lists, as JSON text. One family of builders derives each record's code from
 * the parent code plus this node's position, while the other takes the codes ready-made from the
 * caller.
 */
package com.evredor.course.content.model.content;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.course.Unit;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程目录
 */
public class ContentCatalog implements Comparable<ContentCatalog>{

    /**
     * Values expected in the type field, marking a node either as a catalog with children or as a
     * content leaf.
     */
    public static final String TYPE_CATALOG = "catalog";
    public static final String TYPE_CONTENT = "content";

    //在线
    public static final int ONLINE_STATE=0;
    //内容模板 型如 听说认知+词义选择
    public static final String CONTENT_MODEL_AUDITION_CHOICE = "content_model_audition_choice";
    //内容模板 型如 国际化讲解+单词翻译+内容翻译
    public static final String CONTENT_MODEL_INTER_TRANSLATION = "content_model_intertranslation";
    //内容模板 型如 少儿声音表演
    public static final String CONTENT_MODEL_KID_SOUND = "content_model_kid_sound";
    //内容模板 型如 onlyLevelGrade
    public static final String CONTENT_MODEL_LEVEL_GRADE = "content_model_level_grade";
    //内容模板 型如 主题视听
    public static final String CONTENT_MODEL_VIDEO = "content_model_video";
    //内容模板 型如 listening_spelling
    public static final String CONTENT_MODEL_LISTENING_SPELLING = "content_model_listen_spelling";
    //内容模板 型如 专业声音表演
    public static final String CONTENT_MODEL_PRO_SOUND = "content_model_pro_sound";

    /**
     * 主键ID
     */
    private String id;
    /**
     * 父级Id
     */
    @SerializedName("parent_uuid")
    private String parentUuid;
    /**
     * 内容更新时间
     */
    @SerializedName("update_time")
    private long updateTime;

    /**
     * 标签
     */
    private List<String> tags = new ArrayList<>();
    /**
     * 内容，课程目录唯一标识
     */
    @SerializedName("attr_tag")
    private String attrTag;
    /**
     * 排序值
     */
    @SerializedName("list_order")
    private int listOrder;

    /**
     * 名称
     * 标题
     */
    private MultiLanguageModel title;
    /**
     * Multi-language subtitle, copied into a record only by the chapter builder that also takes a
     * unit code.
     */
    @SerializedName("sub_title")
    private MultiLanguageModel subTitle;

    /**
     * Read from the JSON key goalTitle rather than a snake_case name, and copied into the
     * chapter's original title by both chapter builders.
     */
    @SerializedName("goalTitle")
    private String originalTitle;

    /**
     * 中文
     * 名称
     * 标题
     */
    private String name;

    /**
     * 内容是否已经删除
     */
    @SerializedName("has_del")
    private boolean hasDel;
    /**
     * 预留字段，例如国家大旗可以作为标签标识放这里
     */
    private List<String> flag = new ArrayList<>();
    /**
     * 描述
     */
    private MultiLanguageModel desc;

    /**
     * 目录唯一标识
     */
    private String uuid;
    /**
     * 类型
     *
     * content 内容
     * catalog  目录
     */
    private String type;

    /**
     * Cover image entries, written out as JSON text by the chapter builders, the module builder
     * that takes a ready code and the part builder that takes a ready code.
     */
    private List<String> cover = new ArrayList<>();

    /**
     * 内容模板
     */
    @SerializedName("content_model")
    private String contentModel;

    /**
     * 下级目录
     */
    @SerializedName("sub_catalogs")
    private List<ContentCatalog> subCatalogs = new ArrayList<>();

    /**
     * 下级内容
     * 可能部分类型的图片，音频，视频，
     */
    private List<Object> contents = new ArrayList<>();

    /**
     * 内容对应数据库Position
     * 课程中不提供
     * 协助组装课程数据
     */
    private int position;

    /**
     * 内容在线状态
     */
    private int onlineState;

    /**
     * 是否需要锁定
     */
    @SerializedName("isLock")
    private boolean locked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    public void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getAttrTag() {
        return attrTag;
    }

    public void setAttrTag(String attrTag) {
        this.attrTag = attrTag;
    }

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public MultiLanguageModel getTitle() {
        return title;
    }

    public void setTitle(MultiLanguageModel title) {
        this.title = title;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    public void setOriginalTitle(String originalTitle) {
        this.originalTitle = originalTitle;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasDel() {
        return hasDel;
    }

    public void setHasDel(boolean hasDel) {
        this.hasDel = hasDel;
    }

    public List<String> getFlag() {
        return flag;
    }

    public void setFlag(List<String> flag) {
        this.flag = flag;
    }

    public MultiLanguageModel getDesc() {
        return desc;
    }

    public void setDesc(MultiLanguageModel desc) {
        this.desc = desc;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getContentModel() {
        return contentModel;
    }

    public void setContentModel(String contentModel) {
        this.contentModel = contentModel;
    }

    public List<ContentCatalog> getSubCatalogs() {
        return subCatalogs;
    }

    public void setSubCatalogs(List<ContentCatalog> subCatalogs) {
        this.subCatalogs = subCatalogs;
    }

    public List<Object> getContents() {
        return contents;
    }

    public void setContents(List<Object> contents) {
        this.contents = contents;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public MultiLanguageModel getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(MultiLanguageModel subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Orders nodes by listOrder ascending: a node with order 2 compared to one with order 5
     * returns -1, equal orders return 0, and a larger order returns 1. A null argument also yields
     * -1, which places this node before it.
     */
    @Override
    public int compareTo(ContentCatalog o) {
        if(null == o){
            return -1;
        }

        if(getListOrder() > o.getListOrder()){
            return 1;
        } else if(getListOrder() == o.getListOrder()){
            return 0;
        }

        return -1;
    }


    /**
     * Builds a Level whose code is generated from the course code and this node's position. The
     * onlineState argument, not this node's field, decides the online flag.
     */
    public Level getLevel(User user, String courseCode,int onlineState){
        Level newLevel = new Level();
        newLevel.setUserId(user.getUserId());
        newLevel.setCourseCode(courseCode);
        newLevel.setLevelCode(CodingGeneratorUtils.getLevelCode(courseCode,getPosition()));
        // Title and description are stored as JSON text of the multi-language models, not as a
        // single-language string.
        newLevel.setLevelTitle(GsonUtils.toJson(getTitle()));
        newLevel.setLevelDesc(GsonUtils.toJson(getDesc()));
        newLevel.setUuid(getUuid());
        newLevel.setPosition(getPosition());
        // Example: an onlineState of 0 equals ONLINE_STATE and yields true, while 1 or any other
        // value yields false.
        newLevel.setOnlineState(onlineState==ONLINE_STATE);
        return newLevel;
    }

    /**
     * Builds a Chapter whose code is generated from the parent levelCode argument and this node's
     * position. levelSequence is stored as given, host becomes the chapter's URL host, and the
     * subtitle is not copied here.
     */
    public Chapter getChapter(User user, String courseCode, String levelCode, String host, int levelSequence,int onlineState){
        Chapter newChapter = new Chapter();
        newChapter.setUserId(user.getUserId());
        newChapter.setCourseCode(courseCode);
        newChapter.setLevelCode(levelCode);
        newChapter.setChapterCode(CodingGeneratorUtils.getChapterCode(levelCode,getPosition()));
        newChapter.setChapterTitle(GsonUtils.toJson(getTitle()));
        newChapter.setChapterDesc(GsonUtils.toJson(getDesc()));
        // Flag and cover lists are stored as JSON strings, the same way the later builders store
        // them.
        newChapter.setFlag(GsonUtils.toJson(getFlag()));
        newChapter.setCover(GsonUtils.toJson(getCover()));
        newChapter.setUuid(getUuid());
        newChapter.setUpdateTime(getUpdateTime());
        newChapter.setPosition(getPosition());
        newChapter.setUrlHost(host);
        newChapter.setLevelSequence(levelSequence);
        newChapter.setChapterOriginalTitle(getOriginalTitle());
        newChapter.setOnlineState(onlineState==ONLINE_STATE);
        return newChapter;
    }


    /**
     * Builds a Module whose code is derived from the chapter code and this node's position. Unlike
     * the overload that takes a module code, it copies no title, description, flag or cover.
     */
    public Module getModule(User user, String courseCode, String chapterCode,int onlineState){
        Module newModule = new Module();
        newModule.setUserId(user.getUserId());
        newModule.setCourseCode(courseCode);
        newModule.setChapterCode(chapterCode);
        newModule.setModuleCode(CodingGeneratorUtils.getModuleCode(chapterCode,getPosition()));
        newModule.setUuid(getUuid());
        newModule.setPosition(getPosition());
        newModule.setOnlineState(onlineState==ONLINE_STATE);
        return newModule;
    }

    /**
     * Static fallback that needs no catalog node: the module takes position 1 and a code built
     * from that same position, is always marked online, and gets no uuid.
     */
    public static Module getDefaultModule(User user, String courseCode, String chapterCode){
        Module newModule = new Module();
        newModule.setUserId(user.getUserId());
        newModule.setCourseCode(courseCode);
        newModule.setChapterCode(chapterCode);
        // The code is built for position 1, the same value stored as the position below, so the
        // code and the stored position agree.
        newModule.setModuleCode(CodingGeneratorUtils.getModuleCode(chapterCode,1));
        newModule.setPosition(1);
        newModule.setOnlineState(true);
        return newModule;
    }

    /**
     * Builds a Part whose code comes from the module code and this node's position, with both
     * download counters starting at 0. Neither the lock flag nor the title, description, flag or
     * cover is set here.
     */
    public Part getPart(User user, String courseCode, String chapterCode, String moduleCode,int moduleSequence,String host){
        Part newPart = new Part();
        newPart.setUserId(user.getUserId());
        newPart.setCourseCode(courseCode);
        newPart.setChapterCode(chapterCode);
        newPart.setModuleCode(moduleCode);
        newPart.setModuleSequence(moduleSequence);
        newPart.setPartCode(CodingGeneratorUtils.getPartCode(moduleCode,getPosition()));
        newPart.setDownload(0);
        newPart.setUuid(getUuid());
        newPart.setPosition(getPosition());
        newPart.setUrlHost(host);
        newPart.setPartResDownload(0);
        return newPart;
    }

    /**
     * Static fallback for a part with no catalog node: the caller-supplied position is used both
     * to build the code and as the stored position, and no uuid or module sequence is set.
     */
    public static Part getDefaultPart(User user, String courseCode, String chapterCode, String moduleCode,String host,int position){
        Part newPart = new Part();
        newPart.setUserId(user.getUserId());
        newPart.setCourseCode(courseCode);
        newPart.setChapterCode(chapterCode);
        newPart.setModuleCode(moduleCode);
        newPart.setPartCode(CodingGeneratorUtils.getPartCode(moduleCode,position));
        newPart.setDownload(0);
        newPart.setPosition(position);
        newPart.setUrlHost(host);
        newPart.setPartResDownload(0);
        return newPart;
    }

    /**
     * Builds a Slide from a slide code chosen by the caller. Only this node's uuid and position
     * are copied, and no online state is set.
     */
    public Slide getSlide(User user, String courseCode, String partCode,String slideCode){
        Slide newSlide = new Slide();
        newSlide.setUserId(user.getUserId());
        newSlide.setCourseCode(courseCode);
        newSlide.setPartCode(partCode);
        newSlide.setSlideCode(slideCode);
        newSlide.setUuid(getUuid());
        newSlide.setPosition(getPosition());
        return newSlide;
    }

    /**
     * Overload for a level whose code the caller already has. It stores the given unitNum and
     * otherwise handles title, description and online state the same way as the generated-code
     * version.
     */
    public Level getLevel(User user, String courseCode, String levelCode,int onlineState,int unitNum){
        Level newLevel = new Level();
        newLevel.setUserId(user.getUserId());
        newLevel.setCourseCode(courseCode);
        newLevel.setLevelCode(levelCode);
        newLevel.setLevelTitle(GsonUtils.toJson(getTitle()));
        newLevel.setLevelDesc(GsonUtils.toJson(getDesc()));
        newLevel.setUuid(getUuid());
        newLevel.setPosition(getPosition());
        newLevel.setOnlineState(onlineState==ONLINE_STATE);
        newLevel.setUnitNum(unitNum);
        return newLevel;
    }

    /**
     * Builds a Unit from a caller-supplied unit code. host becomes the URL host, and the online
     * state follows the same rule, where 0 means online.
     */
    public Unit getUnit(User user, String courseCode, String levelCode, String unitCode, String host, int levelSequence,int onlineState){
        Unit newUnit = new Unit();
        newUnit.setUserId(user.getUserId());
        newUnit.setCourseCode(courseCode);
        newUnit.setLevelCode(levelCode);
        newUnit.setUnitCode(unitCode);
        newUnit.setUnitTitle(GsonUtils.toJson(getTitle()));
        newUnit.setUnitDesc(GsonUtils.toJson(getDesc()));
        newUnit.setUuid(getUuid());
        newUnit.setUpdateTime(getUpdateTime());
        newUnit.setPosition(getPosition());
        newUnit.setUrlHost(host);
        newUnit.setLevelSequence(levelSequence);
        newUnit.setOnlineState(onlineState==ONLINE_STATE);
        return newUnit;
    }

    /**
     * Chapter overload for a tree that has units: every code and both sequences come from the
     * caller. It also stores the subtitle, which the generated-code chapter builder leaves out.
     */
    public Chapter getChapter(User user, String courseCode, String levelCode, String unitCode, String chapterCode, String host, int levelSequence, int unitSequence,int onlineState){
        Chapter newChapter = new Chapter();
        newChapter.setUserId(user.getUserId());
        newChapter.setCourseCode(courseCode);
        newChapter.setLevelCode(levelCode);
        newChapter.setUnitCode(unitCode);
        newChapter.setChapterCode(chapterCode);
        newChapter.setLevelSequence(levelSequence);
        newChapter.setUnitSequence(unitSequence);
        newChapter.setChapterTitle(GsonUtils.toJson(getTitle()));
        newChapter.setChapterSubTitle(GsonUtils.toJson(getSubTitle()));
        newChapter.setChapterDesc(GsonUtils.toJson(getDesc()));
        newChapter.setFlag(GsonUtils.toJson(getFlag()));
        newChapter.setCover(GsonUtils.toJson(getCover()));
        newChapter.setUuid(getUuid());
        newChapter.setUpdateTime(getUpdateTime());
        newChapter.setPosition(getPosition());
        newChapter.setUrlHost(host);
        newChapter.setChapterOriginalTitle(getOriginalTitle());
        newChapter.setOnlineState(onlineState==ONLINE_STATE);
        return newChapter;
    }

    /**
     * Module overload that takes a ready module code. On top of the fields set by the
     * generated-code version, it stores title, description, flag and cover as JSON.
     */
    public Module getModule(User user, String courseCode, String chapterCode, String moduleCode,int onlineState){
        Module newModule = new Module();
        newModule.setUserId(user.getUserId());
        newModule.setCourseCode(courseCode);
        newModule.setChapterCode(chapterCode);
        newModule.setModuleCode(moduleCode);
        newModule.setUuid(getUuid());
        newModule.setPosition(getPosition());
        newModule.setOnlineState(onlineState==ONLINE_STATE);
        newModule.setModuleTitle(GsonUtils.toJson(getTitle()));
        newModule.setModuleDes(GsonUtils.toJson(getDesc()));
        newModule.setFlag(GsonUtils.toJson(getFlag()));
        newModule.setCover(GsonUtils.toJson(getCover()));
        return newModule;
    }

    /**
     * Part overload that takes a ready part code. The lock state comes from the isLock argument
     * rather than this node's locked field, and title, description, flag and cover are stored as
     * JSON.
     */
    public Part getPart(User user, String courseCode, String chapterCode, String moduleCode,String partCode,int moduleSequence,String host,boolean isLock){
        Part newPart = new Part();
        newPart.setUserId(user.getUserId());
        newPart.setCourseCode(courseCode);
        newPart.setChapterCode(chapterCode);
        newPart.setModuleCode(moduleCode);
        newPart.setModuleSequence(moduleSequence);
        newPart.setPartCode(partCode);
        newPart.setDownload(0);
        newPart.setUuid(getUuid());
        newPart.setPosition(getPosition());
        newPart.setUrlHost(host);
        newPart.setPartResDownload(0);
        newPart.setLocked(isLock);
        newPart.setPartTitle(GsonUtils.toJson(getTitle()));
        newPart.setPartDes(GsonUtils.toJson(getDesc()));
        newPart.setFlag(GsonUtils.toJson(getFlag()));
        newPart.setCover(GsonUtils.toJson(getCover()));
        return newPart;
    }
}
