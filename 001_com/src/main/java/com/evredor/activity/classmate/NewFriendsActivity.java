/*
 * Shows the IM system conversation "sysfrdreq", which holds friend requests, as a list and lets
 * the user accept them or clear them all. init loads up to 20 messages from the conversation's
 * loader and marks the conversation read. It then keeps the list current through a message
 * listener and a contact profile listener, and both are removed again in onDestroy. Accepting a
 * request first acks it through the IM contact service and, only on success, updates the message
 * and reports the new friend to the app's REST backend. A small audio icon mirrors
 * PlayMusicService's playing state, in onResume and on each MusicStopEvent.
 */
package com.evredor.activity.classmate;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.IYWMessageListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.presenter.contact.IContactProfileUpdateListener;
import com.alibaba.mobileim.gingko.presenter.contact.YWContactManagerImpl;
import com.alibaba.mobileim.lib.model.message.YWSystemMessage;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.im.ContactSystemMessageAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.im.LoginSampleHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 新朋友页面
 */
public class NewFriendsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in init by the list the conversation's loader returns; refreshAdapter and
     * doPreloadContactProfiles read whatever this field refers to at that time.
     */
    private List<YWMessage> mList = new ArrayList<YWMessage>();
    /**
     * Bound to the main looper so adapter updates posted from IM callbacks run on the UI thread,
     * whatever thread the callback came in on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private ImageView imgBack;
    private TextView tvClearRequest;
    private ListView mListView;
    private YWConversation mConversation;
    private ContactSystemMessageAdapter mAdapter;
    private YWIMKit imKit;
    private IContactProfileUpdateListener mContactProfileUpdateListener;
    /**
     * Author ids of the loaded requests, rebuilt by doPreloadContactProfiles; the profile listener
     * redraws only for ids in this set.
     */
    private Set<String> mContactUserIdSet = new HashSet<String>();
    private View emptyView;
    private ImageView imgAudio;
    private KuyuApplication app;
    private User user;
    /**
     * Taken from imgAudio's drawable and started or stopped to follow whether the music service is
     * playing.
     */
    private AnimationDrawable animationDrawable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_contact_activity_system_message);
        initData();
        init();
        // Needed for the MusicStopEvent subscriber; unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initData(){
        app =KuyuApplication.application;
        user =KuyuApplication.getUser_2();
    }

    private void init(){
        imgAudio =(ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);

        // The cast holds only because audio_anim was set as the image just above; any other
        // drawable would throw ClassCastException here.
        animationDrawable =(AnimationDrawable)imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Show type 0 opens CardDetailsActivity, and any other value opens
                // NewCardDetailActivity.
                if(PlayMusicService.getShowType()==0){
                    intent =new Intent(NewFriendsActivity.this, CardDetailsActivity.class);
                }else {
                    intent=new Intent(NewFriendsActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
        emptyView = findViewById(R.id.empty_layout);
        imgBack =(ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        tvClearRequest =(TextView) findViewById(R.id.tv_clear);
        tvClearRequest.setOnClickListener(this);

        mListView = (ListView) findViewById(R.id.message_list);
        // Binds an adapter to the still empty list so the view has one even when no IM kit is
        // available.
        mAdapter = new ContactSystemMessageAdapter(this, mList);
        mListView.setAdapter(mAdapter);

        imKit = LoginSampleHelper.getInstance().getIMKit();
        if (imKit != null) {
            // Looked up by its fixed id and may be null; the checks below allow for that.
            mConversation = imKit.getConversationService().getCustomConversationByConversationId("sysfrdreq");
            // The listener object must exist before addListeners registers it.
            initContactProfileUpdateListener();
            addListeners();
            if (mConversation != null && mConversation.getMessageLoader() != null) {
                // Loads at most 20 messages; from here mList refers to the loader's list, not the
                // one created with the field.
                mList = mConversation.getMessageLoader().loadMessage(20, null);
            }
            // A second adapter is needed because mList now refers to a different list than the
            // first adapter holds.
            mAdapter = new ContactSystemMessageAdapter(this, mList);
            mListView.setAdapter(mAdapter);
            imKit.getConversationService().markReaded(mConversation);
            if (mConversation != null && mConversation.getMessageLoader() != null) {
                // Later arrivals and changes reach mMessageListener until onDestroy removes it.
                mConversation.getMessageLoader().addMessageListener(mMessageListener);
            }
        } else {
            // With no IM kit, no listeners are registered and the empty layout stands in for the
            // list.
            mListView.setEmptyView(emptyView);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        try{
            // The icon is handled only when isHasPermission returns false; otherwise its
            // visibility is left unchanged.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                // Playing shows the icon with the animation running; not playing stops the
                // animation and hides the icon, and INVISIBLE keeps its layout space.
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event){
        if(!PlayMusicService.isHasPermission()) {
            if (event.getFlag() == 0) {
                try {
                    if (animationDrawable != null&&animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    imgAudio.setVisibility(View.VISIBLE);

                    if (PlayMusicService.isPlaying &&!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * With at least one message it requests the authors' profiles; with none it attaches the empty
     * layout.
     */
    private void getMessages() {
        if (mList != null && mList.size() > 0) {
            doPreloadContactProfiles();
        } else {
            mListView.setEmptyView(emptyView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both IM listeners are detached so they stop referring to this finished activity.
        if (mConversation != null && mConversation.getMessageLoader() != null) {
            mConversation.getMessageLoader().removeMessageListener(mMessageListener);
        }
        if (imKit != null && imKit.getContactService() != null && mContactProfileUpdateListener != null) {
            ((YWContactManagerImpl) imKit.getContactService()).removeProfileUpdateListener(mContactProfileUpdateListener);
        }
        // Wrapped so that a failed unregister is only logged and teardown still finishes.
        try{
            EventBus.getDefault().unregister(this);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_clear:
                if (mConversation != null && mConversation.getMessageLoader() != null) {
                    // Deletes every message in the request conversation; nothing happens when the
                    // conversation or its loader is missing.
                    mConversation.getMessageLoader().deleteAllMessage();
                }
                break;
        }
    }

    private void refreshAdapter() {
        // Posted to the main handler so it can be called from IM callbacks.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.refreshData(mList);
            }
        });
    }

    private IYWContactService getContactService() {
        // Fetches the kit through LoginSampleHelper on every call instead of using the imKit
        // field.
        return LoginSampleHelper.getInstance().getIMKit().getContactService();
    }

    /**
     * The message must be a YWSystemMessage, otherwise the cast throws before anything is sent.
     * The IM ack is sent with accept set to true and an empty text, and all follow-up work waits
     * for its onSuccess.
     */
    public void acceptToBecomeFriend(final YWMessage message) {
        final YWSystemMessage msg = (YWSystemMessage) message;
        if (getContactService() != null) {
            getContactService().ackAddContact(message.getAuthorUserId(), message.getAuthorAppkey(), true, "", new IWxCallback() {

                @Override
                public void onSuccess(Object... arg0) {
                    // The local state changes first so the posted refresh redraws the row with it;
                    // updateContactSystemMessage then saves the change through the contact
                    // service.
                    msg.setSubType(16);
                    msg.setMsgReadStatus(1);
                    refreshAdapter();
                    getContactService().updateContactSystemMessage(msg);
                    // Runs only after the IM side accepted, so the backend hears only of
                    // friendships the IM service already holds.
                    sendAddRequest(message.getAuthorUserId(),message);
                }

                @Override
                public void onProgress(int arg0) {

                }

                @Override
                public void onError(int arg0, String arg1) {
                }
            });
        }
    }

    private void sendAddRequest(String imUserId, YWMessage message){
        // Sends the current user's device id, verify value and user id with the author's IM id;
        // user must have been set by initData.
        RestClient.getApiService().add_friend(user.getDeviceid(),user.getVerify(),user.getUserId(),imUserId,new retrofit.Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> result, Response arg1) {

            }

            @Override
            public void failure(RetrofitError arg0) {

            }
        });
    }

    /**
     * Attached to the conversation's message loader; both item callbacks post their work to the
     * main thread.
     */
    IYWMessageListener mMessageListener = new IYWMessageListener() {
        @Override
        public void onItemComing() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A new request arrived while the page is open, so the conversation is marked
                    // read again after the redraw.
                    mAdapter.notifyDataSetChangedWithAsyncLoad();
                    if (imKit != null && imKit.getConversationService() != null)
                        imKit.getConversationService().markReaded(mConversation);
                }
            });
        }

        @Override
        public void onItemUpdated() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChangedWithAsyncLoad();
                    // After the redraw it checks again for an empty list and asks for profiles of
                    // the current authors.
                    getMessages();
                }
            });
        }

        @Override
        public void onInputStatus(byte b) {
        }
    };

    /**
     * The add method is called on the YWContactManagerImpl cast of the contact service.
     */
    public void addListeners() {
        if (imKit != null && imKit.getContactService() != null) {
            ((YWContactManagerImpl) imKit.getContactService()).addProfileUpdateListener(mContactProfileUpdateListener);
        }

    }

    private void doPreloadContactProfiles() {
        // Works on a copy, so the loop does not iterate the list that mList refers to.
        List<YWMessage> messages = new ArrayList<YWMessage>();
        messages.addAll(mList);
        // The first message's app key is used for the whole batch of ids.
        String appKey = null;
        ArrayList<String> userIds = new ArrayList<String>();
        // Cleared so authors from an earlier load no longer trigger redraws.
        mContactUserIdSet.clear();
        for (YWMessage message : messages) {
            YWSystemMessage sysMsg = (YWSystemMessage) message;
            if (appKey == null) {
                appKey = sysMsg.getAuthorAppkey();
            }
            mContactUserIdSet.add(sysMsg.getAuthorUserId());
            // The list keeps duplicates and the set does not: two requests from one user give two
            // entries in userIds and one in the set.
            userIds.add(sysMsg.getAuthorUserId());
        }
        if (imKit != null && imKit.getContactService() != null) {
            // Profiles are requested here, and each update comes back through
            // mContactProfileUpdateListener.
            imKit.getContactService().getContactProfileInfos(userIds, appKey);
        }
    }

    private void initContactProfileUpdateListener() {
        mContactProfileUpdateListener = new IContactProfileUpdateListener() {
            @Override
            public void onProfileUpdate() {

            }

            @Override
            public void onProfileUpdate(String userId, String appKey) {
                // Only authors listed on this page cause a redraw, through the adapter's async
                // load.
                if (mContactUserIdSet.contains(userId)) {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChangedWithAsyncLoad();
                    }
                }
            }
        };
    }
}
