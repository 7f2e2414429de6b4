package com.evredor.course.enums;

/**
 * Kind of module within a course; only the five constants shown exist.
 */
public enum ModuleType {
    CORE,
    /**
     * 补充/博闻
     */
    IMPROVEMENT,
    /**
     * Pronunciation Program课本
     */
    PS_TEXTBOOK,
    /**
     * Pronunciation Program补充
     */
    PS_IMPROVEMENT,
    /**
     * Pronunciation Program测试
     */
    PS_TEST
}
