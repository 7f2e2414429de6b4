package com.evredor.course.model.courseLevel;

import com.google.gson.annotations.SerializedName;
import com.evredor.course.model.ContentTip;

import java.util.List;

/**
 * Function:课程信息
 */
public class CourseInfoBean {
    /**
     * contentTips : 课程视频包括了复习、听力、拓展和习题训练，确保课程内容的稳固掌握
     * learnLevels : [{"en":"He can provide material needed for learning other courses in areas of pronunciation, writing, listening, character memorization","zh-CN":"掌握基础汉语拼音知识并学会在生活中应用；初步掌握中文输入技能和汉字知识；初步掌握汉语口语交流能力；巩固日常汉语交流和日常对话。","uuid":"ocOqFg3qqqgDJWXJzovFT5guaQKY","list_order":1},{"en":"He can create a habit of using TCM for disease treatment,easy to communicate with doctor during a checkup or flu epidemic.","zh-CN":"拼音与汉字的理解与应用不同地点切换","uuid":"ocOqFg_gamO7-ZSQxd6DbM8FGJes","list_order":2},{"en":"He can make communication with others when he takes the train, bus and taxi, or in case of having conflicts.","zh-CN":"掌握数量概念，汉字的笔顺与结构。","uuid":"ocOqFgxNMc9qM1StOZMeRYw9f6lA","list_order":3}]
     */

    @SerializedName("contentTips")
    private List<ContentTip> contentTipList;

    private List<CourseVideoBean> studyMethods;//视频提示相关
    private List<LevelInfoBean> learnLevels;//胜任等级

    public List<ContentTip> getContentTipList() {
        return contentTipList;
    }

    public void setContentTipList(List<ContentTip> contentTipList) {
        this.contentTipList = contentTipList;
    }

    /**
     * The getter and setter names differ from the field. Gson maps by field name, so the JSON key
     * stays "learnLevels".
     */
    public List<LevelInfoBean> getLevelInfos() {
        return learnLevels;
    }

    public void setLevelInfos(List<LevelInfoBean> learnLevels) {
        this.learnLevels = learnLevels;
    }

    public List<CourseVideoBean> getStudyMethods() {
        return studyMethods;
    }

    public void setStudyMethods(List<CourseVideoBean> studyMethods) {
        this.studyMethods = studyMethods;
    }
}
