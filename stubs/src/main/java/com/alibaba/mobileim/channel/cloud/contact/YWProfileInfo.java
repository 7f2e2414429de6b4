// Stand-in for Alibaba OpenIM's YWProfileInfo: a user profile the app supplies.
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo {
    public String appkey;
    public String extra;
    public String userId;
    public String nick;
    public String icon;
    public String mobile;
    public String email;
}
