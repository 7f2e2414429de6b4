/*
 * Payload for the study card: customized partner and tool lists, module usage records, today's
 * learning totals, an assessment banner and a certificate flag. Every reference field starts null,
 * so a response that lacks one leaves its getter returning null. The two partner lists share the
 * TalkPartnerItem type and differ only by field.
 */
package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;
import com.evredor.home.model.ICOCBanner;
import com.evredor.talklive.bean.TalkPartnerItem;

import java.util.List;

/**
 * 学习卡片数据实体类
 */
public class StudyRecordBean extends GeneralEntity<StudyRecordBean> {

    private List<TalkPartnerItem> customizedPartnerList;//定制学习伙伴
    private List<TalkPartnerItem> customizedPartnerTools;//定制训练工具
    private List<String> usageRecord;//定制模块的使用记录
    /**
     * May be null. In that case there are no daily chat or minute totals to show.
     */
    private DailyLearnRecord dailyLearn;//当日的使用记录
    private ICOCBanner icocBanner;//评测广告
    private int certFlag;//证书状态，1表示可获取证书

    public List<TalkPartnerItem> getCustomizedPartnerList() {
        return customizedPartnerList;
    }

    public void setCustomizedPartnerList(List<TalkPartnerItem> customizedPartnerList) {
        this.customizedPartnerList = customizedPartnerList;
    }

    public List<String> getUsageRecord() {
        return usageRecord;
    }

    public void setUsageRecord(List<String> usageRecord) {
        this.usageRecord = usageRecord;
    }

    public DailyLearnRecord getDailyLearn() {
        return dailyLearn;
    }

    public void setDailyLearn(DailyLearnRecord dailyLearn) {
        this.dailyLearn = dailyLearn;
    }

    public List<TalkPartnerItem> getCustomizedPartnerTools() {
        return customizedPartnerTools;
    }

    public void setCustomizedPartnerTools(List<TalkPartnerItem> customizedPartnerTools) {
        this.customizedPartnerTools = customizedPartnerTools;
    }

    public ICOCBanner getIcocBanner() {
        return icocBanner;
    }

    public void setIcocBanner(ICOCBanner icocBanner) {
        this.icocBanner = icocBanner;
    }

    public int getCertFlag() {
        return certFlag;
    }

    public void setCertFlag(int certFlag) {
        this.certFlag = certFlag;
    }

    /**
     * A certificate counts as available only when certFlag is exactly 1. The default 0, or any
     * other value, returns false.
     */
    public boolean hasCert(){
        return certFlag == 1;
    }
}
