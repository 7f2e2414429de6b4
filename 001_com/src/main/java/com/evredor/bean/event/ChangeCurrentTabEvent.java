/*
 * Carries a tab position and, optionally, a worksId and a type string. The one-argument
 * constructor leaves worksId and type null, so receivers must expect that.
 */
package com.evredor.bean.event;

public class ChangeCurrentTabEvent {
    private int position;
    private String type;
    private String worksId;

    public ChangeCurrentTabEvent(int position) {
        this.position = position;
    }

    /**
     * Argument order is position, worksId, type, which differs from the field declaration order.
     */
    public ChangeCurrentTabEvent(int position, String worksId, String type) {
        this.position = position;
        this.worksId = worksId;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

    public String getWorksId() {
        return worksId;
    }
}
