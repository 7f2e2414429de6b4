package com.evredor.course.content.model.content;

public class AuditionChoiceContentFile {
    private int position;
    private String id;

    public int getPosition() {
        return position;
    }

    public String getId() {
        return id;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
