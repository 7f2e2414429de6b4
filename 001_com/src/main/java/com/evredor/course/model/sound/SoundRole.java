package com.evredor.course.model.sound;

/**
 * A voice role: photo, name, description, sound and role, all strings read as given.
 */
public class SoundRole {
    private String photo;
    private String name;
    private String desc;
    private String sound;
    private String role;

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getSound() {
        return sound;
    }

    public String getRole() {
        return role;
    }
}
