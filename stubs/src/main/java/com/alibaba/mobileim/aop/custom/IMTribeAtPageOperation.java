// Stand-in for Alibaba OpenIM's IMTribeAtPageOperation: which activity opens a chat from the @-message list.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;

public class IMTribeAtPageOperation extends BaseAdvice {
    public IMTribeAtPageOperation(Pointcut pointcut) {
        super(pointcut);
    }

    public Class getChattingActivityClass() {
        return null;
    }
}
