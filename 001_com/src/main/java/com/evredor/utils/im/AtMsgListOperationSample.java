/*
 * Subclass of the IM library's IMTribeAtPageOperation that hands the pointcut to its parent and
 * reports WxChattingActvity as the chatting activity class.
 */
package com.evredor.utils.im;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMTribeAtPageOperation;
import com.evredor.activity.classmate.WxChattingActvity;

public class AtMsgListOperationSample extends IMTribeAtPageOperation {

    public AtMsgListOperationSample(Pointcut point) {
        super(point);
    }

    @Override
    public Class getChattingActivityClass() {
        return WxChattingActvity.class;
    }
}
