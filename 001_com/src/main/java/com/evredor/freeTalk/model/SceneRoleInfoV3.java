/*
 * Read-only form of a scene role, used by SceneBeanV3 and InternalSceneBeanV3: every field has a
 * getter and none has a setter. Unlike SceneRoleInfo, its key is roleId, and gender and roleDesc
 * can be read back.
 */
package com.evredor.freeTalk.model;

import java.io.Serializable;

public class SceneRoleInfoV3 implements Serializable {
    /**
     * Reads as 0 when never set, which callers cannot tell from a real zero.
     */
    private int roleId;
    private String roleName;
    private String roleAvatar;
    private String roleImage;
    private int imageWidth;
    private int imageHeight;
    private String roleDesc;
    private String roleHint;
    private int gender;
    private int roleState;
    private String roleBodyImage;

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleAvatar() {
        return roleAvatar;
    }

    public String getRoleImage() {
        return roleImage;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getRoleHint() {
        return roleHint;
    }

    public int getGender() {
        return gender;
    }

    public int getRoleState() {
        return roleState;
    }

    public String getRoleBodyImage() {
        return roleBodyImage;
    }
}
