/*
 * Only the constructor sets the name, and no setter can change it later.
 */
package com.evredor.bean;

public class LevelDescBean {
    private String name;

    public LevelDescBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
