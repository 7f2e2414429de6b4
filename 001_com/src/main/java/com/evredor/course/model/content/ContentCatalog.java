/*
 * One node of a course content tree as parsed by Gson, with a multilingual title and description,
 * tags, covers, flags, nested subCatalogs and untyped contents. The same class serves every level
 * of the tree, and the caller picks getLevel, getChapter, getModule, getPart or getSlide to turn a
 * node into the matching database entity. Each builder is given the parent entity's code, and the
 * new code is built from that parent code plus this node's position, so levels must be built
 * before chapters, chapters before modules, and so on down to slides. The static default builders
 * make a Module or Part with no node behind it. Nodes sort by listOrder.
 */
package com.evredor.course.model.content;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentCatalog implements Comparable<ContentCatalog> {
    /**
     * Values the type field may hold; this class only declares them and never checks them.
     */
    public static final String TYPE_CATALOG = "catalog";
    public static final String TYPE_CONTENT = "content";

    /**
     * Values contentModel may hold; like the type constants, they are only declared here.
     */
    public static final String CONTENT_MODEL_LEVEL_GRADE = "content_model_level_grade";// 级别碎片
    public static final String CONTENT_MODEL_VIDEO = "content_model_video";// 视频内容
    public static final String CONTENT_MODEL_KID_SOUND = "content_model_kid_sound";
    public static final String CONTENT_MODEL_PRO_SOUND = "content_model_pro_sound";

    /**
     * The onlineState value meaning online; each builder compares its onlineState argument with it
     * and stores the result as a boolean.
     */
    public static final int ONLINE_STATE = 0;

    /**
     * 父uuid
     */
    @SerializedName("parent_uuid")
    private String parentUuid;
    /**
     * 标签
     */
    private List<String> tags = new ArrayList<>();
    /**
     * 附属信息
     */
    @SerializedName("attr_tag")
    private String attrTag;
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    private long updateTime;
    /**
     * 是否被删除
     */
    @SerializedName("has_del")
    private boolean hasDel;
    /**
     * 标题
     */
    private MultiLanguageModel title;
    /**
     * 标题<br />
     * 一直为String
     */
    @SerializedName("goalTitle")
    private String originalTitle;
    /**
     * 名称
     */
    private String name;
    /**
     * 描述
     */
    private MultiLanguageModel desc;
    /**
     * 封面
     */
    private List<String> cover = new ArrayList<>();
    /**
     * 列表Flag
     */
    private List<String> flag = new ArrayList<>();
    /**
     * 内容modal
     */
    @SerializedName("content_model")
    private String contentModel;
    /**
     * 排序
     */
    @SerializedName("list_order")
    private int listOrder;
    /**
     * type
     */
    private String type;
    /**
     * uuid
     */
    private String uuid;

    /**
     * 位置，用于生成各级code
     */
    private int position;

    /**
     * 在线状态
     * 0：在线
     */
    private int onlineState;

    /**
     * 下一级目录
     */
    @SerializedName("sub_catalogs")
    private List<ContentCatalog> subCatalogs = new ArrayList<>();

    /**
     * 包含的内容
     */
    private List<Object> contents = new ArrayList<>();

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

    @Override
    public int compareTo(ContentCatalog catalog) {
        // A null argument gives -1, so this node is ordered before it.
        if (catalog == null) return -1;
        // Compares directly instead of subtracting, so no overflow is possible; listOrder 7
        // against 2 gives 1.
        return this.getListOrder() > catalog.getListOrder() ? (1) : (this.getListOrder() == catalog.getListOrder() ? 0 : -1);
    }

    /**
     * 获取Level（章）的实体
     *
     * @return Level对象
     */
    public Level getLevel(User user, String courseCode, int onlineState) {
        Level level = new Level();
        // user must not be null, since its id is read directly; the same holds for every builder
        // below.
        level.setUserId(user.getUserId());
        level.setCourseCode(courseCode);
        // This level code is the root that the chapter, module, part and slide codes later chain
        // from.
        level.setLevelCode(CodingGeneratorUtils.getLevelCode(courseCode, getPosition()));
        // Title and description are stored as JSON strings of the MultiLanguageModel rather than
        // as objects.
        level.setLevelTitle(GsonUtils.toJson(getTitle()));
        level.setLevelDesc(GsonUtils.toJson(getDesc()));
        level.setUuid(getUuid());
        level.setPosition(getPosition());
        // Uses the onlineState argument, not this node's own onlineState field, which none of the
        // builders read.
        level.setOnlineState(onlineState == ONLINE_STATE);
        return level;
    }

    /**
     * 获取Chapter（节）的实体
     *
     * @return Chapter对象
     */
    public Chapter getChapter(User user, String courseCode, String levelCode, String urlHost, int levelSequence,
                              int onlineState) {
        Chapter chapter = new Chapter();
        // local info
        chapter.setUserId(user.getUserId());
        chapter.setCourseCode(courseCode);
        chapter.setLevelCode(levelCode);
        // The chapter code is built from the parent level code passed in, plus this node's
        // position.
        chapter.setChapterCode(CodingGeneratorUtils.getChapterCode(levelCode, getPosition()));
        // remote info
        chapter.setChapterTitle(GsonUtils.toJson(getTitle()));
        chapter.setChapterDesc(GsonUtils.toJson(getDesc()));
        // Flag and cover lists are stored as JSON strings; an empty list still gets serialized.
        chapter.setFlag(GsonUtils.toJson(getFlag()));
        chapter.setCover(GsonUtils.toJson(getCover()));
        chapter.setUuid(getUuid());
        chapter.setUpdateTime(getUpdateTime());
        chapter.setPosition(getPosition());
        // The host is kept on the chapter, so later resource paths can be resolved against it.
        chapter.setUrlHost(urlHost);
        chapter.setLevelSequence(levelSequence);
        // The original title is stored as the plain string it was parsed as, unlike the
        // JSON-encoded title above.
        chapter.setChapterOriginalTitle(getOriginalTitle());
        chapter.setOnlineState(onlineState == ONLINE_STATE);
        return chapter;
    }

    /**
     * 获取Module（环节）的实体
     *
     * @return Module对象
     */
    public Module getModule(User user, String courseCode, String chapterCode, int onlineState) {
        Module module = new Module();
        // local info
        module.setUserId(user.getUserId());
        module.setCourseCode(courseCode);
        module.setChapterCode(chapterCode);
        // The module code is built from the parent chapter code plus this node's position.
        module.setModuleCode(CodingGeneratorUtils.getModuleCode(chapterCode, getPosition()));
        // remote info
        module.setUuid(getUuid());
        module.setPosition(getPosition());
        module.setOnlineState(onlineState == ONLINE_STATE);
        return module;
    }

    /**
     * Builds a module for a chapter without a catalog node: fixed at position 1, always online,
     * and with no uuid set.
     */
    public static Module getDefaultModule(User user, String courseCode, String chapterCode) {
        Module module = new Module();
        // local info
        module.setUserId(user.getUserId());
        module.setCourseCode(courseCode);
        module.setChapterCode(chapterCode);
        // Uses the same position 1 as set below, so the code and the position agree.
        module.setModuleCode(CodingGeneratorUtils.getModuleCode(chapterCode, 1));
        // remote info
        module.setPosition(1);
        module.setOnlineState(true);
        return module;
    }

    /**
     * 获取Part（部分）的实体
     *
     * @return Part对象
     */
    public Part getPart(User user, String courseCode, String chapterCode, String moduleCode, int moduleSequence, String urlHost) {
        Part part = new Part();
        // local info
        part.setUserId(user.getUserId());
        part.setCourseCode(courseCode);
        part.setChapterCode(chapterCode);
        part.setModuleCode(moduleCode);
        part.setModuleSequence(moduleSequence);
        // The part code is built from the parent module code plus this node's position.
        part.setPartCode(CodingGeneratorUtils.getPartCode(moduleCode, getPosition()));
        // A new Part starts with its download, current index and resource-download fields at zero.
        part.setDownload(0);
        part.setCurIndex(0);
        // remote info
        part.setUuid(getUuid());
        part.setPosition(getPosition());
        part.setUrlHost(urlHost);
        part.setPartResDownload(0);
        return part;
    }

    /**
     * Builds a part without a catalog node; unlike getPart it leaves the uuid and moduleSequence
     * unset, and the caller supplies the position.
     */
    public static Part getDefaultPart(User user, String courseCode, String chapterCode, String moduleCode, String urlHost, int position) {
        Part part = new Part();
        part.setUserId(user.getUserId());
        part.setCourseCode(courseCode);
        part.setChapterCode(chapterCode);
        part.setModuleCode(moduleCode);
        // The caller's position drives both the part code and the stored position, so the two stay
        // in step.
        part.setPartCode(CodingGeneratorUtils.getPartCode(moduleCode, position));
        part.setDownload(0);
        part.setCurIndex(0);
        // remote info
        part.setPosition(position);
        part.setUrlHost(urlHost);
        part.setPartResDownload(0);
        return part;
    }

    /**
     * 获取Slide的实体
     *
     * @return Slide对象
     */
    public Slide getSlide(User user, String courseCode, String partCode) {
        Slide slide = new Slide();

        slide.setUserId(user.getUserId());
        slide.setCourseCode(courseCode);
        slide.setPartCode(partCode);
        // The slide code is built from the parent part code plus this node's position; these slide
        // codes are what BasicContentFile.getForm receives as its part code.
        slide.setSlideCode(CodingGeneratorUtils.getSlideCode(partCode, getPosition()));

        slide.setUuid(getUuid());
        slide.setPosition(getPosition());

        return slide;
    }
}
