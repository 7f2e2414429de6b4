package com.evredor.http;

import com.evredor.Rest.client.JavaRetrofitClient;
import com.evredor.bean.GeneralEntity;
import com.evredor.contest.model.InviteInfoBean;
import com.evredor.contest.model.TeamStateBean;
import com.evredor.freeTalk.model.SceneResultBean;
import com.evredor.home.model.ReceiveRewardResult;
import com.evredor.home.model.RewardListBean;
import com.evredor.ielts.model.AllExaminerBean;
import com.evredor.ielts.model.ExamStartBean;
import com.evredor.ielts.model.ExamTopicListBean;
import com.evredor.ielts.model.GenerationVoiceBean;
import com.evredor.ielts.model.HomePageInfoBean;
import com.evredor.ielts.model.Part1QuestionResult;
import com.evredor.ielts.model.Part2QuestionResult;
import com.evredor.ielts.model.Part3QuestionResult;
import com.evredor.ielts.model.PrefaceTalkBean;
import com.evredor.ielts.model.SelectExaminerResult;
import com.evredor.ielts.model.TopicListBean;
import com.evredor.ielts.model.TopicTagBean;
import com.evredor.login.model.MinePartnerBean;
import com.evredor.login.model.PartnerListWrapper;
import com.evredor.login.model.ReceiveMemberBean;
import com.evredor.mine.model.CoinsRecordBean;
import com.evredor.mine.model.CouponBean;
import com.evredor.mine.model.MemberProductBean;
import com.evredor.mine.model.ShowCoinProductBean;
import com.evredor.talklive.bean.AdvanceNoticeBean;
import com.evredor.talklive.bean.PreviewListBean;
import com.evredor.talklive.bean.RealPartnersBean;
import com.evredor.talklive.bean.RecommendRoomBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

// Static helpers that send network requests through the Retrofit service and
// pass each parsed response back to a caller-supplied callback, covering
// partners, teams, coins, rewards, talk rooms and IELTS practice and exams.
public class ApiManager {

    public static void getPartnerList(String sysToken, String lastPartnerId, String version, final HttpCallback<PartnerListWrapper> callback) {
        // The trailing "v2" is fixed for every call, so only callers of this method get that
        // variant of the partner list; the version argument is passed separately.
        JavaRetrofitClient.getApiService().getPartnerList(sysToken, lastPartnerId, version, "v2").enqueue(new JavaResponseHandler<PartnerListWrapper>() {
            @Override
            public void onSuccess(PartnerListWrapper bean) {
                // A null body or one whose isSuccess() is false is reported as a plain failure, so
                // the caller never sees the server's error payload and cannot tell it apart from a
                // network failure.
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            // onFail covers transport or parsing errors from the handler; it reports the same
            // onFailure as a rejected response, so callers get exactly one callback per request
            // either way.
            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void bindPartner(String json, final HttpCallback<GeneralEntity> callback) {
        // The raw string is sent as the JSON body without any parsing or validation here, so a
        // malformed string only fails on the server side and comes back through onFailure.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().bindPartner(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    /**
     * The step number is forwarded unchanged, with no range check on this side.
     */
    public static void completeGuideState(String sysToken, int step, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().completeGuideState(sysToken, step).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    public static void getSceneData(String sysToken, String sceneId, final HttpCallback<SceneResultBean> callback) {
        JavaRetrofitClient.getApiService().getSceneData(sysToken, sceneId).enqueue(new JavaResponseHandler<SceneResultBean>() {
            @Override
            public void onSuccess(SceneResultBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void getReceiveMember(String sysToken, final HttpCallback<ReceiveMemberBean> callback) {
        JavaRetrofitClient.getApiService().getReceiveMember(sysToken).enqueue(new JavaResponseHandler<ReceiveMemberBean>() {
            @Override
            public void onSuccess(ReceiveMemberBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    // 获取邀请信息
    public static void getInviteInfo(String sysToken, final HttpCallback<InviteInfoBean> callback) {
        JavaRetrofitClient.getApiService().getInviteInfo(sysToken).enqueue(new JavaResponseHandler<InviteInfoBean>() {
            @Override
            public void onSuccess(InviteInfoBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    //判断用户是否已加入队伍
    public static void checkUserTeam(String json, final HttpCallback<TeamStateBean> callback) {
        // Same JSON body construction as bindPartner; the team state is only passed on when
        // isSuccess() is true.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().checkUserTeam(body).enqueue(new JavaResponseHandler<TeamStateBean>() {
            @Override
            public void onSuccess(TeamStateBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    public static void joinTeam(String json, final HttpCallback<GeneralEntity> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().joinTeam(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //我的搭档
    public static void getMinePartner(String sysToken, String top, final HttpCallback<MinePartnerBean> callback) {
        JavaRetrofitClient.getApiService().getMinePartner(sysToken,top).enqueue(new JavaResponseHandler<MinePartnerBean>() {
            @Override
            public void onSuccess(MinePartnerBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //DJ币明细  流水单
    public static void getCoinRecord(String sysToken, int page, final HttpCallback<CoinsRecordBean> callback) {
        // The page size is fixed at 20, so callers paging through coin records should expect at
        // most 20 entries per page and step the page number themselves.
        JavaRetrofitClient.getApiService().getCoinRecord(sysToken,page,20).enqueue(new JavaResponseHandler<CoinsRecordBean>() {
            @Override
            public void onSuccess(CoinsRecordBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //DJ币明 账户明细
    public static void getCoinDetail(String sysToken, int page, final HttpCallback<CoinsRecordBean> callback) {
        // Uses the same fixed page size of 20 as getCoinRecord, so both lists page in the same
        // steps.
        JavaRetrofitClient.getApiService().getCoinDetail(sysToken,page,20).enqueue(new JavaResponseHandler<CoinsRecordBean>() {
            @Override
            public void onSuccess(CoinsRecordBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //分享获取DJ币
    public static void shareGetCoins(String token, final HttpCallback<GeneralEntity> callback) {
        JavaRetrofitClient.getApiService().shareGetCoins(token).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //会员商品
    public static void getMemberProduct(String sysToken, final HttpCallback<MemberProductBean> callback) {
        JavaRetrofitClient.getApiService().getMemberProduct(sysToken).enqueue(new JavaResponseHandler<MemberProductBean>() {
            @Override
            public void onSuccess(MemberProductBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //我的优惠券
    public static void getCouponList(String sysToken, final HttpCallback<CouponBean> callback) {
        JavaRetrofitClient.getApiService().getCouponList(sysToken).enqueue(new JavaResponseHandler<CouponBean>() {
            @Override
            public void onSuccess(CouponBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //可使用优惠券列表
    public static void getAvailableCoupon(String sysToken, final HttpCallback<CouponBean> callback) {
        JavaRetrofitClient.getApiService().getAvailableCoupon(sysToken).enqueue(new JavaResponseHandler<CouponBean>() {
            @Override
            public void onSuccess(CouponBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //小商店商品列表
    public static void getShowCoinProducts(String sysToken, final HttpCallback<ShowCoinProductBean> callback) {
        JavaRetrofitClient.getApiService().getShowCoinProducts(sysToken).enqueue(new JavaResponseHandler<ShowCoinProductBean>() {
            @Override
            public void onSuccess(ShowCoinProductBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取奖品列表
    public static void getRewardList(String sysToken, final HttpCallback<RewardListBean> callback) {
        JavaRetrofitClient.getApiService().getRewardList(sysToken).enqueue(new JavaResponseHandler<RewardListBean>() {
            @Override
            public void onSuccess(RewardListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //领取奖品
    public static void receiveReward(String json, final HttpCallback<ReceiveRewardResult> callback) {
        // The request body is built the same way as the other JSON calls before the distinct
        // null-only check below.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().receiveReward(body).enqueue(new JavaResponseHandler<ReceiveRewardResult>() {
            @Override
            public void onSuccess(ReceiveRewardResult bean) {
                // Unlike every other method here, this only checks for null and does not test
                // isSuccess(), so a response the server marks as unsuccessful still reaches
                // callback.onSuccess and the caller must inspect it.
                if (bean != null) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    //直播间预告
    public static void getAdvanceNotice(String sysToken, final HttpCallback<AdvanceNoticeBean> callback) {
        JavaRetrofitClient.getApiService().getAdvanceNotice(sysToken).enqueue(new JavaResponseHandler<AdvanceNoticeBean>() {
            @Override
            public void onSuccess(AdvanceNoticeBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //今日推荐-话题列表
    public static void getPreviewList(int top, String sysToken, final HttpCallback<PreviewListBean> callback) {
        // Note that top comes before the token here, the reverse of getMinePartner, so swapping
        // argument order when copying a call will not compile only if the types differ.
        JavaRetrofitClient.getApiService().getPreviewList(top, sysToken).enqueue(new JavaResponseHandler<PreviewListBean>() {
            @Override
            public void onSuccess(PreviewListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //今日推荐-话题列表
    public static void getRecommendRoom(int top, String sysToken, final HttpCallback<RecommendRoomBean> callback) {
        // Shares the same argument order as getPreviewList, with top first and the token second.
        JavaRetrofitClient.getApiService().getRecommendRoom(top, sysToken).enqueue(new JavaResponseHandler<RecommendRoomBean>() {
            @Override
            public void onSuccess(RecommendRoomBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    //VIP大厅用户列表
    public static void getRealPartner(String sysToken, final HttpCallback<RealPartnersBean> callback) {
        JavaRetrofitClient.getApiService().getRealPartner(sysToken).enqueue(new JavaResponseHandler<RealPartnersBean>() {
            @Override
            public void onSuccess(RealPartnersBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }


    //获取首页信息
    public static void getHomePageInfo(String sysToken, final HttpCallback<HomePageInfoBean> callback) {
        JavaRetrofitClient.getApiService().getHomePageInfo(sysToken).enqueue(new JavaResponseHandler<HomePageInfoBean>() {
            @Override
            public void onSuccess(HomePageInfoBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取考官列表
    public static void getAllExaminers(String sysToken, final HttpCallback<AllExaminerBean> callback) {
        JavaRetrofitClient.getApiService().getAllExaminers(sysToken).enqueue(new JavaResponseHandler<AllExaminerBean>() {
            @Override
            public void onSuccess(AllExaminerBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //生成音频
    public static void generationVoice(String json, final HttpCallback<GenerationVoiceBean> callback) {
        // The audio generation request goes out as a JSON body; a failed generation and a dropped
        // connection both end in onFailure.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().generationVoice(body).enqueue(new JavaResponseHandler<GenerationVoiceBean>() {
            @Override
            public void onSuccess(GenerationVoiceBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //选择考官
    public static void selectExaminer(String json, final HttpCallback<SelectExaminerResult> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().selectExaminer(body).enqueue(new JavaResponseHandler<SelectExaminerResult>() {
            @Override
            public void onSuccess(SelectExaminerResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //开始考试
    public static void startExam(String json, final HttpCallback<ExamStartBean> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().startExam(body).enqueue(new JavaResponseHandler<ExamStartBean>() {
            @Override
            public void onSuccess(ExamStartBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //开场白
    public static void prefaceTalk(String json, final HttpCallback<PrefaceTalkBean> callback) {
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().prefaceTalk(body).enqueue(new JavaResponseHandler<PrefaceTalkBean>() {
            @Override
            public void onSuccess(PrefaceTalkBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取part1题目
    public static void getPart1Questions(String sysToken, String voiceId, final HttpCallback<Part1QuestionResult> callback) {
        // The voiceId string is forwarded as given; an empty or null value is not checked here.
        JavaRetrofitClient.getApiService().getPart1Questions(sysToken, voiceId).enqueue(new JavaResponseHandler<Part1QuestionResult>() {
            @Override
            public void onSuccess(Part1QuestionResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //提交答案
    public static void submitAnswer(String json, final HttpCallback<GeneralEntity> callback) {
        // Each answer submission is a separate request, and a failed one is not retried here, so
        // the caller decides whether to resend.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().submitAnswer(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取题库id列表
    public static void getExamTopicList(final HttpCallback<ExamTopicListBean> callback) {
        // This request carries no token, unlike most calls here, so it does not depend on the user
        // being signed in.
        JavaRetrofitClient.getApiService().getExamTopicList().enqueue(new JavaResponseHandler<ExamTopicListBean>() {
            @Override
            public void onSuccess(ExamTopicListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取part2题目
    public static void getPart2Question(String sysToken, String topicId, int type, final HttpCallback<Part2QuestionResult> callback) {
        // The type value is passed through unchanged; its meaning is decided by the server.
        JavaRetrofitClient.getApiService().getPart2Question(sysToken, topicId, type).enqueue(new JavaResponseHandler<Part2QuestionResult>() {
            @Override
            public void onSuccess(Part2QuestionResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取part3题目
    public static void getPart3Questions(String sysToken, String voiceId, final HttpCallback<Part3QuestionResult> callback) {
        // Takes the same voiceId argument as getPart1Questions and applies the same success check.
        JavaRetrofitClient.getApiService().getPart3Questions(sysToken, voiceId).enqueue(new JavaResponseHandler<Part3QuestionResult>() {
            @Override
            public void onSuccess(Part3QuestionResult bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //结束考试
    public static void finishExam(String json, final HttpCallback<GeneralEntity> callback) {
        // Finishing an exam is reported only as success or failure; the GeneralEntity carries no
        // exam data for the caller.
        RequestBody body =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        JavaRetrofitClient.getApiService().finishExam(body).enqueue(new JavaResponseHandler<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //获取标签分类数据
    public static void getPracticeTopicTags(String sysToken, final HttpCallback<TopicTagBean> callback) {
        JavaRetrofitClient.getApiService().getPracticeTopicTags(sysToken).enqueue(new JavaResponseHandler<TopicTagBean>() {
            @Override
            public void onSuccess(TopicTagBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //根据标签分类搜索题目
    public static void getPracticeTopicList(int type, String sysToken, int tag, int page, final HttpCallback<TopicListBean> callback) {
        // Argument order differs from the method's parameters only in name, not position: type,
        // token, tag and page are forwarded in the order given.
        JavaRetrofitClient.getApiService().getPracticeTopicList(type, sysToken, tag, page).enqueue(new JavaResponseHandler<TopicListBean>() {
            @Override
            public void onSuccess(TopicListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }

    //其它练习题
    public static void getTopicCross(int action, final HttpCallback<ExamTopicListBean> callback) {
        // Only the action value is sent and no token, and the result reuses ExamTopicListBean, so
        // it shares its parsing with getExamTopicList.
        JavaRetrofitClient.getApiService().getTopicCross(action).enqueue(new JavaResponseHandler<ExamTopicListBean>() {
            @Override
            public void onSuccess(ExamTopicListBean bean) {
                if (bean != null && bean.isSuccess()) {
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onFail() {
                callback.onFailure();
            }
        });
    }
}
