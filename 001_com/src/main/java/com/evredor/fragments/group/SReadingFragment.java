/*
 * Shows one day's reading passage for a group, with the teacher in a list header, audio playback
 * of the passage and a pull-to-refresh list of members' text or voice follow-ups and their
 * replies. onCreate reads the groupId and sDate arguments and registers for EventBus. onCreateView
 * builds the views and then calls initData, which resolves the teacher, fetches the reading for
 * the date and, when it has content, stores readingId and loads the first page of follow-ups; a
 * RefreshReadingEvent swaps the date and repeats this. The fields following_id, otherNickName,
 * otherUserid, commentId, following and readingItem are shared by the tap callbacks, the text
 * sender and the voice sender, and they pick the target of the next send: all empty posts a new
 * follow-up on the reading, a following_id replies to that follow-up, and a commentId as well
 * replies to one comment inside it. createdTime is the paging cursor, the created_time of the last
 * loaded follow-up.
 */
package com.evredor.fragments.group;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evredor.DB.Engine.GroupEngine;
import com.evredor.DB.Mapping.Group.JoinGroup;
import com.evredor.DB.Mapping.Learning.AudioMaterial;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.LanguageEntry;
import com.evredor.Rest.Model.User.LocationNames;
import com.evredor.Rest.Model.group.Following;
import com.evredor.Rest.Model.group.FollowingComment;
import com.evredor.Rest.Model.group.FollowingReading;
import com.evredor.Rest.Model.group.FollowingsWrapper;
import com.evredor.Rest.Model.group.HAuthor;
import com.evredor.Rest.Model.group.ReadingComment;
import com.evredor.Rest.Model.group.ReadingInfoWrapper;
import com.evredor.Rest.Model.group.UserInfo;
import com.evredor.Rest.RestClient;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.adapter.FollowingReadingAdapter;
import com.evredor.bean.event.RefreshReadingEvent;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MediaPlayerUtils;
import com.evredor.utils.RefreshUtil;
import com.evredor.utils.SysUtils;
import com.evredor.utils.UploadQiniuUtils;
import com.evredor.view.AudioSendLayout;
import com.evredor.view.ChatInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * 阅读中心
 */

public class SReadingFragment extends AbstractBaseFragment implements View.OnClickListener {
    /**
     * Written to KuyuApplication.curPageName each time the view is created.
     */
    public static final String PAGE_NAME = "Y36";

    private PullToRefreshListView listView;
    private Context mContext;
    private User user;
    private View llHeader;
    private ImageView ivHead;
    private TextView tvNickName, tvTime, tvContent, tvCountry, tvCity, tvPlay, tvRespeak;
    /**
     * An empty readingId means no reading is loaded; sending text or voice, loadMore and refresh
     * all check it before calling the server. content holds the last trimmed text taken from the
     * input box.
     */
    private String readingId = "", teacherName, teacherCountry, teacherCity, teacherImage, content = "";
    private JoinGroup joinGroup;
    private String date, groupName, groupid;
    private String soundUrl = "";

    private MediaPlayer mediaPlayer = null;
    private MediaPlayerUtils mMediaPlayer;
    private InputMethodManager mIMM;
    private Button btRecord, btPlay, btReSpeak;
    private ImageView imgRespeak, imgPlay;
    private View rlPlay, rlRespeak;
    private EditText etInput;

    /**
     * Input mode: 1 after setTextInputMode, 2 after setVoiceInputMode, 3 set by a re-speak click
     * just before it falls through to the record branch, 0 before any of these; the record button
     * and the input's touch listener branch on it.
     */
    private int type = 0;
    private Bundle bundle;
    private int state;
    private String lessonCode, lancode;
    private long times;

    private AudioSendLayout audioSendLayout;

    private FollowingReadingAdapter adapter;
    /**
     * Holds the last follow-up page received; the shown code only writes it.
     */
    private FollowingsWrapper followingsWrapper1 = null;
    /**
     * Together with otherNickName, otherUserid and commentId this picks where the next text or
     * voice message goes; each is filled by setComment or setComment2 and reset to "" after a
     * send.
     */
    private String following_id = "";
    private LinearLayout header;
    private LinearLayout footerView;
    private String otherNickName = "";
    private String otherUserid = "";
    private ReadingComment readingItem;
    private ChatInputLayout chatInputLayout;
    /**
     * Paging cursor in seconds, the created_time of the last follow-up shown; get_following_list
     * resets it to 0 for the first page and loadMore passes it to fetch the next one.
     */
    private long createdTime = 0;
    /**
     * Runs the delayed refresh and the delayed opening of the record panel; onDestroy removes its
     * pending callbacks so neither runs after the fragment is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    /**
     * Backs only the first adapter built in initView; every later load builds a new adapter on the
     * list from the response, so this list stops being the one shown.
     */
    private List<Following> followings = new ArrayList<Following>();
    /**
     * Called by the adapter when the user taps to comment on a follow-up (position) or on one
     * comment inside it (position, position2). Each switches to text input, records the target,
     * then scrolls after 300 ms; the + 2 skips rows that the ListView places before the adapter
     * items, such as the llHeader header view.
     */
    private FollowingReadingAdapter.OnClickCallBack mFRAOnClickCallBack = new FollowingReadingAdapter.OnClickCallBack() {
        @Override
        public void onclickComment(final int position) {
            setTextInputMode();
            setComment(position);
            listView.getRefreshableView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.getRefreshableView().smoothScrollToPosition(position + 2);
                }
            }, 300);
        }

        @Override
        public void onclickComment2(final int position, final int position2) {
            setTextInputMode();
            setComment2(position, position2);
            listView.getRefreshableView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.getRefreshableView().smoothScrollToPosition(position + 2);
                }
            }, 300);
        }
    };
    /**
     * The follow-up picked by the last tap; addReply appends new replies to its comment list, so a
     * reply can only be shown after setComment or setComment2 has set it.
     */
    private Following following;
    /**
     * Non-empty only after setComment2; it makes the reply go to that comment, and addReply then
     * links the new item to readingItem's author.
     */
    private String commentId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // bundle is used without a null check, so the fragment must be created with arguments;
        // missing keys fall back to "".
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        bundle = getArguments();
        groupName = "";
        groupid = bundle.getString("groupId", "");
        date = bundle.getString("sDate", "");
        mContext = this.getActivity();
        // Checking first keeps a second onCreate on the same instance from registering twice,
        // which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fm_student_reading, container, false);
        // initView must run first because initData writes into the header views it looks up.
        initView(view);
        initData();
        KuyuApplication.curPageName = PAGE_NAME;
        return view;
    }

    /**
     * 刷新数据
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReadingEvent event) {
        // The event's message is taken as the new date in the same form as the sDate argument;
        // initData then reloads the teacher, the reading and its follow-ups for that day.
        date = event.message;
        initData();
    }

    /**
     * Finds the list, header, input and record views and wires the refresh, send and record
     * listeners. The header view is added before the adapter is set, which older ListView versions
     * require.
     */
    @Override
    protected void initView(View rootView) {
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);
        llHeader = LayoutInflater.from(getActivity()).inflate(
                R.layout.header_reading_list, null);
        listView.getRefreshableView().addHeaderView(llHeader);

        // Mode.BOTH enables both gestures: pulling down runs refreshData and pulling up runs
        // loadMore.
        new RefreshUtil().initListView(getActivity(), PullToRefreshBase.Mode.BOTH, listView);
        adapter = new FollowingReadingAdapter(getActivity(), followings, mFRAOnClickCallBack);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // This 500 ms delay is followed by another 500 ms inside refreshData, so a
                // pull-down reaches the server about one second later.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMore();
                    }
                }, 500);
                // loadMore's callbacks never end the pull-up indicator, so it is closed here at
                // once, before the delayed load has even started.
                if (listView.isRefreshing()) {
                    listView.onRefreshComplete();
                }
            }
        });
        audioSendLayout = (AudioSendLayout) rootView.findViewById(R.id.audio_layout);
        audioSendLayout.setOnRecordListener(mRecordCallback);
        // 180 * 1000 = 180000 ms, so a recording is capped at three minutes.
        audioSendLayout.setMaxSoundLength(180 * 1000);
        ivHead = (ImageView) llHeader.findViewById(R.id.iv_head);
        tvNickName = (TextView) llHeader.findViewById(R.id.tv_nick_name);
        tvCountry = (TextView) llHeader.findViewById(R.id.tv_country_name);
        tvTime = (TextView) llHeader.findViewById(R.id.tv_time);
        tvContent = (TextView) llHeader.findViewById(R.id.tv_content);
        header = (LinearLayout) llHeader.findViewById(R.id.ll_header);
        ivHead.setOnClickListener(this);
        rlPlay = rootView.findViewById(R.id.rl_play);
        tvPlay = (TextView) rootView.findViewById(R.id.tv_play);
        imgPlay = (ImageView) rootView.findViewById(R.id.img_play);
        String str1 = getString(R.string.play);
        String str2 = getString(R.string.pause);
        // The label switches between the play and pause strings; fixing the minimum width to the
        // longer pause text keeps the control from changing size when it toggles.
        if (str1.length() < str2.length()) {
            tvPlay.setMinWidth((int) tvPlay.getPaint().measureText(str2));
        }
        tvPlay.setText(str1);
        rlRespeak = rootView.findViewById(R.id.rl_respeak);
        btRecord = (Button) rootView.findViewById(R.id.btn_record);
        rlPlay.setOnClickListener(this);
        rlRespeak.setOnClickListener(this);
        btRecord.setOnClickListener(this);
        footerView = (LinearLayout) rootView.findViewById(R.id.rl_footer);
        etInput = (EditText) rootView.findViewById(R.id.e1);
        etInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etInput.setInputType(192);
        etInput.setOnClickListener(this);
        // Returning false lets the EditText still handle the touch for focus and cursor placement;
        // the listener only forces text mode first when another mode is active.
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                if (type != 1)
                    setTextInputMode();
                return false;
            }

        });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
                // Read before the action check, so content changes on every editor action, not
                // only on send.
                content = arg0.getText().toString().trim();
                boolean ret = false;
                if (arg1 == EditorInfo.IME_ACTION_SEND) {
                    etInput.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the IME is active and a focused view
                    // exists, since its window token is needed.
                    if (imm.isActive() && getActivity().getCurrentFocus() != null) {
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Without a reading there is nothing to attach text to, so the typed text is
                    // simply cleared.
                    if (!TextUtils.isEmpty(readingId)) {
                        // All three target fields empty means a new top-level follow-up on the
                        // reading; otherwise the text is a reply to the follow-up in following_id.
                        if (TextUtils.isEmpty(following_id) && TextUtils.isEmpty(otherNickName) && TextUtils.isEmpty(otherUserid)) {
                            // Text follow-up: the message is sent with a sound time of 0 and no
                            // file.
                            RestClient.getApiService().following_reading(user.getDeviceid(), user.getVerify(), user.getUserId(),
                                    readingId, content, 0, null, "", new Callback<FollowingReading>() {
                                        @Override
                                        public void success(FollowingReading followingReading, Response response) {
                                            // A detached fragment or an empty body leaves nothing to show.
                                            if (getActivity() == null || !isAdded() || followingReading == null) {
                                                return;
                                            }
                                            if (followingReading.isSuccess()) {
                                                Toast.makeText(KuyuApplication.application, getContext().getString(R.string.Sent), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(KuyuApplication.application, getContext().getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                            }
                                            // Adds the text to the list at once using the id from
                                            // the response, without reloading, then clears the
                                            // target so the next send starts as a new follow-up
                                            // again.
                                            addDataText(followingReading.getFollowing_id(), content);
                                            otherNickName = "";
                                            following_id = "";
                                            otherUserid = "";
                                            commentId = "";
                                            etInput.setText("");
                                        }

                                        @Override
                                        public void failure(RetrofitError error) {

                                        }
                                    });
                        } else {
                            // Strips the "@nickname" prefix placed by setComment2: "@Ann hello"
                            // loses its first "@" and then every "Ann", leaving " hello"; the
                            // result is not trimmed again.
                            content = content.replaceFirst("@", "").replace(otherNickName, "");
                            Callback<FollowingComment> callback = new Callback<FollowingComment>() {
                                @Override
                                public void success(FollowingComment followingReading, Response response) {
                                    // Any exception thrown while updating the list or the input is
                                    // caught and dropped, so the callback cannot crash the app.
                                    try {
                                        if (followingReading != null) {
                                            if (followingReading.isSuccess()) {
                                                Toast.makeText(KuyuApplication.application, getContext().getString(R.string.Sent), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(KuyuApplication.application, getContext().getString(R.string.fail), Toast.LENGTH_SHORT).show();
                                            }
                                            // addReplyText reads following_id, and addReply reads
                                            // commentId and following, so this call must come
                                            // before the fields are cleared on the next lines.
                                            addReplyText(followingReading.getId(), content);
                                            otherNickName = "";
                                            following_id = "";
                                            otherUserid = "";
                                            commentId = "";
                                            etInput.setText("");
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {

                                }
                            };
                            // A set commentId selects the overload that sends it, making the text
                            // a reply to that comment instead of to the follow-up.
                            if (!TextUtils.isEmpty(commentId)) {
                                RestClient.getApiService().following_comment(user.getDeviceid(), user.getVerify(), user.getUserId(),
                                        following_id, content, 0, null, commentId, callback);
                            } else {
                                RestClient.getApiService().following_comment(user.getDeviceid(), user.getVerify(), user.getUserId(),
                                        following_id, content, 0, null, callback);
                            }
                        }
                    } else {
                        etInput.setText("");
                    }
                    // Only the send action is consumed; returning false for other actions leaves
                    // them to the default handling.
                    ret = true;
                }
                return ret;
            }
        });
    }

    /**
     * Builds a local text follow-up and hands it to addData, which fills in the author and time.
     */
    private void addDataText(String following_id, String comment) {
        Following following = new Following();
        following.setFollowing_id(following_id);
        following.setComment(comment);
        addData(following);
    }

    /**
     * Voice version of addDataText; url and time come from the upload response and the recorder.
     */
    private void addDataUrl(String following_id, String url, int time) {
        Following following = new Following();
        following.setFollowing_id(following_id);
        following.setSound_url(url);
        following.setSound_time(time);
        addData(following);
    }

    /**
     * Takes following_id from the field, not a parameter, so it must run while the target is still
     * set.
     */
    private void addReplyText(String id, String comment) {
        ReadingComment item = new ReadingComment();
        item.setId(id);
        item.setMessage(comment);
        item.setFollowing_id(following_id);
        addReply(item);
    }

    private void addReplyUrl(String id, String url, int time) {
        ReadingComment item = new ReadingComment();
        item.setId(id);
        item.setSound_url(url);
        item.setSound_time(time);
        item.setFollowing_id(following_id);
        addReply(item);
    }

    /**
     * Marks the reply as written by the current user and stamps it with the current time in
     * seconds (milliseconds / 1000, cast to int). When commentId is set it also records
     * readingItem's author as the recipient. The item is added to the comment list of `following`,
     * which came from the adapter, so notifyDataSetChanged makes it visible without a reload.
     */
    private void addReply(ReadingComment item) {
        UserInfo author = new UserInfo();
        User user = KuyuApplication.getUser_2();
        author.setUser_id(KuyuApplication.getUserId_2());
        author.setNickname(user.getUsername());
        author.setPhoto(user.getPhoto());
        item.setUser_info(author);
        item.setCreated_time((int) (System.currentTimeMillis() / 1000));
        if (!TextUtils.isEmpty(commentId)) {
            item.setComment_id(commentId);
            item.setTo_user_info(readingItem.getUser_info());
        }
        following.getComment_lists().add(item);
        adapter.notifyDataSetChanged();

    }

    /**
     * Builds the author block of a local follow-up from the logged-in user. City and country names
     * are stored only under the key for the current language, and an unknown language uses the en
     * field. An empty comment list is attached so replies can be appended later, and
     * adapter.updateData inserts the item.
     */
    private void addData(Following following) {
        HAuthor author = new HAuthor();
        User user = KuyuApplication.getUser_2();
        author.setUser_id(KuyuApplication.getUserId_2());
        author.setNickname(user.getUsername());
        author.setPhoto(user.getPhoto());
        following.sethAuthor(author);
        LocationNames locationNames = new LocationNames();
        LanguageEntry cityNames = new LanguageEntry();
        LanguageEntry countryNames = new LanguageEntry();
        switch (SysUtils.getLang()) {
            case "zh":
                cityNames.setZh(user.getCity_name());
                countryNames.setZh(user.getCountry_name());
                break;
            case "en":
                cityNames.setEn(user.getCity_name());
                countryNames.setEn(user.getCountry_name());
                break;
            case "ja":
                cityNames.setJa(user.getCity_name());
                countryNames.setJa(user.getCountry_name());
                break;
            case "ar":
                cityNames.setAr(user.getCity_name());
                countryNames.setAr(user.getCountry_name());
                break;
            default:
                cityNames.setEn(user.getCity_name());
                countryNames.setEn(user.getCountry_name());
                break;
        }
        locationNames.setCity_names(cityNames);
        locationNames.setCountry_names(countryNames);
        author.setLocation_names(locationNames);
        List<ReadingComment> comments = new ArrayList<ReadingComment>();
        following.setComment_lists(comments);
        following.setCreated_time((int) (System.currentTimeMillis() / 1000));
        // If no page has been loaded yet, the cursor is set to now, so a later loadMore has a
        // starting point.
        if (createdTime == 0) {
            createdTime = System.currentTimeMillis() / 1000;
        }
        adapter.updateData(following);
    }

    /**
     * Targets a follow-up: it keeps the item for addReply, copies its id and author, and clears
     * commentId so the reply goes to the follow-up itself; a position of -1 is ignored.
     */
    private void setComment(int position) {
        if (position > -1) {
            following = (Following) adapter.getItem(position);

            following_id = ((Following) adapter.getItem(position)).getFollowing_id();
            otherNickName = ((Following) adapter.getItem(position)).gethAuthor().getNickname();
            otherUserid = ((Following) adapter.getItem(position)).gethAuthor().getUser_id();
            commentId = "";
        }
    }

    /**
     * Targets one comment inside a follow-up: it stores that comment as readingItem and its id as
     * commentId, and prefills the input with "@" plus the commenter's nickname with the cursor at
     * the end. The sender strips this prefix again before sending.
     */
    private void setComment2(int position, int position2) {
        if (position > -1 && position2 > -1) {
            following = (Following) adapter.getItem(position);
            readingItem = ((Following) adapter.getItem(position)).getComment_lists().get(position2);
            otherNickName = ((Following) adapter.getItem(position)).getComment_lists().get(position2).getUser_info().getNickname();
            etInput.setText("@" + ((Following) adapter.getItem(position)).getComment_lists().get(position2).getUser_info().getNickname());
            etInput.setSelection(etInput.getText().length());
            following_id = ((Following) adapter.getItem(position)).getFollowing_id();
            commentId = ((Following) adapter.getItem(position)).getComment_lists().get(position2).getId();
        }
    }

    /**
     * Fetches the page after the cursor and appends it through adapter.updateList. For example, if
     * the last item shown has created_time 500, 500 is sent, and the new page's last created_time
     * becomes the next cursor. An empty page changes nothing, and with no reading no request is
     * made.
     */
    private void loadMore() {
        if (!TextUtils.isEmpty(readingId)) {
            RestClient.getApiService().get_following_list(user.getDeviceid(), user.getVerify(), user.getUserId(), readingId, createdTime, 0, new Callback<FollowingsWrapper>() {
                @Override
                public void success(FollowingsWrapper followingsWrapper, Response response) {
                    if (followingsWrapper != null && followingsWrapper.getFollowings().size() > 0) {
                        followingsWrapper1 = followingsWrapper;

                        createdTime = followingsWrapper.getFollowings().get(followingsWrapper.getFollowings().size() - 1).getCreated_time();
                        adapter.updateList(followingsWrapper);
                    }
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    @Override
    protected void initData() {
        initTeacher();
        if (!TextUtils.isEmpty(date)) {
            tvTime.setText(DateUtils.getDateFormatM(DateUtils.getDateFormat2(date)));
            tvNickName.setText(teacherName);
            if (!TextUtils.isEmpty(teacherImage)) {
                ImageLoader.show(getActivity(), Uri.parse(teacherImage), ivHead, false);
            }
            tvCountry.setText(teacherCity + "," + teacherCountry);
            RestClient.getApiService().get_the_reading(user.getDeviceid(), user.getVerify(), user.getUserId(), groupid,
                    date, new Callback<ReadingInfoWrapper>() {
                        @Override
                        public void success(ReadingInfoWrapper readingInfoWrapper,
                                            Response response) {
                            // An empty content string means there is no reading that day. The play
                            // and re-speak controls are hidden, and readingId is cleared, so
                            // replies, paging and refresh stay off.
                            if (TextUtils.isEmpty(readingInfoWrapper.getReadingInfo().getContent())) {
                                readingId = "";
                                tvContent.setText(R.string.teacher_lazy_today);
                                rlPlay.setVisibility(View.GONE);
                                rlRespeak.setVisibility(View.GONE);
                            } else {
                                rlPlay.setVisibility(View.VISIBLE);
                                rlRespeak.setVisibility(View.VISIBLE);
                                tvContent.setText(readingInfoWrapper
                                        .getReadingInfo().getContent());
                                soundUrl = readingInfoWrapper.getReadingInfo()
                                        .getSound_url();
                                readingId = readingInfoWrapper.getReadingInfo().getReading_id();
                                // Loads follow-ups only after readingId is stored, since that id
                                // is what the follow-up list and every send need.
                                get_following_list(readingId);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {

                        }
                    });
        }
    }

    /**
     * Takes the teacher from the locally stored group membership for this group and user. With no
     * membership record the current user is shown instead, and tapping the avatar then opens the
     * current user's profile.
     */
    private void initTeacher() {
        joinGroup = GroupEngine.getJoinGroup(groupid, user.getUserId());
        if (joinGroup != null) {
            teacherName = joinGroup.getTeachername();
            teacherImage = joinGroup.getTeacherimage();
            teacherCity = joinGroup.getTeachercity();
            teacherCountry = joinGroup.getTeachercountry();
        } else {
            teacherName = user.getUsername();
            teacherImage = user.getPhoto();
            teacherCity = user.getCity_name();
            teacherCountry = user.getCountry_name();
        }
    }

    private void get_following_list(String readingId) {
        // Resetting the cursor makes this load the newest page. On success it always replaces the
        // adapter, even with an empty list, so items from a previous date are cleared. The
        // `adapter` field then points at the new adapter, which the tap callbacks read from.
        createdTime = 0;
        RestClient.getApiService().get_following_list(user.getDeviceid(), user.getVerify(), user.getUserId(), readingId, createdTime, 0, new Callback<FollowingsWrapper>() {
            @Override
            public void success(FollowingsWrapper followingsWrapper, Response response) {
                followingsWrapper1 = followingsWrapper;
                List<Following> list = new ArrayList<Following>();
                if (followingsWrapper != null && followingsWrapper.getFollowings().size() > 0) {
                    createdTime = followingsWrapper.getFollowings().get(followingsWrapper.getFollowings().size() - 1).getCreated_time();
                    list = followingsWrapper.getFollowings();
                }
                if (mContext != null) {
                    adapter = new FollowingReadingAdapter(mContext, list, mFRAOnClickCallBack);
                    listView.setAdapter(adapter);
                }
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    /**
     * Waits 500 ms on the handler, so onDestroy can cancel a refresh that has not yet started.
     */
    public void refreshData() {
        handler.postDelayed(refreshRunnable(), 500);
    }

    @NonNull
    private Runnable refreshRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(readingId)) {
                    RestClient.getApiService().get_following_list(user.getDeviceid(), user.getVerify(), user.getUserId(), readingId, 0, 0, new Callback<FollowingsWrapper>() {
                        @Override
                        public void success(FollowingsWrapper followingsWrapper, Response response) {
                            if (followingsWrapper != null && followingsWrapper.getFollowings().size() > 0) {
                                followingsWrapper1 = followingsWrapper;
                                if (mContext == null) {
                                    return;
                                }
                                adapter = new FollowingReadingAdapter(mContext, followingsWrapper.getFollowings(), mFRAOnClickCallBack);
                                createdTime = followingsWrapper.getFollowings().get(followingsWrapper.getFollowings().size() - 1).getCreated_time();
                                listView.setAdapter(adapter);
                            }
                            if (listView.isRefreshing()) {
                                listView.onRefreshComplete();
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            if (listView.isRefreshing()) {
                                listView.onRefreshComplete();
                            }
                        }
                    });
                } else {
                    if (listView.isRefreshing()) {
                        listView.onRefreshComplete();
                    }
                }
            }
        };
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_head:
                intent = new Intent(mContext, UserInfoDetailsActivity.class);
                if (joinGroup != null) {
                    intent.putExtra("other_user_id", joinGroup.getTeacherid());
                    mContext.startActivity(intent);
                } else {
                    intent.putExtra("other_user_id", user.getUserId());
                    mContext.startActivity(intent);
                }
                break;
            case R.id.et_content:
                setTextInputMode();
                break;
            // There is no break here on purpose: re-speak sets type 3 and clears following_id and
            // commentId, then falls into the record branch, which clears the input and opens the
            // recorder. add_reply branches on following_id alone, so the recording becomes a new
            // follow-up.
            case R.id.rl_respeak:
                type = 3;
                following_id = "";
                commentId = "";
            case R.id.btn_record:
                // The record button toggles: from voice mode (2) it goes back to the keyboard;
                // from any other mode it opens the recorder.
                if (type == 2) {
                    setTextInputMode();
                } else if (type == 3) {
                    etInput.setText("");
                    setVoiceInputMode();
                } else {
                    setVoiceInputMode();
                }
                break;
            case R.id.rl_play:
                mediaPlayer(soundUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the player helper on first use; its callbacks switch the label and icon between play
     * and pause. A tap while playing stops playback, and any other tap plays path. With no reading
     * loaded, soundUrl stays "", but the play control is hidden in that case.
     */
    protected void mediaPlayer(String path) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayerUtils(new MediaPlayerUtils.CallBack() {
                @Override
                public void onPlay() {
                    tvPlay.setText(R.string.pause);
                    imgPlay.setImageResource(R.drawable.ic_pause);
                }

                @Override
                public void onStop() {
                    tvPlay.setText(R.string.play);
                    imgPlay.setImageResource(R.drawable.iv_play);
                }

                @Override
                public void onErro() {
                    tvPlay.setText(R.string.play);
                    imgPlay.setImageResource(R.drawable.iv_play);
                }
            });
        }
        if (mMediaPlayer.isRepetition() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stopPresent();
        } else {
            mMediaPlayer.play(getContext(), path);
        }
    }

    private void setTextInputMode() {
        // The record panel is hidden before the keyboard is shown, so the two never share the
        // space under the list.
        type = 1;
        hidePopupRecord();
        showKeyBoard();
    }

    private void setVoiceInputMode() {
        type = 2;
        // The keyboard is hidden first, and the panel is shown 200 ms later on the handler.
        hideKeyBoard();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPopupRecord();
            }
        }, 200);
    }

    public void showKeyBoard() {// 显示键盘，并定位输入焦点在文本对话框中
        // The record button shows the voice icon while typing and the keyboard icon while
        // recording (see showPopupRecord), so it always points to the other mode.
        btRecord.setBackgroundResource(R.drawable.voice_new);

        etInput.requestFocus();
        if (mIMM == null) {
            mIMM = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // 设置键盘可见
        mIMM.showSoftInput(etInput, 0);
    }

    /**
     * Returns the result from the IME, or true if no IME was ever obtained. getCurrentFocus can be
     * null after clearFocus; any exception from that is caught, and true is returned.
     */
    public boolean hideKeyBoard() {// 收起键盘
        etInput.clearFocus();

        try {
            if (mIMM != null) {
                boolean result = mIMM.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(), 0);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    private void showPopupRecord() {
        btRecord.setBackgroundResource(R.drawable.keyboard);
        showAudioLayout(audioSendLayout);
    }


    private void hidePopupRecord() {
        hideAudioLayout(audioSendLayout);
    }


    /**
     * Slides the panel up from one full panel height below its place to its place over 100 ms.
     */
    private void showAudioLayout(AudioSendLayout audioSenderLayout) {
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.0F);
        mShowAction.setDuration(100);
        audioSenderLayout.startAnimation(mShowAction);
        audioSenderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the panel down by its own height over 100 ms and sets it to GONE at the same time.
     */
    private void hideAudioLayout(AudioSendLayout audioSenderLayout) {
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF,
                0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 1.0F);
        mHiddenAction.setDuration(100);
        audioSenderLayout.startAnimation(mHiddenAction);
        audioSenderLayout.setVisibility(View.GONE);
    }

    /**
     * Called with the recorder's duration and file path; it resets and hides the panel first.
     * Without a reading the recording is dropped. With no target it is posted as a new follow-up.
     * With a target it is sent as a reply, and the file is also handed to the upload helper as an
     * AudioMaterial; upload errors are only logged.
     */
    public void sendSoundPopup(int time, String fileName) {
        audioSendLayout.reset();
        hideAudioLayout(audioSendLayout);
        if (!TextUtils.isEmpty(readingId)) {
            if (TextUtils.isEmpty(following_id) && TextUtils.isEmpty(otherNickName) && TextUtils.isEmpty(otherUserid)) {
                add_reply(time, fileName, "");
            } else {
                add_reply(time, fileName, otherUserid);
                if (fileName != null) {
                    try {
                        UploadQiniuUtils uploadQiniuUtils = UploadQiniuUtils.getUploadQiniuUtils();
                        AudioMaterial audioMaterial = new AudioMaterial(user.getUserId(), "", "", fileName, DateUtils.getDetailTime(), "", "");
                        uploadQiniuUtils.uploadToQiniu(audioMaterial);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends the recording as a multipart TypedFile whose mime type argument is ".mp3". An empty
     * following_id posts a new follow-up on the reading. Otherwise it posts a comment on that
     * follow-up, adding commentId when one is set.
     */
    private void add_reply(final int time, String filePath, String otherUserId) {
        if (TextUtils.isEmpty(following_id)) {
            RestClient.getApiService().following_reading(user.getDeviceid(), user.getVerify(), user.getUserId(), readingId, "", time, new TypedFile(".mp3", new File(filePath)), "", new Callback<FollowingReading>() {
                @Override
                public void success(FollowingReading followingReading, Response response) {
                    if (getActivity() == null || !isAdded()) {
                        return;
                    }
                    // A null body still counts as a failure for the toast, but only a non-null
                    // body adds the voice item to the list.
                    if (followingReading != null && followingReading.isSuccess()) {
                        Toast.makeText(getActivity(), getString(R.string.Sent), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                    }
                    if (followingReading != null) {
                        addDataUrl(followingReading.getFollowing_id(), followingReading.getSound_url(), time);
                    }
                    otherNickName = "";
                    following_id = "";
                    otherUserid = "";
                    etInput.setText("");
                }

                @Override
                public void failure(RetrofitError error) {
                    otherNickName = "";
                    following_id = "";
                    otherUserid = "";
                    etInput.setText("");
                    hideAll();
                }
            });
        } else {
            Callback<FollowingComment> callback = new Callback<FollowingComment>() {
                @Override
                public void success(FollowingComment followingReading, Response response) {
                    // A detached fragment or an empty body leaves nothing to show.
                    if (getActivity() == null || !isAdded() || followingReading == null) {
                        return;
                    }
                    if (followingReading.isSuccess()) {
                        Toast.makeText(KuyuApplication.application, getString(R.string.Sent), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(KuyuApplication.application, getString(R.string.fail), Toast.LENGTH_SHORT).show();
                    }
                    // As with text, this must run before the fields are cleared, since addReplyUrl
                    // and addReply read following_id, commentId and following.
                    addReplyUrl(followingReading.getId(), followingReading.getSound_url(), time);
                    otherNickName = "";
                    following_id = "";
                    otherUserid = "";
                    commentId = "";
                    etInput.setText("");
                }

                @Override
                public void failure(RetrofitError error) {
                    otherNickName = "";
                    following_id = "";
                    otherUserid = "";
                    etInput.setText("");
                    hideAll();
                }
            };
            if (!TextUtils.isEmpty(commentId)) {
                RestClient.getApiService().following_comment(user.getDeviceid(), user.getVerify(), user.getUserId(),
                        following_id, time, new TypedFile(".mp3", new File(filePath)), commentId, callback);
            } else {
                RestClient.getApiService().following_comment(user.getDeviceid(), user.getVerify(), user.getUserId(),
                        following_id, time, new TypedFile(".mp3", new File(filePath)), callback);
            }
        }
    }

    /**
     * Closes both inputs; the returned true carries no information.
     */
    private boolean hideAll() {
        hideKeyBoard();
        hidePopupRecord();
        return true;
    }

    /**
     * Handles a finished recording: if the file exists, it sends it through sendSoundPopup and
     * hands the file to the upload helper as an AudioMaterial. The duration is cast from long to
     * int. mPath only records the last path, or "" after a delete.
     */
    private AudioSendLayout.onRecordListener mRecordCallback = new AudioSendLayout.onRecordListener() {
        String mPath;

        @Override
        public void onFinish(long time, String path) {
            File file = new File(path);
            if (file.exists()) {
                sendSoundPopup((int) time, path);
                mPath = path;

                if (path != null) {
                    try {
                        UploadQiniuUtils uploadQiniuUtils = UploadQiniuUtils.getUploadQiniuUtils();
                        AudioMaterial audioMaterial = new AudioMaterial(user.getUserId(), "", "", path, DateUtils.getDetailTime(), "", "");
                        uploadQiniuUtils.uploadToQiniu(audioMaterial);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onDelete() {
            mPath = "";
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    public void onStop() {
        MediaPlayerUtils.releasePresent();
        super.onStop();
    }

    /**
     * Exposes state to callers outside the fragment: the group membership record, the date and
     * content views in the header, and the current readingId ("" when there is no reading).
     */
    public JoinGroup getJoinGroup() {
        return joinGroup;
    }

    public TextView getTvTime() {
        return tvTime;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public String getReadingId() {
        return readingId;
    }
}
