/*
 * Defines string key constants; going by their comments, most stand for whether a guide screen was
 * already shown or an action done once, while others name the source and target translation
 * languages and the last clipboard content copied.
 */
package com.evredor.utils.preferences;

/**
 * Callers receive the value, not the field name, and the two can differ: TAG_NO_RED_HEART_GUIDE
 * yields "noRedHeart" and HAS_SHOW_HOME_GUIDE yields "hasShowedHomeGuide"; values also mix
 * camelCase, one snake_case key and one starting with a capital letter.
 */
public class PreferenceKeys {

    /**
     * 学习界面伙伴引导
     */
    public final static String HAS_SHOWED_PARTNER_GUIDE = "partnerGuide";

    /**
     * 主页引导
     */
    public final static String HAS_SHOW_HOME_GUIDE = "hasShowedHomeGuide";

    /**
     * 是否赠送过优惠券
     */
    public final static String HAS_GAVE_COUPON = "hasGaveCoupon";

    // 学习结束页面：图片选择
    public final static String LEARN_CHOICE_IMAGE_GUIDE = "learnChoiceImageGuide";
    // 学习结束页面：填空
    public final static String LEARN_FILL_GAP_GUIDE = "learnFillGapGuide";
    // 学习结束页面：选择
    public final static String LEARN_CHOICE_TEXT_GUIDE = "learnChoiceTextGuide";
    // 学习结束页面：翻译
    public final static String LEARN_MAKE_SENTENCE_GUIDE = "learnMakeSentenceGuide";
    // 学习结束页面：听写题
    public final static String LEARN_LISTENING_GUIDE = "learnListeningGuide";

    /*解析结果引导*/
    public final static String LEARN_EVALUATION_RESULT_GUIDE = "learnEvaluationResultGuide";


    // 是否显示过“发现我的匹配”引导标记
    public final static String HAS_SHOW_MATE_COMPETITION_GUIDE = "has_show_mate_competition_guide";

    /**
     * Unlike the guide keys around it, this key carries no description of what it records.
     */
    public final static String PRIVACY_POLICY = "privacyPolicy";

    // 标准试卷引导，红心消耗引导
    public final static String TAG_RED_HEART_CONSUMPTION_GUIDE = "redHeartConsumptionGuide";
    // 标准试卷引导，无红心引导
    public final static String TAG_NO_RED_HEART_GUIDE = "noRedHeart";
    // 仿真试卷引导，交卷按钮引导
    public final static String TAG_NEW_EXAM = "newExamTag";
    // 仿真试卷引导，错题表单引导
    public final static String TAG_WRONG_FORM_GUIDE = "wrongFormGuide";
    // 仿真试卷引导，收藏表单引导
    public final static String TAG_COLLECT_FORM_GUIDE = "collectFormGuide";
    // 正在学习标准课程，点击学习系统记录引导
    public final static String TAG_STUDY_SYSTEM_RECORD_GUIDE = "studySystemRecordGuide";

    //已显示过发现页面引导
    public final static String TAG_DISCOVERY_GUIDE = "discoveryGuideTag";

    //翻译语言源语言
    public final static String TRANS_LAN_FROM = "transLanFrom";
    //翻译语言目标语言
    public final static String TRANS_LAN_TO = "transLanTo";

    /*学习聊天页面引导*/
    public final static String STUDY_CHAT_GUIDE = "StudyChatPageGuide";

    /*是否展示过选择场景页面*/
    public final static String HAS_SHOW_SELECT_SCENE_TYPE= "hasShowSelectScene";

    /*是否升级过新版本*/
    public final static String HAS_UPGRADE_NEW_VERSION = "hasUpgradeNewVersion";

    /**
     * All 24 values here are distinct; a new key needs an unused value, since two fields with the
     * same text would name the same entry.
     */
    public final static String LAST_COPY_CLIP_CONTENT = "lastCopyClipContent";
}
