/*
 * Groups a name, avatar URL and content as public mutable strings that start empty unless the
 * constructor sets them.
 */
package com.evredor.bean;

public class Danmu {
    public String name = "";
    public String avatarUrl = "";
    public String content = "";

    public Danmu(){}

    public Danmu(String name, String avatarUrl, String content) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.content = content;
    }
}
