/*
 * One row of the operation sheet: a generic payload, a display name, a color resource id, and a
 * type choosing its layout.
 */
package com.evredor.component.view.sheet;

public class OperationItem<T> {

    /**
     * Type values read by OperationAdapter to pick a provider.
     */
    public static final int TYPE_OPERATION = 1;

    public static final int TYPE_DIVIDER = 2;

    public static final int TYPE_CANCEL = 3;

    private T operation;

    private int color;

    private String operationName;

    private int type;

    public OperationItem(T operation, int color, String operationName, int type) {
        this.operation = operation;
        this.color = color;
        this.operationName = operationName;
        this.type = type;
    }

    /**
     * For divider and cancel rows; operation and operationName stay null.
     */
    public OperationItem(int color, int type) {
        this.color = color;
        this.type = type;
    }

    public T getOperation() {
        return operation;
    }

    public int getColor() {
        return color;
    }

    public String getOperationName() {
        return operationName;
    }

    public int getType() {
        return type;
    }
}
