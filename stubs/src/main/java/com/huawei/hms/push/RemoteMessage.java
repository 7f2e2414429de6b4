// Stand-in for Huawei HMS push's RemoteMessage: the data payload of a delivered message.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
