package com.evredor.bean.event.feed;

/**
 * desc: 更新帖子列表
 */

public class UpdateFeedsList {
}
