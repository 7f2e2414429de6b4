/*
 * Declares the two roles of a feed screen as nested interfaces: a view that shows feed data and
 * progress, and a presenter that loads feeds and acts on single entries. Each presenter action on
 * an entry takes a list position, and the view has a matching callback that takes a position and a
 * boolean result.
 */
package com.evredor.fragments.feed.architecture;

import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.Feeds;

import java.util.List;

/**
 * 动态相关接口
 **/
public interface MomentsContract {
    /**
     * Extends BaseView with this contract's Presenter as the type argument, so a view is tied to
     * the presenter declared below.
     */
    interface View extends  BaseView<Presenter>{

        void setFeeds(Feeds feeds);

        void refreshFeeds(Feeds feeds);

        boolean isViewActive();

        void loadComplete();

        void refreshListView();

        void setPage(int page);

        void setLocalFeeds();

        void onRefreshComplete();

        void addPageingFeeds(List<Dynamic> data);

        void updateFollow(int position, boolean result);

        void updateCancelFollow(int position, boolean result);

        /**
         * Like the other position callbacks, it pairs with the presenter method of the same action
         * and gets its outcome as a boolean.
         */
        void delete(int position, boolean result);

        void report(int position, boolean result);

        void updatePraise(int position, boolean result);

        void reduceRecommended(int position, boolean result);

        void showProgress();

        void closeProgress();
    }

    interface Presenter {

        void getLocalFeeds();

        void loadDataFirst(List<String> array);

        /**
         * Takes a page number, which can be paired with the view's setPage.
         */
        void refreshData(int page, List<String> array);

        void loadTopicFeeds(String tag, int page, String sort);

        void follow(final int position, Dynamic onedynamic);

        void cancelFollow(final int position, Dynamic onedynamic);

        void loadOtherFeedsFirst(final String otherUserId, int page);

        void loadOtherFeedsPage(final String otherUserId, int page);

        void delete(final int position, String dynamicId);

        void report(final int position, String dynamicId, String reason);

        void reduceRecommended(final int position, String dynamicId,
                               String actionType, List<String> closeReasons);

        void praise(final int position, String praiseType, String praiseId);

        int filterTopDynamic(List<Dynamic> data);

        void uploadActionFeedPraise(String cid, String feedId, String fromPageId);

        void uploadActionPartnerFollow(String cid, String parterId);

        void uploadActionPartnerCancelFollow(String cid, String parterId);
    }
}
