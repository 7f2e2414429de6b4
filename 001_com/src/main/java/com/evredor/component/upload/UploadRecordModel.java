/*
 * Mutable holder for one recording upload job. It carries the local file path read by the Qiniu
 * put, the uuid, form code and duration sent in the record report, and an optional recognition
 * result. When the recognition result is null, UploadRecordManager reports empty info and a score
 * of 0.
 */
package com.evredor.component.upload;

import com.evredor.ifly.model.IatResult;

public class UploadRecordModel {

    // 录音路径
    private String recordPath;

    // 每个音频唯一码
    private String uuid;

    // 当前题目的code
    private String formCode;

    // 录音时长
    private int duration;

    // 评测信息
    private IatResult iatResult;

    /**
     * Values are stored as given, without checks. The job object itself is used later on the
     * upload thread, so changes made through the setters before that point still take effect.
     */
    public UploadRecordModel(String recordPath, String uuid, String formCode,
                             int duration, IatResult iatResult) {
        super();
        this.recordPath = recordPath;
        this.uuid = uuid;
        this.formCode = formCode;
        this.duration = duration;
        this.iatResult = iatResult;
    }

    /**
     * The path is read only when the queued put runs, so the file must still exist at that time.
     */
    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFormCode() {
        return formCode;
    }

    public void setFormCode(String formCode) {
        this.formCode = formCode;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public IatResult getIatResult() {
        return iatResult;
    }

    public void setIatResult(IatResult iatResult) {
        this.iatResult = iatResult;
    }
}
