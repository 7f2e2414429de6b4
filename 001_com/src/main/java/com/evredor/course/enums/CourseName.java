package com.evredor.course.enums;

/**
 * Course codes that get special handling; the type name is the lower-case course code.
 */
public enum CourseName {
    /**
     * typeName is the lower-case course code. Compare codes against it, not against name().
     */
    CHI("chi"),
    JPN("jpn");

    private final String typeName;

    CourseName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
