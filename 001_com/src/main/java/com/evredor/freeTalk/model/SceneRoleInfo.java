/*
 * Describes one role in a scene: images and their size, name, avatar, state, gender, greeting,
 * description and hint. Some fields are write-only here, since gender, roleGreeting and roleDesc
 * have setters but no getters. It is Serializable and is held in InternalSceneBean's role list, so
 * any field added here must itself be serializable for that scene to serialize.
 */
package com.evredor.freeTalk.model;

import java.io.Serializable;

public class SceneRoleInfo implements Serializable {
    private String roleImage;
    private String roleBodyImage;
    private String roleName;
    /**
     * Image sizes are plain ints stored exactly as given: no unit is fixed and no check rejects
     * zero or negative values.
     */
    private int imageHeight;
    private int imageWidth;
    /**
     * roleState is stored and returned as given; this class gives its values no meaning.
     */
    private int roleState;
    private String roleAvatar;
    private int gender;
    private String roleGreeting;
    /**
     * id has both a setter and a getter; a role whose id was never set reads as 0, which cannot be
     * told apart from a real id of 0.
     */
    private int id;
    private String roleDesc;
    private String roleHint;

    public String getRoleImage() {
        return roleImage;
    }

    public String getRoleBodyImage() {
        return roleBodyImage;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleImage(String roleImage) {
        this.roleImage = roleImage;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleBodyImage(String roleBodyImage) {
        this.roleBodyImage = roleBodyImage;
    }

    public int getRoleState() {
        return roleState;
    }

    public void setRoleState(int roleState) {
        this.roleState = roleState;
    }

    public String getRoleAvatar() {
        return roleAvatar;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setRoleGreeting(String roleGreeting) {
        this.roleGreeting = roleGreeting;
    }

    public void setRoleAvatar(String roleAvatar) {
        this.roleAvatar = roleAvatar;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setRoleHint(String roleHint) {
        this.roleHint = roleHint;
    }

    public String getRoleHint() {
        return roleHint;
    }

    public int getId() {
        return id;
    }
}
