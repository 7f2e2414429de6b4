/*
 * Flattens a course catalog tree into lists of Level, Chapter, Module and Part records: top nodes
 * become levels, their children chapters, grandchildren modules and great-grandchildren parts.
 * Callers construct it with a user and a course code, set the catalogs, the current chapter code
 * and the asset host, then call processCourseStructure and read the lists and isSuccess. Each
 * sibling list is sorted before it is walked, and records are appended in depth-first order.
 * During the walk, the chapter whose code matches currentChapterCode is kept, and its parts are
 * attached to it so that getNeedLoadingPart can return the first one.
 */
package com.evredor.course.content.model.content;

import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.course.Level;
import com.evredor.DB.Mapping.course.Module;
import com.evredor.DB.Mapping.course.Part;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.ContentUtils;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程结构续载模型
 */
public class CourseStructureModel {

    private List<ContentCatalog> courseCatalogs;

    private String currentChapterCode;

    private String courseCode;

    private String courseAssets;

    private boolean success;

    /**
     * Set when any level, chapter or module node has no children, and never cleared afterwards, so
     * a module finished later cannot set success back to true.
     */
    private boolean broken;

    private User user;

    private Chapter currentChapter;

    private List<Level> levels = new ArrayList<Level>();

    private List<Chapter> chapters = new ArrayList<Chapter>();

    private List<Module> modules = new ArrayList<Module>();

    private List<Part> parts = new ArrayList<Part>();

    public CourseStructureModel(User user, String courseCode){
        this.user = user;
        this.courseCode = courseCode;
    }

    /**
     * courseCatalogs must be set first, since the loop walks it directly. A level without chapters
     * stops all remaining levels.
     */
    public void processCourseStructure(){
        ContentUtils.sortCatalogs(courseCatalogs);
        for(ContentCatalog catalog : courseCatalogs){
            // Once any node lacks sub-catalogs, later processParts calls leave success false.
            if(!CommonUtils.isListValid(catalog.getSubCatalogs())){
                setSuccess(false);
                broken = true;
                break;
            }

            //Level
            Level level = getLevel(catalog);
            //Chapter
            processChapters(catalog,level.getLevelCode(),level.getPosition());
        }
    }

    private Level getLevel(ContentCatalog catalog){
        Level level = catalog.getLevel(user,courseCode,catalog.getOnlineState());
        levels.add(level);
        return level;
    }

    private void processChapters(ContentCatalog catalog,String levelCode,int levelSequence){
        List<ContentCatalog> subCatalogs = catalog.getSubCatalogs();
        ContentUtils.sortCatalogs(subCatalogs);
        for(ContentCatalog subCatalog : subCatalogs){
            if(!CommonUtils.isListValid(subCatalog.getSubCatalogs())){
                setSuccess(false);
                broken = true;
                // This break ends only the chapter loop of the current level. The outer loop still
                // moves on to the next level and keeps adding its records.
                break;
            }
            //Chapter
            Chapter chapter = getChapter(subCatalog,levelCode,levelSequence);
            //Module
            processModules(subCatalog,chapter);
        }
    }

    private Chapter getChapter(ContentCatalog catalog,String levelCode,int position){
        // The level's position is passed as the chapter's level sequence, and courseAssets becomes
        // its URL host.
        Chapter chapter = catalog.getChapter(user,courseCode,levelCode,courseAssets,position,catalog.getOnlineState());
        chapters.add(chapter);
        //assemblePosition
        if(chapter.getChapterCode().equals(currentChapterCode)){
            currentChapter = chapter;
        }
        return chapter;
    }

    private void processModules(ContentCatalog catalog,Chapter chapter){
        List<ContentCatalog> subCatalogs = catalog.getSubCatalogs();
        ContentUtils.sortCatalogs(subCatalogs);
        for(ContentCatalog subCatalog : subCatalogs){
            if(!CommonUtils.isListValid(subCatalog.getSubCatalogs())){
                setSuccess(false);
                broken = true;
                break;
            }
            //Module
            Module module = getModule(subCatalog,chapter);
            //Part
            processParts(subCatalog,chapter,module);
        }
    }

    private Module getModule(ContentCatalog catalog,Chapter chapter){
        Module module = catalog.getModule(user,courseCode,chapter.getChapterCode(),catalog.getOnlineState());
        modules.add(module);
        return module;
    }

    /**
     * Part nodes are not checked for children. Any finished module sets success to true unless
     * an earlier node lacked sub-catalogs.
     */
    private void processParts(ContentCatalog catalog,Chapter chapter,Module module){
        List<ContentCatalog> subCatalogs = catalog.getSubCatalogs();
        ContentUtils.sortCatalogs(subCatalogs);
        for(ContentCatalog subCatalog : subCatalogs){
            //Part
            getPart(subCatalog,chapter,module);
        }
        if(!broken){
            setSuccess(true);
        }
    }

    private Part getPart(ContentCatalog catalog,Chapter chapter,Module module){
        // The module's position serves as the part's module sequence.
        Part part = catalog.getPart(user,courseCode,chapter.getChapterCode(),module.getModuleCode(),module.getPosition(),courseAssets);
        parts.add(part);
        //assemblePosition
        if(chapter.getChapterCode().equals(currentChapterCode)){
            chapter.addPart(part);
        }
        return part;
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

    public Part getNeedLoadingPart(){
        // Returns null when no chapter matched or when none of its parts were attached. Otherwise
        // it returns the first part attached during the walk.
        if(currentChapter != null && CommonUtils.isListValid(currentChapter.getChapterParts())){
            return currentChapter.getChapterParts().get(0);
        }
        return null;
    }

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
