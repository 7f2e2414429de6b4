/*
 * Wraps a single review under homework with a success flag. success is a boxed Boolean that stays
 * null when absent, so unboxing it unchecked throws.
 */
package com.evredor.Rest.Model.Homework;

/**
 * 描述：点评详情体
 */
public class CorrectionDetailWrapper
{
    private Correction homework;

    private Boolean success;

    public Correction getHomework() {
        return homework;
    }

    public void setHomework(Correction homework) {
        this.homework = homework;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
