// Stand-in for Alibaba OpenIM's AdviceObjectInitUtil: makes the advice bound to a place for a page.
package com.alibaba.mobileim.aop;

public class AdviceObjectInitUtil {
    /** A new instance of the bound advice class (built with the page as its pointcut), or null. */
    public static BaseAdvice initAdvice(PointCutEnum where, Object page) {
        Class<? extends BaseAdvice> cls = AdviceBinder.get(where);
        if (cls == null) return null;
        try {
            return cls.getConstructor(Pointcut.class).newInstance(page instanceof Pointcut ? (Pointcut) page : null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
