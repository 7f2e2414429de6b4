/*
 * Carries one public int type, which the constructor sets and any holder can write directly.
 */
package com.evredor.bean.event;

public class MenuIconEvent {

    public int type = 0;

    public MenuIconEvent(int type){
        this.type = type;
    }
}
