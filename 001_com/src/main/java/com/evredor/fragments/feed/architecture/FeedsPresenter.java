/*
 * Connects a feed screen's view to the HTTP layer. Each load or action method sends a request
 * through ApiManager with the cached user's device id, verify value and user id, then reports the
 * result back to the view from the callback. Load methods pass the returned items and page number
 * to the view, and call loadComplete on both success and failure so the view can end its loading
 * state. Updates to a single item are applied only while isViewActive reports true. Follow and
 * cancel follow also change the cached user's following count, save it, set it on the application
 * and post an UpdatePersonInfoEvent so other screens refresh.
 */
package com.evredor.fragments.feed.architecture;

import android.text.TextUtils;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.Rest.Model.Success;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.bean.feed.Dynamic;
import com.evredor.bean.feed.FeedInfo;
import com.evredor.bean.feed.Feeds;
import com.evredor.bean.feed.OthersFeeds;
import com.evredor.bean.feed.TopicFeeds;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeedsPresenter implements MomentsContract.Presenter {

    /**
     * Receives every result. The constructor registers this presenter with it, so the link runs
     * both ways.
     */
    private MomentsContract.View monmentsView;
    /**
     * Read once in initData and reused for every request. The follow callbacks change the count on
     * this same object before saving it.
     */
    private User user;

    public static final int MORE_TYPE_DELETE = 1;
    public static final int MORE_TYPE_REPORT = 2;

    /**
     * The presenter is handed to the view first and the user is loaded after, so the view holds
     * its presenter before any request can run.
     */
    public FeedsPresenter(MomentsContract.View monmentsView) {
        this.monmentsView = monmentsView;
        this.monmentsView.setPresenter(this);
        initData();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    @Override
    public void getLocalFeeds() {
        monmentsView.setLocalFeeds();
        monmentsView.loadComplete();
    }

    @Override
    public void loadDataFirst(List<String> hotTypeList) {
        ApiManager.getFeeds(user.getDeviceid(), user.getVerify(), user.getUserId(), hotTypeList, new HttpCallback<Feeds>() {
            @Override
            public void onSuccess(Feeds response) {
                if (response.getDynamicList() != null) {
                    monmentsView.setFeeds(response);
                    monmentsView.setPage(response.getDynamicList().getPage());
                }
                monmentsView.loadComplete();
            }

            @Override
            public void onFailure() {
                monmentsView.loadComplete();
            }
        });
    }

    @Override
    public void refreshData(int page, List<String> hotTypeList) {
        ApiManager.getFeedsPaging(user.getDeviceid(), user.getVerify(), user.getUserId(), page, hotTypeList, new HttpCallback<Feeds>() {
            @Override
            public void onSuccess(Feeds response) {
                if (response.getDynamicList() != null) {
                    monmentsView.refreshFeeds(response);
                    monmentsView.setPage(response.getDynamicList().getPage());
                }
                monmentsView.loadComplete();
            }

            @Override
            public void onFailure() {
                monmentsView.loadComplete();
            }
        });
    }

    @Override
    public void loadOtherFeedsFirst(String userId, int page) {
        ApiManager.getOthersFeeds(user.getDeviceid(), user.getVerify(), user.getUserId(), userId, page, "Y", new HttpCallback<OthersFeeds>() {
            @Override
            public void onSuccess(OthersFeeds response) {
                if (response.getDynamics() != null) {
                    monmentsView.addPageingFeeds(response.getDynamics().getFeedInfos());
                    monmentsView.setPage(response.getDynamics().getPage());
                }
                monmentsView.loadComplete();
            }

            @Override
            public void onFailure() {
                monmentsView.loadComplete();
            }
        });
    }

    @Override
    public void loadOtherFeedsPage(String userId, int page) {
        ApiManager.getOthersFeeds(user.getDeviceid(), user.getVerify(), user.getUserId(), userId, page, "Y", new HttpCallback<OthersFeeds>() {
            @Override
            public void onSuccess(OthersFeeds response) {
                if (response.getDynamics() != null) {
                    monmentsView.addPageingFeeds(response.getDynamics().getFeedInfos());
                    monmentsView.setPage(response.getDynamics().getPage());
                }
                monmentsView.loadComplete();
            }

            @Override
            public void onFailure() {
                monmentsView.loadComplete();
            }
        });
    }

    @Override
    public void loadTopicFeeds(String tagId, int page, String orderType) {
        ApiManager.getTopicFeeds(user.getDeviceid(), user.getVerify(), user.getUserId(), tagId, page, orderType, new HttpCallback<TopicFeeds>() {
            @Override
            public void onSuccess(TopicFeeds response) {
                if (response.getDynamicList() != null) {
                    monmentsView.addPageingFeeds(response.getDynamicList().getDynamics());
                    monmentsView.setPage(response.getDynamicList().getPage());
                }
                monmentsView.loadComplete();
            }

            @Override
            public void onFailure() {
                monmentsView.loadComplete();
            }
        });
    }

    @Override
    public void follow(final int position, Dynamic dynamic) {
        if (dynamic == null) {
            return;
        }
        FeedInfo feedInfo = dynamic.getInfo();
        if (feedInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(feedInfo.getUser_id())) {
            return;
        }
        ApiManager.follow(user.getDeviceid(), user.getVerify(), user.getUserId(), feedInfo.getUser_id(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (monmentsView.isViewActive()) {
                    monmentsView.updateFollow(position, true);
                }
                // With a stored count of 4, the user is saved with 5 and then set on the
                // application. If save throws, the exception is printed and swallowed, the event
                // is not posted, and the view keeps its updated follow state.
                int followingCount = user.getFollowing_count() + 1;
                try {
                    user.setFollowing_count(followingCount);
                    user.save();
                    if (user != null) {
                        KuyuApplication.setUser(user);
                    }
                    EventBus.getDefault().post(new UpdatePersonInfoEvent());

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                if (monmentsView.isViewActive()) {
                    monmentsView.updateFollow(position, false);
                }
            }
        });
    }

    @Override
    public void cancelFollow(final int position,  Dynamic dynamic) {
        if (dynamic == null) {
            return;
        }
        FeedInfo feedInfo = dynamic.getInfo();
        if (feedInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(feedInfo.getUser_id())) {
            return;
        }
        ApiManager.cancel(user.getDeviceid(), user.getVerify(), user.getUserId(), feedInfo.getUser_id(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (monmentsView.isViewActive()) {
                    monmentsView.updateCancelFollow(position, true);
                }
                // The count is lowered only when it is above zero, so it never goes negative. A
                // count of 0 stays 0, and nothing is saved, set or posted.
                int followingCount = user.getFollowing_count();
                if (followingCount > 0) {
                    followingCount --;
                    try {
                        user.setFollowing_count(followingCount);
                        user.save();
                        if (user != null) {
                            KuyuApplication.setUser(user);
                        }
                        EventBus.getDefault().post(new UpdatePersonInfoEvent());

                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure() {
                if (monmentsView.isViewActive()) {
                    monmentsView.updateCancelFollow(position, false);
                }
            }
        });
    }

    @Override
    public void delete(final int position, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        monmentsView.showProgress();
        ApiManager.dynamicDel(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (monmentsView.isViewActive()) {
                    monmentsView.delete(position, true);
                }
                monmentsView.closeProgress();
            }

            @Override
            public void onFailure() {
                monmentsView.closeProgress();
                if (monmentsView.isViewActive()) {
                    monmentsView.delete(position, false);
                }
            }
        });
    }

    @Override
    public void report(final int position, String feedId, String reason) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        monmentsView.showProgress();
        ApiManager.feedReport(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, reason, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (monmentsView.isViewActive()) {
                    monmentsView.report(position, true);
                }
                monmentsView.closeProgress();
            }

            @Override
            public void onFailure() {
                monmentsView.closeProgress();
                if (monmentsView.isViewActive()) {
                    monmentsView.report(position, false);
                }
            }
        });
    }

    @Override
    public void reduceRecommended(final int position, String feedId, String reason, List<String> childTags) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        monmentsView.showProgress();
        ApiManager.dynamicClose(user.getDeviceid(), user.getVerify(), user.getUserId(), feedId, reason, childTags, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (monmentsView.isViewActive()) {
                    monmentsView.reduceRecommended(position, true);
                }
                monmentsView.closeProgress();
            }

            @Override
            public void onFailure() {
                monmentsView.closeProgress();
                if (monmentsView.isViewActive()) {
                    monmentsView.reduceRecommended(position, false);
                }
            }
        });
    }

    @Override
    public void praise(final int position, String dynamicId, String feedId) {
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        monmentsView.showProgress();
        ApiManager.rewardFeed(user.getDeviceid(), user.getVerify(), user.getUserId(), dynamicId, feedId, new HttpCallback<Success>() {
            @Override
            public void onSuccess(Success response) {
                if (monmentsView.isViewActive()) {
                    monmentsView.updatePraise(position, true);
                }
                monmentsView.closeProgress();
            }

            @Override
            public void onFailure() {
                if (monmentsView.isViewActive()) {
                    monmentsView.closeProgress();
                    monmentsView.updatePraise(position, false);
                }
            }
        });
    }

    @Override
    public int filterTopDynamic(List<Dynamic> dynamics) {
        if (CommonUtils.isListValid(dynamics)) {
            int count = dynamics.size();
            for (int i = 0; i < count; i++) {
                FeedInfo info = dynamics.get(i).getInfo();
                if (info != null && info.isUser_push_top()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void uploadActionFeedPraise(String url, String feedId, String version) {
        HashMap<String, Object> inMap = new HashMap<>();
        inMap.put("id", feedId);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(inMap), "FEED-PRAISE");
    }

    @Override
    public void uploadActionPartnerFollow(String url, String partnerId) {
        HashMap<String, Object> inMap = new HashMap<>();
        inMap.put("pid", partnerId);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(inMap), "PARTNER-FOLLOW");
    }

    @Override
    public void uploadActionPartnerCancelFollow(String url, String partnerId) {
        HashMap<String, Object> inMap = new HashMap<>();
        inMap.put("pid", partnerId);
        CollectKeyDataUtils.uploadActionLog(CollectKeyDataUtils.getJsonParams(inMap), "PARTNER-CANCEL");
    }
}
