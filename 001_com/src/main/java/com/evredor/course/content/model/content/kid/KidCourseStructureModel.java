/*
 * Turns a kid course's catalog tree into flat lists of rows: levels, chapters, one default module
 * per chapter, parts, slides, and three kinds of content rows (forms, kid forms and videos). The
 * caller sets the catalogs and asset path, calls processCourseStructure, then reads isSuccess and
 * the getters. The walk goes level, then chapter, then each item below the chapter. A catalog-type
 * item becomes a part with one slide per sub-catalog, and a content-type item becomes a default
 * part with a single slide. success starts false and becomes true only in a content step that
 * produced rows, while broken keeps it false after a level or chapter without sub-catalogs.
 */
package com.evredor.course.content.model.content.kid;

import android.text.TextUtils;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Form;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Slide;
import com.evredor.DB.Mapping.course.Video;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.content.model.content.BasicContentFile;
import com.evredor.course.content.model.content.ContentCatalog;
import com.evredor.course.utils.CodingGeneratorUtils;
import com.evredor.course.utils.ContentUtils;
import com.evredor.course.utils.GsonUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class KidCourseStructureModel {

    /**
     * User
     */
    private User user;

    /**
     * 课程code
     */
    private String courseCode;

    /**
     * 课程音频文件路径
     */
    private String courseAssets;

    /**
     * 目录
     */
    private List<ContentCatalog> courseCatalogs;

    /**
     * 标志是否成功
     */
    private boolean success;

    /**
     * A level or chapter without sub-catalogs was met; success then stays false.
     */
    private boolean broken;

    /**
     * Level
     */
    private List<Level> levels = new ArrayList<Level>();

    /**
     * Chapter
     */
    private List<Chapter> chapters = new ArrayList<Chapter>();

    /**
     * Module
     */
    private List<Module> modules = new ArrayList<Module>();

    /**
     * Part
     */
    private List<Part> parts = new ArrayList<Part>();

    /**
     * Slide
     */
    private List<Slide> slides = new ArrayList<Slide>();

    /**
     * KidForm
     */
    private List<KidForm> kidForms = new ArrayList<KidForm>();

    /**
     * Form
     */
    private List<Form> forms = new ArrayList<Form>();

    /**
     * Video
     */
    private List<Video> videos = new ArrayList<Video>();

    /*
     * 构造方法
     *
     * @param User user 当前用戶
     * @param String courseCode 课程code
     *
     */
    public KidCourseStructureModel(User user, String couserCode) {
        // Catalogs and the asset path are not taken here; set them with their setters before
        // processing.
        this.user = user;
        this.courseCode = couserCode;
    }

    /*
     * 处理Kid课程的章节结构
     *
     */
    public void processCourseStructure() {
        // courseCatalogs must be set first, because the for-each loop below throws
        // NullPointerException on a null list.
        ContentUtils.sortCatalogs(courseCatalogs);
        // Level
        for (ContentCatalog levelCatalog : courseCatalogs) {
            // A level without sub-catalogs stops the whole walk; rows already built for earlier
            // levels stay in the lists, and broken keeps success false.
            if(!CommonUtils.isListValid(levelCatalog.getSubCatalogs())) {
                setSuccess(false);
                broken = true;
                break;
            }
            //处理获取Level
            Level level = getLevel(levelCatalog);
            //Chapter
            processChapters(levelCatalog, level.getLevelCode(), level.getPosition());
        }
    }

    /*
     * 处理获取Level
     *
     * @param ContentCatalog levelCatalog level分类
     *
     */
    private Level getLevel(ContentCatalog levelCatalog) {
        // The level's code and position are passed to every chapter built beneath it.
        Level level = levelCatalog.getLevel(user, courseCode, levelCatalog.getOnlineState());
        levels.add(level);
        return level;
    }


    /*
     * 处理Chapters
     *
     * @param ContentCatalog levelCatalog level分类
     * @param String levelCode
     * @param int levelPosition
     *
     */
    private void processChapters(ContentCatalog levelCatalog, String levelCode, int levelPosition) {
        List<ContentCatalog> chapterCatalogs = levelCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(chapterCatalogs);
        for (ContentCatalog chapterCatalog : chapterCatalogs) {
            // A chapter without sub-catalogs ends only this level's chapter loop, so the next
            // level is still processed; because broken is now true, every later content step sets
            // success to false.
            if(!CommonUtils.isListValid(chapterCatalog.getSubCatalogs())) {
                setSuccess(false);
                broken = true;
                break;
            }

            //处理获取Chapter
            Chapter chapter = getChapter(chapterCatalog, levelCode, levelPosition);
            //Module
            processBelowChapter(chapterCatalog, chapter);
        }
    }

    /*
     * 处理获取Chapter
     *
     * @param ContentCatalog chapterCatalog chapter分类
     * @param String levelCode
     * @param int levelPosition
     *
     */
    private Chapter getChapter(ContentCatalog chapterCatalog, String levelCode, int levelPosition) {
        // Each chapter carries its level's code and position plus the asset path, and its chapter
        // code is then used by the module and the parts below it.
        Chapter chapter = chapterCatalog.getChapter(user, courseCode, levelCode, courseAssets, levelPosition, chapterCatalog.getOnlineState());
        chapters.add(chapter);
        return chapter;
    }

    /*
     * 处理Chapter下的分类
     *
     * @param ContentCatalog chapterCatalog chapter分类
     * @param Chapter chapter
     *
     */
    private void processBelowChapter(ContentCatalog chapterCatalog, Chapter chapter) {
        List<ContentCatalog> levelBelowCatalogs = chapterCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(levelBelowCatalogs);

        // Each chapter gets exactly one default module, built before its items are read, so every
        // part in the chapter shares this module's code and position.
        Module module = ContentCatalog.getDefaultModule(user, courseCode, chapter.getChapterCode());
        modules.add(module);

        // Items run in sorted order, and the last content step decides success unless broken is
        // set.
        for(ContentCatalog catalog : levelBelowCatalogs) {
            processSubChapter(catalog, chapter, module);
        }
    }

    /*
     * 处理catalog或者content类型的结构
     *
     * @param ContentCatalog levelBelowCatalog catalog或者content分类
     * @param Chapter chapter
     * @param Module modul
     *
     */
    private void processSubChapter(ContentCatalog levelBelowCatalog, Chapter chapter, Module modul) {
        // Calling equals on the constant lets a null type reach the else branch instead of
        // throwing.
        if(ContentCatalog.TYPE_CATALOG.equals(levelBelowCatalog.getType())) {
            processCatalogPart(levelBelowCatalog, chapter, modul);
        } else if(ContentCatalog.TYPE_CONTENT.equals(levelBelowCatalog.getType())){
            processContentPart(levelBelowCatalog, chapter, modul);
        } else {
            // An unknown item type produces no rows and sets success false; a later content step
            // may set it back to !broken.
            setSuccess(false);
        }
    }

    /*
     * 处理获取Part
     *
     * @param ContentCatalog partCatalog part分类
     * @param Chapter chapter
     * @param Module module
     *
     */
    private Part getPart(ContentCatalog partCatalog, Chapter chapter, Module module) {
        // The part takes the default module's position, so all parts in one chapter share that
        // position.
        Part part = partCatalog.getPart(user, courseCode, chapter.getChapterCode(),
                module.getModuleCode(), module.getPosition(), courseAssets);
        parts.add(part);
        return part;
    }

    /*
     * 获取Slide
     *
     * @param ContentCatalog topicCatalog topic分类
     * @param String partCode
     *
     */
    private Slide getSlide(ContentCatalog topicCatalog, String partCode) {
        // The slide code is generated from the part code and this sub-catalog's position.
        Slide slide = topicCatalog.getSlide(user, courseCode, partCode, CodingGeneratorUtils.getSlideCode(partCode, topicCatalog.getPosition()));
        slides.add(slide);
        return slide;
    }

    /*
     * 处理catalog类型的分类内容
     *
     * @param ContentCatalog topicCatalog topic分类
     * @param Chapter chapter
     * @param Module module
     *
     */
    private void processCatalogPart(ContentCatalog topicCatalog, Chapter chapter, Module module) {
        // A catalog-type item without sub-catalogs creates no part, sets success false and
        // returns, leaving the loop to go on with the next item.
        if(!CommonUtils.isListValid(topicCatalog.getSubCatalogs())) {
            setSuccess(false);
            return;
        }

        //Part
        List<ContentCatalog> belowProCatalogs = topicCatalog.getSubCatalogs();
        // The sort decides the order in which slides are created and forms appended.
        ContentUtils.sortCatalogs(belowProCatalogs);

        //创建Part
        Part part = getPart(topicCatalog, chapter, module);
        // The part exists before its forms are built, so the form step can set its form size and
        // download flag.
        processProSoundForm(part, belowProCatalogs);
    }

    /*
     * 处理content类型的分类内容
     *
     * @param ContentCatalog sectionCatalog section分类
     * @param Chapter chapter
     * @param Module module
     *
     */
    private void processContentPart(ContentCatalog sectionCatalog, Chapter chapter, Module module) {
        //默认Part
        Part part = ContentCatalog.getDefaultPart(user, courseCode, chapter.getChapterCode(),
                module.getModuleCode(), courseAssets, sectionCatalog.getPosition());
        // One default part and one slide are created for every content item, built from the
        // section's position.
        parts.add(part);

        //Slide
        Slide slide =sectionCatalog.getSlide(user, courseCode, part.getPartCode(), CodingGeneratorUtils.getSlideCode(part.getPartCode(),
                sectionCatalog.getPosition()));
        slides.add(slide);

        // Content models other than kid sound and video still add this part and slide, but they
        // create no content rows and leave success untouched.
        if(ContentCatalog.CONTENT_MODEL_KID_SOUND.equals(sectionCatalog.getContentModel())) {
            processKidSoundForm(part, slide, sectionCatalog);
        } else if(ContentCatalog.CONTENT_MODEL_VIDEO.equals(sectionCatalog.getContentModel())) {
            processVideoForm(part, slide, sectionCatalog);
        }
    }



    /*
     * 处理content_model_pro_sound的内容
     *
     * @param Part part
     * @param List<ContentCatalog> catalogs  下层描述
     *
     */
    private void processProSoundForm(Part part, List<ContentCatalog> catalogs) {
        // These hold values of the sub-catalog currently being processed and are overwritten on
        // each pass.
        String slideCode = "";
        String uuid = "";
        String contentModel = "";
        List<Form> proSoundFormList = new ArrayList<Form>();
        //处理forms
        for(ContentCatalog catalog : catalogs) {
            //创建Slide
            Slide slide = getSlide(catalog, part.getPartCode());
            // This slide's code and uuid are passed into every form built for it.
            slideCode = slide.getSlideCode();
            uuid = slide.getUuid();

            contentModel = catalog.getContentModel();

            // A sub-catalog with another content model still gets a slide but no forms.
            if(ContentCatalog.CONTENT_MODEL_PRO_SOUND.equals(catalog.getContentModel())) {
                List<Object> contentList = catalog.getContents();
                if(CommonUtils.isListValid(contentList)) {
                    List<BasicContentFile> contentFiles = new ArrayList<BasicContentFile>();
                    //转化为forms
                    for(Object content : contentList) {
                        // Contents are held as plain Objects, so each is written back to JSON and
                        // read as a BasicContentFile to get typed fields.
                        BasicContentFile contentFile = GsonUtils.jsonToModel(BasicContentFile.class, GsonUtils.toJson(content));
                        contentFiles.add(contentFile);
                    }
                    // Sorting sets the order in which forms are appended and in which their types
                    // join the slide type.
                    ContentUtils.sortContents(contentFiles);
                    // slideType is declared inside the loop, so it starts empty for each slide.
                    String slideType = "";
                    for (BasicContentFile contentFile : contentFiles) {
                        // The form code comes from the slide code and the item's position, not
                        // from the sorted order.
                        Form form = contentFile.getForm(user, courseAssets, courseCode, part.getPartCode(), slideCode,
                                CodingGeneratorUtils.getFormCode(slideCode, contentFile.getPosition()), uuid, contentModel);
                        proSoundFormList.add(form);

                        //获取Slide Type
                        if(TextUtils.isEmpty(slideType)) {
                            slideType = form.getFormType();
                            slide.setType(slideType);
                        } else {
                            // A type is appended only if it does not already occur as a substring
                            // of slideType.
                            if(slideType.indexOf(form.getFormType()) == -1) {
                                slideType = slideType + "," + form.getFormType();
                                slide.setType(slideType);
                            }
                        }
                    }
                }
            }
        }

        // Forms from all slides of the part count toward its form size, and rows are added only
        // when at least one form exists.
        if(CommonUtils.isListValid(proSoundFormList)) {
            forms.addAll(proSoundFormList);
            part.setFormSize(proSoundFormList.size());
            part.setDownload(1);
            // Success follows broken, so an earlier level or chapter break keeps it false here.
            setSuccess(!broken);
        } else {
            // With no forms, the part and its slides remain in their lists, but success is set
            // false.
            setSuccess(false);
        }

    }

    /*
     * 处理content_model_kid_sound的内容
     *
     * @param Part part
     * @param ContentCatalog catalog  section分类
     * @param Slide slide
     *
     */
    private void processKidSoundForm(Part part, Slide slide, ContentCatalog catalog) {
        //处理forms
        List<KidForm> kidSoundList = new ArrayList<KidForm>();

        // The same steps as the pro-sound case follow, but with one slide and KidForm rows.
        List<Object> contentList = catalog.getContents();
        if(CommonUtils.isListValid(contentList)) {
            List<KidContentFile> contentFiles = new ArrayList<KidContentFile>();
            //转化为forms
            for(Object content : contentList) {
                // Each plain Object is written back to JSON and read as a KidContentFile to get
                // typed fields.
                KidContentFile contentFile = GsonUtils.jsonToModel(KidContentFile.class, GsonUtils.toJson(content));
                contentFiles.add(contentFile);
            }
            ContentUtils.sortKidContents(contentFiles);

            for (KidContentFile contentFile : contentFiles) {
                // KidContentFile builds the form code from the slide code and item position, and
                // it prefixes the asset paths.
                KidForm kidForm = contentFile.getForm(user, courseAssets, courseCode, part.getPartCode(), slide.getSlideCode());

                kidSoundList.add(kidForm);
            }
        }

        // An empty or missing contents list leaves the part and slide in place but sets success
        // false.
        if(CommonUtils.isListValid(kidSoundList)) {
            kidForms.addAll(kidSoundList);
            part.setFormSize(kidSoundList.size());
            part.setDownload(1);
            setSuccess(!broken);
        } else {
            setSuccess(false);
        }
    }

    /*
     * 处理content_model_video的内容
     *
     * @param Part part
     * @param ContentCatalog catalog  section分类
     * @param Slide slide
     *
     */
    private void processVideoForm(Part part, Slide slide, ContentCatalog catalog) {
        //处理forms
        List<Video> videoList = new ArrayList<Video>();

        List<Object> contentList = catalog.getContents();
        if(CommonUtils.isListValid(contentList)) {

            List<VideoContentFile> contentFiles = new ArrayList<VideoContentFile>();
            //转化为VideoContentFile
            for(Object content : contentList) {
                // Each plain Object is written back to JSON and read as a VideoContentFile to get
                // typed fields.
                VideoContentFile contentFile = GsonUtils.jsonToModel(VideoContentFile.class, GsonUtils.toJson(content));
                contentFiles.add(contentFile);
            }

            ContentUtils.sortVideos(contentFiles);

            for (VideoContentFile contentFile : contentFiles) {
                // Each video row gets the asset path, course code, and part and slide codes.
                Video video = contentFile.geVideo(user, courseAssets, courseCode, part.getPartCode(), slide.getSlideCode());
                videoList.add(video);
            }
        }

        // The same rule as the form cases applies: rows are added only when at least one video
        // exists.
        if(CommonUtils.isListValid(videoList)) {
            videos.addAll(videoList);
            part.setFormSize(videoList.size());
            part.setDownload(1);
            setSuccess(!broken);
        } else {
            setSuccess(false);
        }
    }



    /*
     * setCourseCatalogs
     *
     * @param List<ContentCatalog> courseCatalogs
     *
     */
    public void setCourseCatalogs(List<ContentCatalog> courseCatalogs) {
        // This must be called before processCourseStructure.
        this.courseCatalogs = courseCatalogs;
    }



    /*
     * setCourseAssets
     *
     * @param String courseAssets 课程音频文件路径
     *
     */
    public void setCourseAssets(String courseAssets) {
        // The asset path is used by chapters, parts and content rows as they are built, so set it
        // before processing.
        this.courseAssets = courseAssets;
    }

    /*
     * getCourseAssets
     *
     * @return String courseAssets 课程音频资源路径
     *
     */
    public String getCourseAssets() {
        return courseAssets;
    }

    /*
     * isSuccess
     *
     * @return boolean 是否成功
     *
     */
    public boolean isSuccess() {
        // This is false by default and true only when the last content step produced rows and no
        // break occurred.
        return success;
    }

    /*
     * setSuccess
     *
     * @param boolean 是否成功
     *
     */
    public void setSuccess(boolean success) {
        // Public, so a caller can overwrite the value that processing computed.
        this.success = success;
    }

    /*
     * getLevels
     *
     * @return List<Level> levels
     *
     */
    public List<Level> getLevels() {
        // The getters return the lists themselves, so changes made by a caller alter this model's
        // data.
        return levels;
    }


    /*
     * getChapters
     *
     * @return List<Chapter> chapters
     *
     */
    public List<Chapter> getChapters() {
        return chapters;
    }

    /*
     * getModules
     *
     * @return List<Module> modules
     *
     */
    public List<Module> getModules() {
        return modules;
    }

    /*
     * getParts
     *
     * @return List<Part> parts
     *
     */
    public List<Part> getParts() {
        return parts;
    }

    /*
     * getSlides
     *
     * @return List<Slide> slides
     *
     */
    public List<Slide> getSlides() {
        return slides;
    }

    /*
     * getForms
     *
     * @return List<Form> forms
     *
     */
    public List<Form> getForms() {
        return forms;
    }

    /*
     * getKidForms
     *
     * @return List<KidForm> kidForms
     *
     */
    public List<KidForm> getKidForms() {
        return kidForms;
    }

    /*
     * getVideos
     *
     * @return List<Video> videos
     *
     */
    public List<Video> getVideos() {
        return videos;
    }
}
