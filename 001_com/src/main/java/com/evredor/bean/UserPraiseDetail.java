/*
 * Wraps a single PraiseRecord, read through getRecord with no setter.
 */
package com.evredor.bean;

public class UserPraiseDetail {
    private PraiseRecord record;

    public PraiseRecord getRecord() {
        return record;
    }
}
