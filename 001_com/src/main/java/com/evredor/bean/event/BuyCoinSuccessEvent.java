package com.evredor.bean.event;

/**
 * desc: 支付倒书币成功后
 */

public class BuyCoinSuccessEvent {
}
