/*
 * A named list of strings for a room-creation spinner, with setters so it can be built in code as
 * well as filled.
 */
package com.evredor.talklive.bean;

import java.util.List;

public class CreateRoomSpinnerListEntity {
    private String name;
    private List<String> list;

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public List<String> getList() {
        return list;
    }
}
