/*
 * Builds the flat lists of Level, Chapter, Module and Part records for one user and course from a
 * four-level tree of content catalogs. processCourseStructure walks the tree depth first and sorts
 * each sibling list before visiting it. Each processX method creates the record for a node and
 * then descends into its children, passing down codes and positions from the parent record. The
 * shared lists, currentChapter and the success and failed flags are filled as side effects.
 * setCourseCatalogs must be called first; setCourseAssets and setCurrentChapterCode are read
 * during the walk, so they take effect only if set before it.
 */
package com.evredor.course.model.content;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.content.model.content.ContentCatalog;
import com.evredor.course.utils.ContentUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseStructureModel {

    private User user;
    private String courseCode;
    private String courseAssets;

    private List<ContentCatalog> courseCatalogs;
    /**
     * Code of the chapter that becomes currentChapter and that collects its own parts; null
     * matches no chapter.
     */
    private String currentChapterCode;
    private List<Level> levels = new ArrayList<>();
    private List<Chapter> chapters = new ArrayList<>();
    private List<Module> modules = new ArrayList<>();
    private List<Part> parts = new ArrayList<>();
    /**
     * Starts false, so an empty catalog list leaves the model unsuccessful, as does a course with
     * no modules.
     */
    private boolean success;
    private boolean failed;

    private Chapter currentChapter;

    public CourseStructureModel(User user, String courseCode) {
        this.user = user;
        this.courseCode = courseCode;
    }

    /**
     * 处理课程的结构，分别生成Level，Chapter，Module，Part，或子目录
     *
     */
    public void processCourseStructure() {

        // courseCatalogs must have been set, because the loop below iterates it directly.
        ContentUtils.sortCatalogs(courseCatalogs);
        for (ContentCatalog levelCatalog : courseCatalogs) {
            List<ContentCatalog> chapterCatalogs = levelCatalog.getSubCatalogs();
            // A level with no chapters ends the whole walk. Levels already built stay in the
            // lists, and success ends false because no later module resets it.
            if (!CommonUtils.isListValid(chapterCatalogs)) {
                setSuccess(false);
                failed = true;
                break;
            }
            Level level = getLevel(levelCatalog);
            // Each failing break only leaves the loop at its own depth, so a parent loop carries
            // on, but success stays false.
            processChapters(levelCatalog, level.getLevelCode(), level.getPosition());
        }
    }

    /**
     * Creates the Level through its catalog and records it; its code and position are handed to
     * every chapter beneath it.
     */
    private Level getLevel(ContentCatalog levelCatalog) {
       Level level = levelCatalog.getLevel(user, courseCode, levelCatalog.getOnlineState());
       levels.add(level);
       return level;
    }

    private void processChapters(ContentCatalog levelCatalog, String levelCode, int levelPosition) {
        List<ContentCatalog> chapterCatalogs = levelCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(chapterCatalogs);
        for (ContentCatalog chapterCatalog : chapterCatalogs) {
            List<ContentCatalog> moduleCatalogs = chapterCatalog.getSubCatalogs();
            if (!CommonUtils.isListValid(moduleCatalogs)) {
                setSuccess(false);
                failed = true;
                break;
            }
            // The chapter is built only after its modules are known to exist, so a chapter that
            // fails the check adds nothing to chapters.
            Chapter chapter = getChapter(chapterCatalog, levelCode, levelPosition);
            processModules(chapterCatalog, chapter);
        }
    }

    private Chapter getChapter(ContentCatalog chapterCatalog, String levelCode, int levelPosition) {
       Chapter chapter = chapterCatalog.getChapter(user, courseCode, levelCode, courseAssets,
                    levelPosition, chapterCatalog.getOnlineState());
        chapters.add(chapter);
        // If chapter codes repeat, the last matching chapter becomes currentChapter; a null
        // chapter code would make equals throw.
        if (chapter.getChapterCode().equals(currentChapterCode)) {
            currentChapter = chapter;
        }
       return chapter;
    }

    private void processModules(ContentCatalog chapterCatalog, Chapter chapter) {
        List<ContentCatalog> moduleCatalogs = chapterCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(moduleCatalogs);
        for (ContentCatalog moduleCatalog : moduleCatalogs) {
            List<ContentCatalog> partCatalogs = moduleCatalog.getSubCatalogs();
            if (!CommonUtils.isListValid(partCatalogs)) {
                setSuccess(false);
                failed = true;
                break;
            }
            // The module is recorded before its parts, and its code and position are what each of
            // its parts later receives.
            Module module = getModule(moduleCatalog, chapter);
            processParts(moduleCatalog, chapter, module);
        }
    }

    private Module getModule(ContentCatalog moduleCatalog, Chapter chapter) {
        Module module = moduleCatalog.getModule(user, courseCode, chapter.getChapterCode(),
               moduleCatalog.getOnlineState());
        modules.add(module);
        return module;
    }

    /**
     * Every part takes its chapter code, module code and module position from the parent records
     * built just before it.
     */
    private Part getPart(ContentCatalog partCatalog, Chapter chapter, Module module) {
        Part part = partCatalog.getPart(user, courseCode, chapter.getChapterCode(),
               module.getModuleCode(), module.getPosition(), courseAssets);
        parts.add(part);
        /** 如果是当前章节，需要将该part加入到章节的parts集合中去*/
        if (chapter.getChapterCode().equals(currentChapterCode)) {
            chapter.addPart(part);
        }
        return part;
    }

    private void processParts(ContentCatalog moduleCatalog, Chapter chapter, Module module) {
        List<ContentCatalog> partCatalogs = moduleCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(partCatalogs);
        // An empty part list is not a failure: the module is kept and success is still set from
        // failed.
        for (ContentCatalog partCatalog : partCatalogs) {
            getPart(partCatalog, chapter, module);
        }
        // Set after every module, but only while no earlier failure was met in the course.
        setSuccess(!failed);
    }

    public void setCourseCatalogs(List<ContentCatalog> courseCatalogs) {
        this.courseCatalogs = courseCatalogs;
    }

    public void setCurrentChapterCode(String currentChapterCode) {
        this.currentChapterCode = currentChapterCode;
    }

    public void setCourseAssets(String courseAssets) {
        this.courseAssets = courseAssets;
    }

    public String getCourseAssets() {
        return courseAssets;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the first entry of the current chapter's part list, or null when no chapter matched
     * currentChapterCode or that list fails isListValid.
     */
    public Part getNeedLoadingPart() {
        return currentChapter != null && CommonUtils.isListValid(currentChapter.getChapterParts())
                ? currentChapter.getChapterParts().get(0) : null;
    }

    /**
     * The getters return the live lists, which are never cleared, so a second
     * processCourseStructure call appends another copy.
     */
    public List<Level> getLevels() {
        return levels;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Module> getModules() {
        return modules;
    }

    public List<Part> getParts() {
        return parts;
    }

}
