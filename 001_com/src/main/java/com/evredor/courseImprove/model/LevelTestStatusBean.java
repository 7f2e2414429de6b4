/*
 * Serializable holder pairing a certificate title with a LevelCertInfo; because it is
 * Serializable, StudyCertificateActivity can pass it as an Intent extra and read it back with
 * getSerializableExtra.
 */
package com.evredor.courseImprove.model;

import com.evredor.bean.GeneralEntity;
import com.evredor.courseImprove.model.event.LevelCertInfo;

import java.io.Serializable;

public class LevelTestStatusBean extends GeneralEntity<LevelTestStatusBean> implements Serializable {

    private String certTitle;           //证书title信息
    private LevelCertInfo certInfo;     //当前课程等级或水平测试等级的证书信息

    public String getCertTitle() {
        return certTitle;
    }

    public void setCertTitle(String certTitle) {
        this.certTitle = certTitle;
    }

    public LevelCertInfo getCertInfo() {
        return certInfo;
    }

    public void setCertInfo(LevelCertInfo certInfo) {
        this.certInfo = certInfo;
    }
}
