/*
 * Wraps a single ResultBean; getResult returns null until one is assigned.
 */
package com.evredor.bean;

public class LearnOver {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }
}
