// Stand-in for Alibaba OpenIM's Pointcut: a kit page that customisation advice can attach to.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
