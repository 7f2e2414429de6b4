/*
 * Callbacks for taps on parts of a feed list item, mostly passing the item's adapter position;
 * onAllTopicClicked and onRefreshClicked concern no single item, so they take no position.
 */
package com.evredor.fragments.feed.architecture;

public interface AdapterListener {


    /**
     * 用户头像点击事件
     */
    public void onUserClicked(int position, String user_id);

    /**
     * 分享点击事件
     */
    public void onForwardClicked(int position);

    public void onMoreClicked(int position);

    public void onTopicClicked(int position, String topicName);

    public void onFollowClicked(int position);

    public void onRewardClicked(int position);

    public void onCommentClicked(int position);

    public void onAllTopicClicked();

    /**
     * 转发点击事件
     */
    public void onForwardLayoutClicked(int position);

    public void onRefreshClicked();

}
