package com.evredor.course.content.model.content;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.course.Unit;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.ContentUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MePassCourseStructureModel {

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
     * Level
     */
    private List<Level> levels = new ArrayList<Level>();

    /**
     * Unit
     */
    private List<Unit> units = new ArrayList<Unit>();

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

    /*
     * 构造方法
     *
     * @param User user 当前用戶
     * @param String courseCode 课程code
     *
     */
    public MePassCourseStructureModel(User user, String couserCode) {
        this.user = user;
        this.courseCode = couserCode;
    }

    /*
     * 处理课程结构
     *
     */
    public void processCourseStructure() {
        setSuccess(CommonUtils.isListValid(courseCatalogs));
        // Levels are sorted before they are walked, so the levels list and every list below it are
        // filled in catalog order.
        ContentUtils.sortCatalogs(courseCatalogs);
        // Level
        for (ContentCatalog levelCatalog : courseCatalogs) {
            // A level with no sub catalogs stops the whole walk. Levels already collected stay in
            // the lists, and success is left false.
            if(!CommonUtils.isListValid(levelCatalog.getSubCatalogs())) {
                setSuccess(false);
                break;
            }
            //处理获取Level
            Level level = getLevel(levelCatalog, levelCatalog.getSubCatalogs().size());
            //Unit
            processUnits(levelCatalog, level.getLevelCode(), level.getPosition());
        }
    }

    /*
     * 处理获取Level
     *
     * @param ContentCatalog levelCatalog level分类
     * @param int unitSize
     *
     */
    private Level getLevel(ContentCatalog levelCatalog, int unitSize) {
        // The unit count passed here is the size of the unsorted sub-catalog list. Sorting it
        // later does not change that number.
        Level level = levelCatalog.getLevel(user, courseCode, levelCatalog.getId(), levelCatalog.getOnlineState(), unitSize);
        levels.add(level);
        return level;
    }


    /*
     * 处理Units
     *
     * @param ContentCatalog levelCatalog level分类
     * @param String levelCode
     * @param int levelPosition
     *
     */
    private void processUnits(ContentCatalog levelCatalog, String levelCode, int levelPosition) {
        List<ContentCatalog> unitCatalogs = levelCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(unitCatalogs);
        for (ContentCatalog unitCatalog : unitCatalogs) {
            // An empty unit only ends the loop over units in this level. The outer level loop goes
            // on to the next level.
            if(!CommonUtils.isListValid(unitCatalog.getSubCatalogs())) {
                setSuccess(false);
                break;
            }

            //处理获取Unit
            Unit unit = getUnit(unitCatalog, levelCode, levelPosition);
            //Chapter
            processChapters(unitCatalog, levelCode, unit.getUnitCode(), levelPosition, unit.getPosition());
        }
    }

    /*
     * 处理获取unit
     *
     * @param ContentCatalog unitCatalog unit分类
     * @param String levelCode
     * @param int levelPosition
     *
     */
    private Unit getUnit(ContentCatalog unitCatalog, String levelCode, int levelPosition) {
        Unit unit = unitCatalog.getUnit(user, courseCode, levelCode, unitCatalog.getId(), courseAssets, levelPosition,
                unitCatalog.getOnlineState());
        units.add(unit);
        return unit;
    }

    /*
     * 处理Chapters
     *
     * @param ContentCatalog unitCatalog unit分类
     * @param String levelCode
     * @param String unitCode
     * @param int levelPosition
     * @param int unitPosition
     *
     */
    private void processChapters(ContentCatalog unitCatalog, String levelCode,
                                 String unitCode, int levelPosition, int unitPosition) {
        List<ContentCatalog> chapterCatalogs = unitCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(chapterCatalogs);
        for (ContentCatalog chapterCatalog : chapterCatalogs) {
            // An empty chapter only ends the loop over chapters in this unit.
            if(!CommonUtils.isListValid(chapterCatalog.getSubCatalogs())) {
                setSuccess(false);
                break;
            }

            //处理获取Chapter
            Chapter chapter = getChapter(chapterCatalog, levelCode, unitCode, levelPosition, unitPosition);
            //Module
            processModules(chapterCatalog, chapter);
        }
    }

    /*
     * 处理获取Chapter
     *
     * @param ContentCatalog chapterCatalog chapter分类
     * @param String levelCode
     * @param String unitCode
     * @param int levelPosition
     * @param int unitPosition
     *
     */
    private Chapter getChapter(ContentCatalog chapterCatalog, String levelCode, String unitCode,
                               int levelPosition, int unitPosition) {
        Chapter chapter = chapterCatalog.getChapter(user, courseCode, levelCode, unitCode, chapterCatalog.getId(),
                courseAssets, levelPosition, unitPosition, chapterCatalog.getOnlineState());
        chapters.add(chapter);
        return chapter;
    }

    /*
     * 处理Modules
     *
     * @param ContentCatalog chapterCatalog chapter分类
     * @param Chapter chapter
     *
     */
    private void processModules(ContentCatalog chapterCatalog, Chapter chapter) {
        List<ContentCatalog> moduleCatalogs = chapterCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(moduleCatalogs);
        for (ContentCatalog moduleCatalog : moduleCatalogs) {
            // An empty module only ends the loop over modules in this chapter. Parts are not
            // checked, so a part with no children is still added.
            if(!CommonUtils.isListValid(moduleCatalog.getSubCatalogs())) {
                setSuccess(false);
                break;
            }

            //处理获取Module
            Module module = getModule(moduleCatalog, chapter);
            //Part
            processParts(moduleCatalog, chapter, module);
        }
    }

    /*
     * 处理获取Module
     *
     * @param ContentCatalog moduleCatalog Module分类
     * @param Chapter chapter
     *
     */
    private Module getModule(ContentCatalog moduleCatalog, Chapter chapter) {
        Module module = moduleCatalog.getModule(user, courseCode, chapter.getChapterCode(),
                moduleCatalog.getId(), moduleCatalog.getOnlineState());
        modules.add(module);
        return module;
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
        // Parts take the module position, not their own, and are built with the part's locked
        // state rather than its online state.
        Part part = partCatalog.getPart(user, courseCode, chapter.getChapterCode(),
                module.getModuleCode(), partCatalog.getId(), module.getPosition(),
                courseAssets, partCatalog.isLocked());
        parts.add(part);
        return part;
    }

    /*
     * 处理Parts
     *
     * @param ContentCatalog moduleCatalog module分类
     * @param Chapter chapter
     * @param Module module
     *
     */
    private void processParts(ContentCatalog moduleCatalog, Chapter chapter, Module module) {
        List<ContentCatalog> partCatalogs = moduleCatalog.getSubCatalogs();
        ContentUtils.sortCatalogs(partCatalogs);
        for (ContentCatalog partCatalog : partCatalogs) {
            //处理获取Part
            getPart(partCatalog, chapter, module);
        }
        // Success is set at the start of the walk; any empty catalog sets it to false and it
        // stays false.
    }



    /*
     * setCourseCatalogs
     *
     * @param List<ContentCatalog> courseCatalogs
     *
     */
    public void setCourseCatalogs(List<ContentCatalog> courseCatalogs) {
        this.courseCatalogs = courseCatalogs;
    }



    /*
     * setCourseAssets
     *
     * @param String courseAssets 课程音频文件路径
     *
     */
    public void setCourseAssets(String courseAssets) {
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
        return success;
    }

    /*
     * setSuccess
     *
     * @param boolean 是否成功
     *
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /*
     * getLevels
     *
     * @return List<Level> levels
     *
     */
    public List<Level> getLevels() {
        return levels;
    }

    /*
     * getUnits
     *
     * @return List<Unit> units
     *
     */
    public List<Unit> getUnits() {
        return units;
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

}
