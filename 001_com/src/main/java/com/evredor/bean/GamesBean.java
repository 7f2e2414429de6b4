/*
 * Describes one game entry by name, image URL and jump URL, all plain Strings with no checks here.
 */
package com.evredor.bean;

public class GamesBean {
    private String jump_url;
    private String image_url;
    private String name;

    public String getJump_url() {
        return jump_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getName() {
        return name;
    }
}
