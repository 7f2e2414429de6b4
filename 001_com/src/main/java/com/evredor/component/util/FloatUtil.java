package com.evredor.component.util;

/**
 * 浮点数判断工具类
 */
public class FloatUtil {

    // 默认误差范围
    private static final float DEFAULT_DELTA = 1e-6f;

    /**
     * 判断两float类型的数字是否相等，默认误差范围
     * @param lhs float类型数字
     * @param rhs float类型数字
     * @return 是否相等
     */
    public static boolean isEqual(float lhs, float rhs) {
        return isEqual(lhs, rhs, DEFAULT_DELTA);
    }

    /**
     * 判断两float类型的数字是否相等
     * @param lhs float类型数字
     * @param rhs float类型数字
     * @param delta 误差范围
     * @return 是否相等
     */
    public static boolean isEqual(float lhs, float rhs, float delta) {
        // The compare check catches equal values the subtraction misses: equal infinities give
        // NaN, and NaN equals NaN under compare.
        return Float.compare(lhs, rhs) == 0 || isZero(lhs - rhs, delta);
    }

    /**
     * 判断一float类型的数字是否为0，默认误差范围
     * @param value float类型数字
     * @return 是否为0
     */
    public static boolean isZero(float value) {
        return isZero(value, DEFAULT_DELTA);
    }

    /**
     * 判断一float类型的数字是否为0
     *
     * @param value float类型数字
     * @param delta 误差范围
     * @return 是否为0
     */
    public static boolean isZero(float value, float delta) {
        // The bound includes the delta itself, so a difference of exactly 1e-6f counts as zero.
        return Math.abs(value) <= delta;
    }
}
