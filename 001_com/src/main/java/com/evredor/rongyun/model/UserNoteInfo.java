/*
 * Pairs two strings, a user id and a note, for Gson JSON mapping.
 */
package com.evredor.rongyun.model;

import com.google.gson.annotations.SerializedName;

public class UserNoteInfo {

    /**
     * Gson maps this field to the JSON key note_user_id, while note below keeps its own name as
     * key.
     */
    @SerializedName("note_user_id")
    private String noteUserId;
    private String note;

    public String getNoteUserId() {
        return noteUserId;
    }

    public void setNoteUserId(String noteUserId) {
        this.noteUserId = noteUserId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
