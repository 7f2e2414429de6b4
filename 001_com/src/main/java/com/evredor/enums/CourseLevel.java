package com.evredor.enums;

/**
 * Course levels in order; ChapterListAdapter indexes its colour arrays by ordinal().
 */
public enum CourseLevel {
    /**
     * Keep this order and count, since reordering or adding levels shifts those colour indexes.
     */
    A1, A2, B1, B2, C1, C2
}
