// Stand-in for Alibaba OpenIM's AdviceBinder: which app advice class customises which place.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<? extends BaseAdvice>> bound = new EnumMap<>(PointCutEnum.class);

    public static synchronized void bindAdvice(PointCutEnum where, Class<? extends BaseAdvice> advice) {
        bound.put(where, advice);
    }

    static synchronized Class<? extends BaseAdvice> get(PointCutEnum where) {
        return bound.get(where);
    }
}
