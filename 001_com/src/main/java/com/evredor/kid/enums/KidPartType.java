package com.evredor.kid.enums;

public class KidPartType {
    private int position;

    public int getPosition() {
        return position;
    }
}
