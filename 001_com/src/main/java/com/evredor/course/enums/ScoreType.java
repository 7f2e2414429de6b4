package com.evredor.course.enums;

/**
 * How a study result was scored: by speaking (pronunciation) or by the answer given.
 */
public enum ScoreType {
    /**
     * typeName is the lower-case form used as the score type's string value.
     */
    SPEAKING("speaking"),
    ANSWER("answer");

    private final String typeName;

    ScoreType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }
}
