package com.evredor.ifly.result.entity;

public class Syll {
    private Object stdSymbol;

    public Object getStdSymbol() {
        return stdSymbol;
    }
}
