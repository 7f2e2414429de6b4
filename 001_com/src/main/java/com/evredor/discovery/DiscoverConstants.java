/*
 * Maps discover-channel ID strings to integer channel types, using one table for live listings and
 * one for non-live listings, both filled once in the static block. getChannelType picks the table
 * by the isLive flag and looks the ID up in it. The live table holds the four non-live entries
 * with the same numbers, plus the live-course channel as type 1.
 */
package com.evredor.discovery;

import java.util.HashMap;

public class DiscoverConstants {

    /**
     * 直播包含频道
     */
    public static final HashMap<String, Integer> LIVE_CHANNEL_MAP = new HashMap<>();
    /**
     * 非直播包含频道
     */
    public static final HashMap<String, Integer> NORMAL_CHANNEL_MAP = new HashMap<>();

    /**
     * 直播课程-频道ID
     */
    public static final String CHANNEL_LIVE_UUID = "course_indexLive";
    /**
     * 名师推荐-频道ID
     */
    public static final String CHANNEL_TEACHER_UUID = "course_tag_v2_famous_teacher";

    /**
     * 我可能喜欢-频道ID
     */
    public static final String CHANNEL_GUESS_UUID = "course_tag_v2_you_like";

    /**
     * KUYU推荐-频道ID
     */
    public static final String CHANNEL_RECOMMEND_UUID = "course_tag_v2_recommend";

    /**
     * KUYU会员-频道ID
     */
    public static final String CHANNEL_MEMBER_UUID = "course_tag_v2_member";


    static {
        LIVE_CHANNEL_MAP.put(CHANNEL_LIVE_UUID, 1);
        LIVE_CHANNEL_MAP.put(CHANNEL_TEACHER_UUID, 2);
        LIVE_CHANNEL_MAP.put(CHANNEL_GUESS_UUID, 3);
        LIVE_CHANNEL_MAP.put(CHANNEL_RECOMMEND_UUID, 4);
        LIVE_CHANNEL_MAP.put(CHANNEL_MEMBER_UUID, 5);

        NORMAL_CHANNEL_MAP.put(CHANNEL_TEACHER_UUID, 2);
        NORMAL_CHANNEL_MAP.put(CHANNEL_GUESS_UUID, 3);
        NORMAL_CHANNEL_MAP.put(CHANNEL_RECOMMEND_UUID, 4);
        NORMAL_CHANNEL_MAP.put(CHANNEL_MEMBER_UUID, 5);
    }


    /**
     * Returns -1 when the ID is not in the chosen table, and a null ID also gives -1. For example,
     * "course_indexLive" gives 1 when isLive is true but -1 when it is false, because only the
     * live table lists it.
     */
    public static int getChannelType(String uuid, boolean isLive) {
        int channelType = -1;
        if (isLive) {   // 直播类型
            if (LIVE_CHANNEL_MAP.containsKey(uuid)) {
                channelType = LIVE_CHANNEL_MAP.get(uuid);
            }
        } else {    // 非直播类型
            if (NORMAL_CHANNEL_MAP.containsKey(uuid)) {
                channelType = NORMAL_CHANNEL_MAP.get(uuid);
            }
        }
        return channelType;
    }

}
