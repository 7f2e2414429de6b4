/*
 * Records FailForm rows, each pairing a code with an integer result and optionally a user, part or
 * group id. It also reads or deletes them by user, or by user and part. Each setter inserts a new
 * row, so repeating a call for the same code stores another row. The delete methods print and
 * swallow exceptions, while the read passes them to the caller.
 */
package com.evredor.DB.Engine;

import com.evredor.DB.Mapping.FailForm;

import java.util.List;

public class FailFormEngine {

    /**
     * Sets only the code and result, so no user, part or group id is stored on this row.
     */
    public void setFailForm(String code, int result){
        FailForm mFailForm = new FailForm();
        mFailForm.setResult(result);
        mFailForm.setCode(code);
        mFailForm.save();
    }

    public void setFailForm(String code,int result,String userid){
        FailForm mFailForm = new FailForm();
        mFailForm.setResult(result);
        mFailForm.setCode(code);
        mFailForm.setUserid(userid);
        mFailForm.save();
    }

    /**
     * Adds the part id that deletePartFailForms matches on.
     */
    public void setFailForm(String code,int result,String userid,String partid){
        FailForm mFailForm = new FailForm();
        mFailForm.setResult(result);
        mFailForm.setCode(code);
        mFailForm.setUserid(userid);
        mFailForm.setPartid(partid);
        mFailForm.save();
    }

    /**
     * Tags the row with a group id instead of a user id.
     */
    public void setGroupFailForm(String group_id, String code, int result) {
        FailForm mFailForm = new FailForm();
        mFailForm.setGroup_id(group_id);
        mFailForm.setResult(result);
        mFailForm.setCode(code);
        mFailForm.save();
    }

    /**
     * Failures are declared to the caller rather than caught here.
     */
    public List<FailForm> getAllFormsWithUserId(String userid) throws Exception {
        return FailForm.find(FailForm.class, "userid=?", userid);
    }

    public void deleteFormsWithUserId(String userid){
        try {
            FailForm.deleteAll(FailForm.class, "userid=?", userid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the rows for one part of one user, leaving that user's other rows.
     */
    public void deletePartFailForms(String userid,String partid){
        try {
            FailForm.deleteAll(FailForm.class, "userid=? and partid=?",userid,partid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
