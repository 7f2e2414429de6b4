package com.evredor.bean.event;

import org.greenrobot.eventbus.EventBus;

/**
 * desc: 账号变更的时候的Event
 */

public class AccountChangeEvent extends EventBus{
}
