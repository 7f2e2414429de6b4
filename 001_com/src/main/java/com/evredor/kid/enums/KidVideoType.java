package com.evredor.kid.enums;

import java.io.Serializable;

public class KidVideoType implements Serializable {
    private String typeName;

    public String getTypeName() {
        return typeName;
    }
}
