// Stand-in for Alibaba OpenIM's BaseAdvice: an app customisation attached to a kit page.
package com.alibaba.mobileim.aop;

public class BaseAdvice {
    protected final Pointcut pointcut;

    public BaseAdvice(Pointcut pointcut) {
        this.pointcut = pointcut;
    }
}
