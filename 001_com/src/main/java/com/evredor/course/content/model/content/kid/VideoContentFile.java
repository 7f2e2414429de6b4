package com.evredor.course.content.model.content.kid;

public class VideoContentFile {
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
