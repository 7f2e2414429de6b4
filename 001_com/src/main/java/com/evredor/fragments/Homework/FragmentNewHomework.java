/*
 * Shows a stack of swipeable homework cards for the current user, loaded from the server, and lets
 * the user reply to the top card by voice recording or by text typed in a popup. onCreateView
 * reads the user, builds the views and the text popup, switches to a status view, then requests
 * the first page. Each list response stores pageTime and passes the cards to updateView, which
 * refills the shared mList that the adapter, the swipe listener and both reply paths index with
 * curIndex. Swiping a card away deletes it on the server when it has no correction, or sends a
 * praise when it is flagged as praised. Swiping away the last card shows the buy layout, whose
 * button requests the next page.
 */
package com.evredor.fragments.Homework;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Value;
import com.evredor.Rest.RestClient;
import com.evredor.activity.homework.CardHomeworkAdapter;
import com.evredor.activity.homework.HomeworkFriendsActivity;
import com.evredor.bean.HomeworkCard;
import com.evredor.bean.HomeworkListWrapper;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.MediaPlayerHelper;
import com.evredor.utils.NetUtil;
import com.evredor.view.AudioRecordLayoutHomework;
import com.evredor.view.ImageToast;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.swipecardsview.SwipeCardsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

public class FragmentNewHomework extends BaseFragment implements View.OnClickListener, AudioRecordLayoutHomework.onRecordListener, CardHomeworkAdapter.onItemClickListener, MultipleStatusView.RetryListerner  {

    /**
     * These codes feed two methods: reply and addHomeworkReply use the comment types, and setState
     * uses the display types; setState leaves visibility unchanged for any other value.
     */
    public static final int TYPE_TEXT_COMMENT = 1;//文本评论

    public static final int TYPE_SOUND_COMMENT = 2;//语音评论

    public static final int TYPE_SHOW_CARD = 3;//显示卡片

    public static final int TYPE_SHOW_BUY_LAYOUT = 4;//显示购买页面
    /**
     * Assigned in onAttach by casting the host context, so attaching this fragment to any other
     * activity type throws ClassCastException.
     */
    private HomeworkFriendsActivity activity;
    private SwipeCardsView swipeCardsView;
    private CardHomeworkAdapter adapter;
    private FrameLayout contentLayout;
    private MultipleStatusView msView;
    /**
     * Position of the card currently shown, updated by the swipe view's onShow; text replies,
     * voice replies and onPraise all read mList at this index.
     */
    private int curIndex;
    private RelativeLayout buyHomworkLayout;
    private AudioRecordLayoutHomework layoutHomework;
    private PopupWindow editWindow;//文本输入框
    private Button imgRecord;//切换到语音
    private LinearLayout llBuy;
    private EditText etReply;
    /**
     * Cursor taken from every list response and sent back with the next paging request, so each
     * page continues from where the last response ended.
     */
    private long pageTime;//分页时间
    private User user = null;//用户对象

    /**
     * The adapter is always given this same list instance; updateView clears and refills it rather
     * than reassigning it.
     */
    private List<HomeworkCard> mList = new ArrayList<>();

    //录音时长
    private int duration;
    //录音地址
    private String soundUrl;

    public static FragmentNewHomework newInstance() {
        return new FragmentNewHomework();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (HomeworkFriendsActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent container, so no layout params from the container are applied
        // to the root view.
        View rootView = inflater.inflate(R.layout.fragment_new_homework, null);
        initData();
        initView(rootView);
        initTextReplyWindow();
        // Hides the content and puts msView in state 4353 while the first request runs; the
        // success callback closes that view and shows the content again.
        if (contentLayout != null && null != msView) {
            contentLayout.setVisibility(View.GONE);
            msView.show(4353);
        }
        // Must come after initData and initView, because the request reads user and its callbacks
        // touch msView and contentLayout.
        getHomeworkFirst();
        return rootView;
    }

    /**
     * 初始化外部数据
     */
    private void initData() {
        KuyuApplication application = KuyuApplication.application;
        // Every request in this class dereferences user, so it must be set here before any request
        // is made.
        user = KuyuApplication.getUser_2();
    }


    /**
     * Looks up the views and registers the listeners; network callbacks and setState use these
     * fields, so this runs before any request.
     */
    protected void initView(View view) {
        contentLayout = (FrameLayout) view.findViewById(R.id.content_view);
        msView = (MultipleStatusView)view.findViewById(R.id.ms_view);
        msView.setOnRetryListener(this);
        buyHomworkLayout = (RelativeLayout) view.findViewById(R.id.rl_buy_homework);
        llBuy = (LinearLayout) view.findViewById(R.id.ll_correcct_again);
        llBuy.setOnClickListener(this);
        layoutHomework = (AudioRecordLayoutHomework) view.findViewById(R.id.audio_layout);
        layoutHomework.setOnRecordListener(this);
        swipeCardsView = (SwipeCardsView) view.findViewById(R.id.swipCardsView);
        swipeCardsView.setCardsSlideListener(new SwipeCardsView.CardsSlideListener() {
            @Override
            public void onShow(int index) {
                curIndex = index;

            }

            @Override
            public void onCardVanish(int index, SwipeCardsView.SlideType slideType) {
                // Only left and right swipes are handled; any other slide type does nothing.
                switch (slideType){
                    case RIGHT:
                    case LEFT:
                        if (mList != null && mList.size() > 0) {
                            // Clears any half-recorded audio and typed text so reply input from
                            // the previous card does not carry over to the next one.
                            resetCommentView();
                            // The vanishing index is the card's position in mList, because the
                            // adapter was built from this same list.
                            HomeworkCard card = mList.get(index);
                            boolean hasCorrection = card.isHasCorrection();
                            // A card without a correction is deleted on the server; a card with
                            // one is kept, praised if flagged, and the activity plays its add
                            // animation.
                            if (!hasCorrection) {
                                deleteHomework(card.getId());
                            } else {
                                if (card.isHasPraised()) {
                                    homeworkPraise(card);
                                }
                                if (!activity.isFinishing()) {
                                    activity.showAddAnim();
                                }
                            }
                            // For example, with 3 cards, the card at index 2 is the last; when it
                            // vanishes the buy layout replaces the empty card stack.
                            if(index == (mList.size() - 1)){
                                setState(TYPE_SHOW_BUY_LAYOUT);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onItemClick(View cardView, int cardPosition) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The record button sits inside the text popup; dismissing the popup returns to voice
            // input, and the dismiss listener toggles the keyboard away.
            case R.id.btn_record:
                try {
                    if (editWindow != null) {
                        editWindow.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_correcct_again:
                // Taps within 1000 ms of the previous one are ignored, so one request is sent
                // instead of several.
                if (ClickCheckUtils.isFastClick(1000)) {
                    return;
                }
                if (activity != null && !NetUtil.isNetworkOk(activity)) {
                    activity.showNetErrorDialog();
                    return;
                }
                // "Y" marks this as a paging request, sent together with the stored pageTime.
                getHomeworkPaging("Y");

                break;
        }
    }

    /**
     * 控制界面状态
     */
    private void setState(int type){
        // Card mode shows the recorder and the cards, and hides the buy layout with INVISIBLE
        // rather than GONE so it keeps its place in the layout; buy mode does the reverse.
        if(type == TYPE_SHOW_CARD){
            layoutHomework.setVisibility(View.VISIBLE);
            swipeCardsView.setVisibility(View.VISIBLE);
            buyHomworkLayout.setVisibility(View.INVISIBLE);
        }else if(type == TYPE_SHOW_BUY_LAYOUT){
            layoutHomework.setVisibility(View.INVISIBLE);
            swipeCardsView.setVisibility(View.INVISIBLE);
            buyHomworkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases audio playback started through MediaPlayerHelper when the fragment is
        // destroyed.
        MediaPlayerHelper.stopAndRelease();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化文本编辑框
     */
    private void initTextReplyWindow() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.text_reply_layout, null);
        // A focusable popup can take keyboard input, and setOutsideTouchable lets a touch outside
        // dismiss it, which also hides the keyboard through the dismiss listener.
        editWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        editWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        editWindow.setOutsideTouchable(true);
        imgRecord = (Button) view.findViewById(R.id.btn_record);
        imgRecord.setOnClickListener(this);
        etReply = (EditText) view.findViewById(R.id.et_reply);
        etReply.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etReply.setSelectAllOnFocus(true);
        etReply.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PHONETIC);
        etReply.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both send and next actions submit the reply; returning false lets the editor
                // continue its default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT) {
                    String strReply = etReply.getText().toString();
                    // Empty text is ignored; otherwise the reply goes to the card at curIndex.
                    if (!TextUtils.isEmpty(strReply)) {
                        HomeworkCard card = mList.get(curIndex);
                        reply(card, TYPE_TEXT_COMMENT, strReply);
                    }
                }
                return false;
            }
        });
    }

    /**
     * 显示文本评论框
     */
    private void showTextReplyWindow() {
        etReply.setFocusable(true);
        etReply.requestFocus();
        editWindow.setFocusable(true);
        // The second setSoftInputMode call replaces the first, so the popup ends up with
        // adjust-resize.
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        editWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        editWindow.showAtLocation(swipeCardsView, Gravity.BOTTOM, 0, 0);
        final InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput opens the keyboard here; the dismiss listener toggles it again so the
        // keyboard closes along with the popup.
        manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        editWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    /**
     * 恢复评论组件默认状态
     */
    private void resetCommentView() {
        // Exceptions from resetting either widget are caught and printed, so a swipe is never
        // interrupted by them.
        try {
            layoutHomework.reset();
            etReply.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAudioClick() {

    }

    /**
     * 录音结束
     * @param duration
     * @param path
     */
    @Override
    public void onFinish(long duration, String path) {
        // The long duration is narrowed to int, and the path is kept in soundUrl for reply to
        // upload.
        this.duration = (int) duration;
        this.soundUrl = path;
        // The recording is sent as a reply to the card on top at the moment recording finishes.
        HomeworkCard card = mList.get(curIndex);
        reply(card, TYPE_SOUND_COMMENT, null);
    }

    /**
     * 切换评论方式
     */
    @Override
    public void onSwitch() {
        showTextReplyWindow();
    }

    /**
     * 更新界面
     * @param mList
     */
    private void updateView(List<HomeworkCard> mList, boolean isFirst, int hasOtherHomeworks) {
        // isFirst is true only when called from getHomeworkFirst; in that case a new adapter is
        // built, while paging results reuse the existing one.
        if(isFirst){//当前是进入页面第一次加载
            if (mList!=null && mList.size() > 0) {
                this.mList.clear();
                this.mList.addAll(mList);
                adapter = new CardHomeworkAdapter(this.mList, getActivity());
                adapter.setOnItemClickListener(this);
                swipeCardsView.setAdapter(adapter);
                setState(TYPE_SHOW_CARD);
            }else{//进入界面即没有数据,默认显示支付
                adapter = new CardHomeworkAdapter(this.mList, getActivity());
                adapter.setOnItemClickListener(this);
                swipeCardsView.setAdapter(adapter);
                // When the server reports 0 other homeworks, the activity switches to page 2;
                // otherwise the buy layout is shown, since 4 equals TYPE_SHOW_BUY_LAYOUT.
                if(hasOtherHomeworks == 0 && !activity.isFinishing()){
                    activity.showPage(2);
                }else{
                    setState(4);
                }
            }
        }else{
            // An empty page makes the same choice between page 2 and the buy layout as an empty
            // first load, and leaves the current cards unchanged.
            if (mList == null || mList.size() <= 0) {
                if(hasOtherHomeworks == 0 && !activity.isFinishing()){
                    activity.showPage(2);
                }else{
                    setState(TYPE_SHOW_BUY_LAYOUT);
                }
            } else {
                this.mList.clear();
                this.mList.addAll(mList);
                adapter.setData(this.mList);
                // Resets the swipe view to position 0, so the first card of the new page is shown
                // on top.
                swipeCardsView.notifyDatasetChanged(0);
                setState(TYPE_SHOW_CARD);
            }
        }



    }

    /*********************************************************************
     * 网络请求相关代码
     **************************************************************************************/

    /**
     * 第一次获取数据
     */
    private void getHomeworkFirst() {
        // "N" marks this as a first, non-paging request, so no pageTime is sent.
        RestClient.getApiService().homeworkListFirst(user.getDeviceid(), user.getVerify(), user.getUserId(), "N", new Callback<HomeworkListWrapper>() {
            @Override
            public void success(HomeworkListWrapper homeworkListWrapper, Response response) {
                msView.closeLoadingView();
                contentLayout.setVisibility(View.VISIBLE);
                // The UI is updated only if the fragment still has a live activity and the
                // response is not null.
                if (getActivity() != null && !getActivity().isFinishing() && null != homeworkListWrapper) {
                    pageTime = homeworkListWrapper.getPage_time();
                    List<HomeworkCard> homeworks = homeworkListWrapper.getHomeworks();
                    //更新界面
                    updateView(homeworks,true, homeworkListWrapper.getHas_other_homeworks());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the content stays hidden and msView switches to state 4112; retry()
                // requests the first page again.
                contentLayout.setVisibility(View.GONE);
                msView.show(4112);
            }
        });
    }

    /**
     * 分页加载数据
     */
    private void getHomeworkPaging(String is_paging) {
        RestClient.getApiService().homeworkListPaging(user.getDeviceid(), user.getVerify(), user.getUserId(), is_paging, pageTime, new Callback<HomeworkListWrapper>() {
            @Override
            public void success(HomeworkListWrapper homeworkListWrapper, Response response) {
                if (getActivity() != null && !getActivity().isFinishing() && null != homeworkListWrapper) {
                    pageTime = homeworkListWrapper.getPage_time();
                    List<HomeworkCard> homeworks = homeworkListWrapper.getHomeworks();
                    //更新界面
                    updateView(homeworks, false, homeworkListWrapper.getHas_other_homeworks());
                }
            }

            // A failed page load is ignored, so the buy layout stays on screen and the button can
            // be tapped again.
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * 删除作业
     */

    public void deleteHomework(String homework_id) {
        // The result is ignored; the card has already left the stack whether or not deletion
        // succeeds.
        RestClient.getApiService().delete_correction(user.getDeviceid(), user.getVerify(), user.getUserId(), homework_id, new Callback<Value>() {
            @Override
            public void success(Value value, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * 评论作业
     * @param card
     */
    private void reply(HomeworkCard card, int type, String content) {
        // Text replies send the content with no file and a sound time of 0; voice replies send no
        // text, plus the recorded file as "mp3" with its duration.
        if (type == TYPE_TEXT_COMMENT) {
            addHomeworkReply(TYPE_TEXT_COMMENT, user.getDeviceid(), user.getVerify(), user.getUserId(), card.getId(), content, 0, null, 0);
        } else  if (type == TYPE_SOUND_COMMENT) {
            addHomeworkReply(TYPE_SOUND_COMMENT, user.getDeviceid(), user.getVerify(), user.getUserId(), card.getId(), null, 0, new TypedFile("mp3", new File(soundUrl)), Math.round(duration));
        }

    }

    /**
     * 回复
     * @param type
     * @param deviceid
     * @param verify
     * @param user_id
     * @param correction_id
     * @param reply_content
     * @param language_reply
     * @param file
     * @param reply_sound_time
     */
    private void addHomeworkReply(final int type, String deviceid, String verify, String user_id, final String correction_id,
                                  String reply_content, int language_reply, TypedFile file, int reply_sound_time) {
        // The read/write timeout is raised to 30 for this upload and set back to 10 in both the
        // success and the failure callback.
        RestClient.setReadWriteTimeout(30);
        RestClient.getApiService().add_homework_reply(deviceid, verify, user_id, correction_id, reply_content, language_reply, file, reply_sound_time, new Callback<Object>() {
            @Override
            public void success(Object object, Response response) {
                RestClient.setReadWriteTimeout(10);
                // The UI is touched only while the activity is not finishing; the voice recorder
                // or the text box is cleared according to the reply type.
                if (!activity.isFinishing()) {
                    if (type == TYPE_SOUND_COMMENT) {
                        layoutHomework.reset();
                    } else {
                        try {
                            etReply.setText("");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The card that was replied to is marked as replied, so a
                    // later swipe keeps it instead of deleting it.
                    for (HomeworkCard card : mList) {
                        if (correction_id.equals(card.getId())) {
                            card.setHasCorrection(true);
                        }
                    }
                    // A success toast is shown only after the reply is accepted and the replied
                    // card has been updated.
                    ImageToast.rightToast(getString(R.string.homework_comment_success));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                RestClient.setReadWriteTimeout(10);
                // On failure only the voice recorder is reset; typed text stays in the box so the
                // user can send it again.
                if (type == TYPE_SOUND_COMMENT) {
                    layoutHomework.reset();
                }
            }
        });
    }

    private void homeworkPraise(HomeworkCard card) {
        RestClient.getApiService().correction_praise(user.getDeviceid(), user.getVerify(), user.getUserId(), card.getId(), new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> integerObjectMap, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    @Override
    public void onPraise(ImageView praiseImg) {
        HomeworkCard card = mList.get(curIndex);
        if (card.isHasPraised()) {
            card.setHasCorrection(true);
        } else {
            card.setHasCorrection(false);
        }
    }

    @Override
    public void retry() {
        // Puts msView back into state 4353, then requests the first page after a 500 ms delay
        // posted on msView.
        if (!activity.isFinishing()) {
            msView.show(4353);
            msView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getHomeworkFirst();
                }
            }, 500);
        }
    }
}
