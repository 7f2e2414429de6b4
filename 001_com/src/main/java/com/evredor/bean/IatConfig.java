package com.evredor.bean;

public class IatConfig {
    private Object cnConfig;

    public Object getCnConfig() {
        return cnConfig;
    }
}
