package com.evredor.kid.enums;

/**
 * The parts of a kid chapter; the position is the part number in the part code.
 */
public enum KidPartType {
    VIDEO(1),
    DRAW(2),
    WORD(3),
    IMPROVEMENT(4);

    /**
     * Fixed per constant, so reordering the constants does not change the part numbers.
     */
    private final int position;

    KidPartType(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
