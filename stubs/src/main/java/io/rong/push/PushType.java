// Stand-in for RongCloud push's PushType: the vendor push channels.
package io.rong.push;

public enum PushType {
    RONG, XIAOMI, HUAWEI, MEIZU, OPPO, VIVO, FCM
}
