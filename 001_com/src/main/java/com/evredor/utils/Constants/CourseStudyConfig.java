/*
 * Keeps one shared set of course study settings, reached through getInstance, which creates it on
 * first call. Other code writes the settings through the setters and reads them back through the
 * getters. The collection getters hand out the stored object itself, so a caller that changes a
 * returned list or map changes the shared state. Setters that take a collection replace a null
 * argument with a new empty one, while the String setters store whatever they get.
 */
package com.evredor.utils.Constants;

import com.evredor.DB.Mapping.Shop.CurOfficialCourse;
import com.evredor.course.model.CourseVersion;
import com.evredor.course.model.internationlization.MultiLanguageModel;
import com.evredor.course.model.sound.SoundRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide holder for the study settings sent by the server: the current official course,
 * kid courses, speech-recognition languages, course versions, sound role, dictionary and IM
 * switches. Collections start empty, never null.
 */
public class CourseStudyConfig {
    /** Course codes whose speech is scored by the Chinese engine (e.g. "CHI-Basic"). */
    public Set<String> cnScoreCourse = new HashSet<>();

    /**
     * Stays null until setCurOfficialCourse is called, because unlike the collections it has no
     * empty default.
     */
    private CurOfficialCourse curOfficialCourse;
    private List<String> kidCourses = new ArrayList<>();
    private HashMap<String, String> iatLanguageMap = new HashMap<>();  //课程代码 -> 讯飞语言代码
    private List<String> iatLanguages = new ArrayList<>();
    private Map<String, CourseVersion> courseVersionMap = new HashMap<>();
    private Set<String> radioCourseCode = new HashSet<>();
    /**
     * There is no setter, so callers fill this map in place through getWordInfoMap, which returns
     * it directly.
     */
    private HashMap<String, Integer> wordInfoMap = new HashMap<>();  //part代码 -> 单词数
    private HashMap<String, MultiLanguageModel> commandMap = new HashMap<>();
    /**
     * setSoundRole stores its argument unchanged, so this can become null even though it starts as
     * an empty string.
     */
    private String soundRole = "";  //发音人
    private List<SoundRole> soundRoleList = new ArrayList<>();
    private boolean hasDict = false;
    /**
     * Read only through isDictOpen, since there is no getter for the raw text.
     */
    private String dictionaryState = "";  //open / close
    private int IMSwitchState = 0;  //1: 打开IM
    private int memberCardState = 0;  //0: 不显示会员卡

    /**
     * Set by the first getInstance call and never reset by this class.
     */
    private static CourseStudyConfig config;

    public static CourseStudyConfig getInstance() {
        // This check runs without the lock, so every call after the instance exists returns
        // without locking.
        if (null == config) {
            synchronized (CourseStudyConfig.class) {
                // Checked again under the lock so that a thread that waited while another thread
                // created the instance does not make a second one.
                if (null == config) {
                    config = new CourseStudyConfig();
                }
            }
        }
        return config;
    }

    public CurOfficialCourse getCurOfficialCourse() {
        return curOfficialCourse;
    }

    public void setCurOfficialCourse(CurOfficialCourse curOfficialCourse) {
        this.curOfficialCourse = curOfficialCourse;
    }

    public List<String> getKidCourses() {
        // Returns the held list itself, not a copy, and the other collection getters do the same.
        return kidCourses;
    }

    public void setKidCourses(List<String> kidCourses) {
        // A null argument becomes a new empty list, which keeps the never-null rule. A non-null
        // list is kept as passed, so the caller's later changes to it show here.
        this.kidCourses = kidCourses == null ? new ArrayList<>() : kidCourses;
    }

    public HashMap<String, String> getIatLanguageMap() {
        return iatLanguageMap;
    }

    public void setIatLanguageMap(HashMap<String, String> iatLanguageMap) {
        this.iatLanguageMap = iatLanguageMap == null ? new HashMap<>() : iatLanguageMap;
    }

    public List<String> getIatLanguages() {
        return iatLanguages;
    }

    public void setIatLanguages(List<String> iatLanguages) {
        this.iatLanguages = iatLanguages == null ? new ArrayList<>() : iatLanguages;
    }

    public Map<String, CourseVersion> getCourseVersionMap() {
        return courseVersionMap;
    }

    public void setCourseVersionMap(Map<String, CourseVersion> courseVersionMap) {
        this.courseVersionMap = courseVersionMap == null ? new HashMap<>() : courseVersionMap;
    }

    public Set<String> getRadioCourseCode() {
        return radioCourseCode;
    }

    public void setRadioCourseCode(Set<String> radioCourseCode) {
        this.radioCourseCode = radioCourseCode == null ? new HashSet<>() : radioCourseCode;
    }

    public HashMap<String, Integer> getWordInfoMap() {
        return wordInfoMap;
    }

    public HashMap<String, MultiLanguageModel> getCommandMap() {
        return commandMap;
    }

    public void setCommandMap(HashMap<String, MultiLanguageModel> commandMap) {
        this.commandMap = commandMap == null ? new HashMap<>() : commandMap;
    }

    public String getSoundRole() {
        return soundRole;
    }

    public void setSoundRole(String soundRole) {
        this.soundRole = soundRole;
    }

    public List<SoundRole> getSoundRoleList() {
        return soundRoleList;
    }

    public void setSoundRoleList(List<SoundRole> soundRoleList) {
        this.soundRoleList = soundRoleList == null ? new ArrayList<>() : soundRoleList;
    }

    public boolean isHasDict() {
        return hasDict;
    }

    public void setHasDict(boolean hasDict) {
        this.hasDict = hasDict;
    }

    public boolean isDictOpen() {
        // Only the exact text "open" counts: the initial "", null, "close" and any other casing
        // all give false.
        return "open".equals(dictionaryState);
    }

    public void setDictionaryState(String dictionaryState) {
        this.dictionaryState = dictionaryState;
    }

    public int getIMSwitchState() {
        return IMSwitchState;
    }

    public void setIMSwitchState(int IMSwitchState) {
        this.IMSwitchState = IMSwitchState;
    }

    public int getMemberCardState() {
        return memberCardState;
    }

    public void setMemberCardState(int memberCardState) {
        this.memberCardState = memberCardState;
    }
}
