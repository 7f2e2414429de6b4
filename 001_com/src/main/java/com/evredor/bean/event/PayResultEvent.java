/*
 * Carries one int resultType, fixed at construction and read through getResultType.
 */
package com.evredor.bean.event;

public class PayResultEvent {
    private int resultType;

    public PayResultEvent(int resultType) {
        this.resultType = resultType;
    }

    public int getResultType() {
        return resultType;
    }
}
