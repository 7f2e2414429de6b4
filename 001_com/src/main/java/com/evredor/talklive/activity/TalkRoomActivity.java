/*
 * Talk-room screen. doInit wires the views to the room's dialogs and registers messageHandler with
 * IMManager and this activity with RoomOptionManager and EventBus; doDestroy undoes all three. It
 * then joins the chat room, announces the entry once joined, and loads the details, follow state,
 * board and shield list. Incoming messages pass the room and shield filter in messageHandler, go
 * to the chat list and then to onRoomMessage, which reloads seats, audience or applications, or
 * opens a dialog by message type. Own messages go out through send. roomDetail decides isOwner and
 * gates most dialogs, and wheatTimer is non-null exactly while the user is seen on a seat.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.GeneratePromptBoardEvent;
import com.evredor.bean.event.RefreshAvatarEvent;
import com.evredor.bean.event.ShowGiftEvent;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.ActivityTalkRoomBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.IMManager;
import com.evredor.talklive.adapter.TalkMessageAdapter;
import com.evredor.talklive.adapter.MicroListAdapter;
import com.evredor.talklive.bean.ApplyListResult;
import com.evredor.talklive.bean.BroadCasterBean;
import com.evredor.talklive.bean.BroadCasterListBean;
import com.evredor.talklive.bean.TalkUser;
import com.evredor.talklive.adapter.ParticipatesAdapter;
import com.evredor.talklive.bean.AudienceListBean;
import com.evredor.talklive.bean.FinishLiveResult;
import com.evredor.talklive.dialog.AudienceListDialog;
import com.evredor.talklive.dialog.UserProfileDialog;
import com.evredor.talklive.dialog.ApplyListFragment;
import com.evredor.talklive.dialog.EditWhiteBroadDialog;
import com.evredor.talklive.dialog.MoreOptionDialog;
import com.evredor.talklive.dialog.RoomDetailEditDialog;
import com.evredor.talklive.dialog.RoomDetailViewDialog;
import com.evredor.talklive.dialog.RoomNoticeDialog;
import com.evredor.talklive.dialog.RoomSettingFragment;
import com.evredor.talklive.dialog.AtmosphereGiftDialog;
import com.evredor.talklive.dialog.CustomAtmosphereGiftDialog;
import com.evredor.talklive.dialog.GiftDialogFragment;
import com.evredor.talklive.dialog.RebateGiftDialog;
import com.evredor.talklive.dialog.ApplyQueueFragment;
import com.evredor.talklive.dialog.MicroInviteDialog;
import com.evredor.talklive.dialog.MicroMuteDialog;
import com.evredor.talklive.dialog.MicroOptionDialog;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.talklive.bean.ShieldUserBean;
import com.evredor.talklive.bean.FollowStateBean;
import com.evredor.talklive.bean.VerifyMessageBean;
import com.evredor.talklive.bean.WhiteBoardBean;
import com.evredor.talklive.bean.event.AppBackgroundEvent;
import com.evredor.talklive.bean.event.AppForegroundEvent;
import com.evredor.talklive.dialog.TranslateFragment;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.talklive.weight.TalkInputWindow;
import com.evredor.utils.ImageLoader;
import com.evredor.view.toast.CustomToast;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;

/**
 * The talk room: the room's chat (a RongCloud chat room named by the room id), its title and
 * notice, the apply-for-seat list of the owner, and the messages the room's dialogs send.
 * Room messages arrive through IMManager; the dialogs' decisions arrive through RoomOptionManager.
 */
public class TalkRoomActivity extends BaseActivity implements RoomOptionManager.OnRoomOptionListener,
        com.evredor.talklive.weight.input.SendMessageCallBack {

    /** Told whether a room message went out. */
    public interface SendMessageCallBack {
        void onSuccess(Message message);

        void onError(Message message);
    }

    /** The room's chat list. */
    public class MessageLayoutHelper {
        /**
         * The same list is handed to the adapter, and click positions from the adapter index
         * straight into it.
         */
        private final List<TalkRoomMessage> messages = new ArrayList<>();
        private final TalkMessageAdapter adapter;
        private final RecyclerView recyclerView;
        /**
         * Kept so that repeated detail reloads with the same host leave the list as it is.
         */
        private String ownerUserId;

        MessageLayoutHelper(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(TalkRoomActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new TalkMessageAdapter(TalkRoomActivity.this, messages, layoutManager, null);
            recyclerView.setAdapter(adapter);
            adapter.setItemClickListener(new TalkMessageAdapter.OnItemClickListener() {
                @Override
                public void onAvatarClick(int position) {
                    showProfile(messages.get(position).getUserId());
                }

                @Override
                public void onTransClick(int position) {
                    // A click on a row that is being removed or moved reports NO_POSITION and is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    TalkRoomMessage message = messages.get(position);
                    // A row is translated once; later taps only switch between original and
                    // translation, and the "trans" payload rebinds just that part of the row.
                    if (message.getTransText() != null) {
                        message.setTransMode(!message.isTransMode());
                        adapter.notifyItemChanged(position, "trans");
                    } else {
                        translateRow(message);
                    }
                }
            });
        }

        /** Translates a chat row in place, with the translation service the translate sheet uses. */
        private void translateRow(TalkRoomMessage message) {
            // AUTO on both sides leaves the choice of languages to the translation service.
            TranslateParameters parameters = new TranslateParameters.Builder().from(Language.AUTO).to(Language.AUTO).build();
            Translator.getInstance(parameters).lookup(message.getText(), "", new TranslateListener() {
                @Override
                public void onResult(Translate result, String query, String requestId) {
                    // An empty answer is dropped silently; the row stays untranslated, and the
                    // next tap asks again.
                    if (result == null || result.getTranslations() == null || result.getTranslations().isEmpty()) return;
                    // The listener may be called off the main thread, and the adapter must be
                    // changed on it.
                    runOnUiThread(() -> {
                        message.setTransText(result.getTranslations().get(0));
                        message.setTransMode(true);
                        // The position is looked up again because rows may have been added
                        // meanwhile; a row no longer in the list is skipped.
                        int at = messages.indexOf(message);
                        if (at >= 0) adapter.notifyItemChanged(at, "trans");
                    });
                }

                @Override
                public void onError(TranslateErrorCode code, String requestId) {
                    runOnUiThread(() -> CustomToast.showBlackToast(getString(R.string.translate_error_hint1)));
                }

                @Override
                public void onResult(List<Translate> results, List<String> queries, List<TranslateErrorCode> errors, String requestId) {
                }
            });
        }

        public void addMessage(TalkRoomMessage message) {
            adapter.addMessage(message);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }

        void setOwnerUserId(String ownerUserId) {
            // Example: a type "26" reload that returns the same host id stops here, so the list is
            // not rebuilt.
            if (TextUtils.equals(ownerUserId, this.ownerUserId)) return;
            this.ownerUserId = ownerUserId;
            adapter.setOwnerUserId(ownerUserId);
            // rows made before the room's details came (the host's own join among them) are made again, knowing the host
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private ActivityTalkRoomBinding binding;
    private User user;
    private String roomId;
    private String password;
    private TalkRoomDetailBean roomDetail;
    /** The notice last put into the chat. */
    private String shownNotice;
    /**
     * Non-null exactly while the last seat list showed this user on a seat; openGifts and
     * onSeatClick choose their path by it.
     */
    private Timer wheatTimer;
    private WhiteBoardBean whiteBoard;
    private MicroListAdapter microAdapter;
    private final ParticipatesAdapter participatesAdapter = new ParticipatesAdapter();
    /**
     * Filled by getAudience and handed to AudienceListDialog as the same list objects, so that
     * dialog sees later reloads.
     */
    private final List<TalkUser> memberList = new ArrayList<>();
    private final List<TalkUser> audienceList = new ArrayList<>();
    /** The owner's latest call for a gift that this user may give (type "18"). */
    private TalkRoomMessage atmosphere;
    /** Users whose messages this user has shielded. */
    private final Set<String> shielded = new HashSet<>();

    public MessageLayoutHelper messageLayoutHelper;
    /** Timer periods spent on a seat; WheatTimeTask counts them. */
    int wheatTime;

    /**
     * Runs on the main thread. Room messages are consumed here; anything else returns false and is
     * left to the Handler.
     */
    private final Handler messageHandler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == IMManager.MSG_TYPE_TALK_ROOM && msg.obj instanceof TalkRoomMessage) {
            TalkRoomMessage message = (TalkRoomMessage) msg.obj;
            // Messages without a room id pass, and those of another room are dropped. A shielded
            // sender's message neither shows nor triggers onRoomMessage, so their seat changes
            // cause no reload here.
            if ((TextUtils.isEmpty(message.getRoomId()) || TextUtils.equals(message.getRoomId(), roomId))
                    && !shielded.contains(message.getUserId())) {
                messageLayoutHelper.addMessage(message);
                onRoomMessage(message);
            }
            return true;
        }
        return false;
    });

    public static void newInstance(Activity activity, String roomId, String password) {
        Intent intent = new Intent(activity, TalkRoomActivity.class);
        intent.putExtra("roomId", roomId);
        intent.putExtra("password", password);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityTalkRoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        user = KuyuApplication.getUser_2();
        roomId = getIntent().getStringExtra("roomId");
        password = getIntent().getStringExtra("password");

        // Built before the IM handler is registered, so the first incoming message finds a chat
        // list.
        messageLayoutHelper = new MessageLayoutHelper(binding.rong.rvMessage);
        binding.imgClose.setOnClickListener(v -> activeQuitRoom());
        binding.bottomBar.llMessage.setOnClickListener(v -> openInput(""));
        binding.bottomBar.imgMessage.setOnClickListener(v -> openInput(""));
        binding.bottomBar.imgTrans.setOnClickListener(v -> openTranslate());
        binding.bottomBar.imgOwnerTrans.setOnClickListener(v -> openTranslate());
        // An empty seat number asks for any seat.
        binding.bottomBar.tvApply.setOnClickListener(v -> applyMicroSeat(""));
        binding.bottomBar.tvApplyList.setOnClickListener(v ->
                ApplyListFragment.newInstance(ApplyQueueFragment.TYPE_APPLY, roomId).show(getSupportFragmentManager(), "applyList"));
        binding.llHost.imgMicroSetting.setOnClickListener(v -> {
            if (isOwner()) new MicroMuteDialog(this, roomDetail).show();
        });
        binding.bottomBar.imgAudienceGift.setOnClickListener(v -> openGifts());
        binding.bottomBar.imgGift.setOnClickListener(v -> new AtmosphereGiftDialog(this, seatedUsers()).show());
        binding.bottomBar.tvWouldGift.setOnClickListener(v -> {
            binding.bottomBar.tvWouldGift.setVisibility(View.GONE);
            // The prompt is hidden before the dialog opens, so each owner call can be answered
            // once from this button.
            new CustomAtmosphereGiftDialog(this, atmosphere.getZhuboGiftId(), atmosphere.getToUserId(), roomId).show();
        });
        binding.llTitle.tvTitle.setOnClickListener(v -> {
            if (roomDetail == null) return;
            if (isOwner()) new RoomDetailEditDialog(this, roomDetail).show();
            else new RoomDetailViewDialog(this, roomDetail, binding.llTitle.imgFollow.isSelected()).show();
        });
        binding.llTitle.imgMore.setOnClickListener(v -> openMore());
        binding.bottomBar.imgAudienceSetting.setOnClickListener(v -> openMore());
        binding.llHost.clTopic.setOnClickListener(v -> new RoomNoticeDialog(this, roomDetail).show());
        binding.bottomBar.imgSetting.setOnClickListener(v ->
                RoomSettingFragment.newInstance(roomId, 0, roomDetail, whiteBoard).show(getSupportFragmentManager(), "roomSetting"));
        binding.llWriteBroad.getRoot().setOnClickListener(v -> {
            if (isOwner()) new EditWhiteBroadDialog(this, whiteBoard, roomId).show();
        });
        binding.llParticipates.rvParticipates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.llParticipates.rvParticipates.setAdapter(participatesAdapter);
        binding.llParticipates.getRoot().setOnClickListener(v -> {
            // Role 0 is passed for the owner and 1 for everyone else, as in the other dialogs and
            // adapters.
            if (roomDetail != null)
                new AudienceListDialog(this, memberList, audienceList, roomId, isOwner() ? 0 : 1, roomDetail.getUserId()).show();
        });
        participatesAdapter.setOnItemClickListener((adapter, view, position) -> showProfile(participatesAdapter.getItem(position).getUserId()));
        microAdapter = new MicroListAdapter();
        binding.llMicroPosition.rvMicroPosition.setLayoutManager(new GridLayoutManager(this, 4));
        binding.llMicroPosition.rvMicroPosition.setAdapter(microAdapter);
        microAdapter.setOnItemClickListener((adapter, view, position) -> onSeatClick(microAdapter.getItem(position), position));

        // These three registrations are paired with the removals in doDestroy; without them this
        // finished activity would keep receiving messages and events.
        IMManager.getInstance().addMessageHandler(messageHandler);
        RoomOptionManager.getInstance().addListener(this);
        EventBus.getDefault().register(this);
        // The entry message "2" is sent only after the join succeeds; a failed join sends nothing
        // and shows nothing.
        RongIMClient.getInstance().joinChatRoom(roomId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                sendCustomMessage("2");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // The four requests run side by side, and their replies may come in any order.
        getRoomDetail();
        getRoomFollowState();
        onRefreshWordpad();
        onShieldChanged();
    }

    private void openMore() {
        if (roomDetail != null) new MoreOptionDialog(this, isOwner() ? 0 : 1, roomDetail).show();
    }

    private void getRoomDetail() {
        if (user == null) return;
        ApiManager.getRoomDetail(roomId, user.getUserId(), new HttpCallback<TalkRoomDetailBean>() {
            @Override
            public void onSuccess(TalkRoomDetailBean bean) {
                // Replies for a closing screen, or without data, change nothing.
                if (isFinishing() || bean == null || bean.getData() == null) return;
                roomDetail = bean.getData();
                binding.llTitle.tvTitle.setText(roomDetail.getTitle());
                binding.llHost.tvName.setText(roomDetail.getNickName());
                binding.llHost.tvDesc.setText(roomDetail.getNotice());
                // the host's seat wears the host's avatar border, if any
                binding.llHost.imgProp.setVisibility(TextUtils.isEmpty(roomDetail.getProp_url()) ? View.GONE : View.VISIBLE);
                ImageLoader.showThumbnailNoDefault(TalkRoomActivity.this, roomDetail.getProp_url(), binding.llHost.imgProp, false);
                binding.llHost.getRoot().setVisibility(View.VISIBLE);
                // The host id reaches the chat list before any other list is loaded, so the host's
                // rows are marked.
                messageLayoutHelper.setOwnerUserId(roomDetail.getUserId());
                binding.bottomBar.llOwner.setVisibility(isOwner() ? View.VISIBLE : View.GONE);
                binding.bottomBar.llAudience.setVisibility(isOwner() ? View.GONE : View.VISIBLE);
                microAdapter.setRole(isOwner() ? 0 : 1);
                participatesAdapter.setRole(isOwner() ? 0 : 1);
                // Seats, audience and (for the owner) applications are loaded only after the
                // details, because isOwner needs roomDetail.
                getBroadcastList();
                getAudience();
                if (isOwner()) {
                    getMicroApplyList();
                }
                // the notice goes to the chat when the room opens or the notice has changed, not on every reload
                if (!TextUtils.isEmpty(roomDetail.getNotice()) && !TextUtils.equals(roomDetail.getNotice(), shownNotice)) {
                    shownNotice = roomDetail.getNotice();
                    addLocalMessage("102", roomDetail.getNotice());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private boolean isOwner() {
        // False until the details arrive, so until then every user is treated as audience.
        return roomDetail != null && user != null && TextUtils.equals(roomDetail.getUserId(), user.getUserId());
    }

    private TalkRoomMessage newUserMessage(String type) {
        // Carries the sender's photo, name, id and age.
        TalkRoomMessage message = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
        message.setType(type);
        message.setRoomId(roomId);
        return message;
    }

    /**
     * A row for this screen only: not sent, with no sender and no room id.
     */
    private void addLocalMessage(String type, String text) {
        TalkRoomMessage message = new TalkRoomMessage();
        message.setType(type);
        message.setText(text);
        messageLayoutHelper.addMessage(message);
    }

    /**
     * With showLocally the sent content is added to the chat and passed to onRoomMessage, so one's
     * own action updates the screen as another's would; the content is cast to TalkRoomMessage.
     */
    private void send(Message message, boolean showLocally, SendMessageCallBack callBack) {
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                // The callback runs even when the screen is closing; only the local display is
                // skipped then.
                if (showLocally && !isFinishing()) {
                    messageLayoutHelper.addMessage((TalkRoomMessage) message.getContent());
                    onRoomMessage((TalkRoomMessage) message.getContent());
                }
                if (callBack != null) callBack.onSuccess(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callBack != null) callBack.onError(message);
            }
        });
    }

    private void openInput(String referUserName) {
        new TalkInputWindow(this, this, referUserName).showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void openTranslate() {
        TranslateFragment.newInstance("", "", "").show(getSupportFragmentManager(), "translate");
    }

    /** What the input window typed: sent as a chat text, flying across the room if danmu is on. */
    @Override
    public void sendMessage(String message, boolean isDanmu) {
        // Example: danmu on sends isDanMu "1", which onRoomMessage also puts on the danmu view.
        sendTextMessage(message, isDanmu ? "1" : "0");
    }

    /** Sends a message to everyone in the room; once sent it shows in the own chat list too. */
    public void sendMessage(TalkRoomMessage roomMessage, SendMessageCallBack callBack) {
        roomMessage.setRoomId(roomId);
        // Addressed to the room id as a chat-room conversation, so everyone in it receives it.
        send(Message.obtain(roomId, Conversation.ConversationType.CHATROOM, roomMessage), true, callBack);
    }

    /** Sends a room message to one user only, e.g. a seat invitation. */
    public void sendPrivacyMessage(String toUserId, TalkRoomMessage roomMessage, SendMessageCallBack callBack) {
        roomMessage.setRoomId(roomId);
        // A private conversation with the user, and not added to the own chat list.
        send(Message.obtain(toUserId, Conversation.ConversationType.PRIVATE, roomMessage), false, callBack);
    }

    /** A chat text ("100"); isDanMu "1" also flies it across the room. A member banned from talking is told so, and it stays unsent. */
    public void sendTextMessage(String text, String isDanMu) {
        // The text is checked by the server first; on failure, or a reply that is neither muted
        // nor successful, nothing is sent and nothing is shown.
        ApiManager.messageVerify(roomId, user.getUserId(), text, isDanMu, new HttpCallback<VerifyMessageBean>() {
            @Override
            public void onSuccess(VerifyMessageBean bean) {
                if (isFinishing()) return;
                if (bean.getData() != null && bean.getData().isMuted()) {
                    CustomToast.showBlackToast(getString(R.string.banned_talk_tip));
                } else if (bean.isSuccess()) {
                    TalkRoomMessage message = newUserMessage("100");
                    message.setText(text);
                    message.setIsDanMu(isDanMu);
                    sendMessage(message, null);
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** A message of the given type that carries only the sender, e.g. "2" entering, "20" leaving a seat. */
    public void sendCustomMessage(String type) {
        // Skipped before a user is known, since newUserMessage reads the user's fields.
        if (user == null) return;
        sendMessage(newUserMessage(type), null);
    }

    /** Type "9": the seat of userId is muted (optType carried as isOpen) or unmuted. */
    public void sendMuteMessage(String optType, String userId, SendMessageCallBack callBack) {
        TalkRoomMessage message = newUserMessage("9");
        message.setToUserId(userId);
        // The option is carried in isOpen, next to the seat user's id in toUserId.
        message.setIsOpen(optType);
        sendMessage(message, callBack);
    }

    /** Type "19" without a user: everyone leaves the seats; open tells whether seats stay open. */
    public void sendBannedAllMicroMessage(boolean open) {
        TalkRoomMessage message = newUserMessage("19");
        message.setIsOpen(open ? "1" : "0");
        sendMessage(message, null);
    }

    /** Reloads the seat applications; the owner's bar shows how many are waiting. */
    public void getMicroApplyList() {
        if (user == null) return;
        // Called from getRoomDetail and from seat-related messages, and only when this user is the
        // owner.
        ApiManager.getApplyList(user.getVerify(), roomId, user.getUserId(), new HttpCallback<ApplyListResult>() {
            @Override
            public void onSuccess(ApplyListResult result) {
                if (isFinishing() || result == null || result.getData() == null) return;
                List<?> list = result.getData().getList();
                // A missing list counts as 0. Example: 3 waiting shows "3" and the new-application
                // mark; 0 hides the mark.
                int count = list == null ? 0 : list.size();
                binding.bottomBar.tvApplyList.setText(String.valueOf(count));
                binding.bottomBar.imgNewApply.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** What a room message means for the seats: who sits where, who is invited to a seat. */
    private void onRoomMessage(TalkRoomMessage message) {
        String type = message.getType();
        // True only when the message names this user as its target.
        boolean toMe = user != null && TextUtils.equals(message.getToUserId(), user.getUserId());
        if ("1".equals(message.getIsDanMu())) {
            // The danmu view is shown and started on the first danmu message, and each later one
            // is only added.
            if (binding.danmuView.getVisibility() != View.VISIBLE) {
                binding.danmuView.setVisibility(View.VISIBLE);
                binding.danmuView.startPlay(false);
            }
            binding.danmuView.add(message);
        }
        // shownNotice is set too, so the next getRoomDetail does not put the same notice in the
        // chat again.
        if ("102".equals(type) && roomDetail != null) {
            shownNotice = message.getText();
            roomDetail.setNotice(message.getText());
            binding.llHost.tvDesc.setText(message.getText());
        } else if ("5".equals(type) && toMe && roomDetail != null) {
            // An invitation to a seat opens the invitation dialog with the seat position, for the
            // invited user only.
            new MicroInviteDialog(this, roomDetail, message.getPosition()).show();
        } else if ("27".equals(type) && toMe) {
            // The banned user is told the time carried in the message text.
            CustomToast.showBlackToast(getString(R.string.banned_talk_me_xx, message.getText()));
        } else if ("22".equals(type) && toMe) {
            // removed by the owner: leaves as "Leave the room" does, and is told why
            CustomToast.showBlackToast(getString(R.string.removed_from_room_tip));
            activeQuitRoom();
        } else if ("18".equals(type) && !isOwner() && !toMe
                && ("0".equals(message.getSendUserId()) || TextUtils.equals(message.getSendUserId(), user.getUserId()))) {
            atmosphere = message;
            binding.bottomBar.tvWouldGift.setVisibility(View.VISIBLE);
        } else if ("4".equals(type) && message.getToUserIds() != null && !TextUtils.equals(message.getUserId(), user.getUserId())
                && java.util.Arrays.asList(message.getToUserIds().split(",")).contains(user.getUserId())) {
            new RebateGiftDialog(this, message.getGiftName(), message.getUserId(), roomId).show();
        } else if ("2".equals(type)) {
            getAudience();
        } else if ("26".equals(type)) {
            // someone put an avatar border on or took it off: the seats, the host's among them, again
            getRoomDetail();
        } else if ("3".equals(type) || "6".equals(type) || "9".equals(type) || "13".equals(type)
                || "16".equals(type) || "19".equals(type) || "20".equals(type)) {
            getBroadcastList();
            getAudience();
            if (isOwner()) getMicroApplyList();
        }
    }

    private void showProfile(String userId) {
        if (roomDetail != null) new UserProfileDialog(this, roomId, userId, isOwner()).show();
    }

    /** Who is in the room: those on the seats and the audience, shown in the participants' strip. */
    private void getAudience() {
        // Asks for page "1" with size "1000" in one request.
        ApiManager.getAudienceList(roomId, user.getUserId(), "1", "1000", new HttpCallback<AudienceListBean>() {
            @Override
            public void onSuccess(AudienceListBean bean) {
                if (isFinishing() || bean == null || bean.getData() == null) return;
                memberList.clear();
                memberList.addAll(bean.getData().getMemberList());
                audienceList.clear();
                audienceList.addAll(bean.getData().getAudienceList());
                // The strip shows the audience only, from a copy, so later clears of audienceList
                // do not empty the adapter.
                participatesAdapter.setList(new ArrayList<>(audienceList));
                // The count comes from the server's total, not from the size of either list.
                binding.llParticipates.tvParticipates.setText(String.valueOf(bean.getData().getParticipateinTotalNum()));
                binding.llParticipates.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** The gift sheet for the room, the host at its head; each gift sent goes to the room as a message. */
    private void openGifts() {
        if (roomDetail == null) return;
        // The host heads the sheet, built from the room details.
        TalkUser host = new TalkUser(roomDetail.getUserId(), roomDetail.getNickName(), roomDetail.getPhoto());
        openGifts(host, GiftDialogFragment.GIFT_ROOM_LIST);
    }

    /** A profile card's "Send gift": the gift sheet for that one person. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowGiftEvent event) {
        if (!isFinishing() && roomDetail != null) openGifts(event.getUser(), GiftDialogFragment.GIFT_ROOM_SINGLE);
    }

    private void openGifts(TalkUser user, int type) {
        // Passes 2 while the user is seated and 1 otherwise.
        GiftDialogFragment.newInstance(user, type, roomId, wheatTimer != null ? 2 : 1, new GiftDialogFragment.OnActionListener() {
            @Override
            public void onGift(List<TalkRoomMessage> userList) {
            }

            @Override
            public void onGiftEnd(TalkRoomMessage message) {
                // Only a finished gift is sent to the room; onGift does nothing.
                sendMessage(message, null);
            }
        }).show(getSupportFragmentManager(), "GiftDialogFragment");
    }

    /** Those on the seats, whom the owner may ask to give a gift. */
    private List<TalkUser> seatedUsers() {
        List<TalkUser> users = new ArrayList<>();
        // Only occupied seats are listed.
        for (BroadCasterBean seat : microAdapter.getData())
            if (seat.isOccupied()) users.add(new TalkUser(seat.getUserId(), seat.getNickName(), seat.getPhoto()));
        return users;
    }

    /** The seats and who sits on them; a user who sits on one counts the time there. */
    public void getBroadcastList() {
        if (user == null) return;
        ApiManager.getBroadcastList(user.getVerify(), roomId, new HttpCallback<BroadCasterListBean>() {
            @Override
            public void onSuccess(BroadCasterListBean bean) {
                if (isFinishing() || bean == null || bean.getData() == null) return;
                List<BroadCasterBean> seats = bean.getData().getMemberList();
                microAdapter.setList(seats);
                // The seat area is hidden when the room has no seats.
                binding.llMicroPosition.getRoot().setVisibility(seats.isEmpty() ? View.GONE : View.VISIBLE);
                boolean seated = false;
                // The user counts as seated when any seat carries the user's id.
                for (BroadCasterBean seat : seats) seated |= TextUtils.equals(seat.getUserId(), user.getUserId());
                // Example: a reload while already seated keeps the running timer; a reload without
                // the user stops it, and the next time the user is seated a new timer starts.
                if (seated && wheatTimer == null) startWheatTimer();
                else if (!seated) stopWheatTimer();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** The owner, or a user on the own seat, gets the seat's options; others ask for the seat or move to it. */
    private void onSeatClick(BroadCasterBean seat, int position) {
        if (roomDetail == null) return;
        // The owner gets the options of any seat; another user only those of their own seat.
        if (isOwner() || TextUtils.equals(seat.getUserId(), user.getUserId())) {
            new MicroOptionDialog(this, isOwner() ? 0 : 1, roomDetail, seat, Integer.parseInt(seat.getPosition())).show();
        } else if (!seat.isOccupied() && !seat.isLocked()) {
            if (wheatTimer != null) changeMicroSeat(seat.getPosition());
            else applyMicroSeat(seat.getPosition());
        }
    }

    /** Asks the owner for a seat (any seat when seatNo is empty), then shows the queue of applications. */
    public void applyMicroSeat(String seatNo) {
        if (user == null) return;
        ApiManager.applyMicroSeat(user.getVerify(), roomId, user.getUserId(), seatNo, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (isFinishing()) return;
                // "20" makes every client reload seats and audience, and the owner's client its
                // applications.
                sendCustomMessage("20");
                ApplyQueueFragment.newInstance(ApplyQueueFragment.TYPE_APPLY, roomId).show(getSupportFragmentManager(), "applyQueue");
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** A user on a seat moves to another empty one. */
    public void changeMicroSeat(String seatNo) {
        ApiManager.changeMicroSeat(user.getVerify(), roomId, seatNo, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                // The move is announced so every client reloads the seats.
                if (!isFinishing()) sendCustomMessage("20");
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** Withdraws the own application for a seat (type "5": the user's own doing, as a seat is left). */
    public void cancelApplyMicro() {
        if (user == null) return;
        // Goes through the same server call as leaving a seat, with reason "5".
        ApiManager.leaveBroadcast(roomId, user.getUserId(), "5", new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity entity) {
                if (!isFinishing()) sendCustomMessage("20");
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Leaves the room on the user's own decision: tells the server, then the room ("20", as a seat
     * application and its cancel do, so the owner's list of applications follows), quits the chat
     * room and closes.
     */
    public void activeQuitRoom() {
        // The chat room is quit whether or not the server call succeeds, or at once when there is
        // no user.
        if (user != null) {
            ApiManager.leaveRoom(user.getVerify(), user.getUserId(), roomId, new HttpCallback<GeneralEntity>() {
                @Override
                public void onSuccess(GeneralEntity entity) {
                    sendCustomMessage("20");
                    RongIMClient.getInstance().quitChatRoom(roomId, null);
                }

                @Override
                public void onFailure() {
                    RongIMClient.getInstance().quitChatRoom(roomId, null);
                }
            });
        } else {
            RongIMClient.getInstance().quitChatRoom(roomId, null);
        }
        // The screen closes without waiting for the server; the replies arrive afterwards, and
        // send skips the local display because the activity is finishing.
        finish();
    }

    void startWheatTimer() {
        // Any running timer is cancelled first, so at most one counts.
        stopWheatTimer();
        wheatTimer = new Timer();
        // First tick after one second, then once every second.
        wheatTimer.schedule(new WheatTimeTask(this), 1000, 1000);
    }

    void stopWheatTimer() {
        if (wheatTimer != null) {
            wheatTimer.cancel();
            wheatTimer = null;
        }
    }

    // ---- what the room's dialogs decided ----

    @Override
    public void onSaveNotice(String notice) {
        // The new notice goes to the whole room as "102"; once sent, onRoomMessage updates the
        // notice here as on the other clients.
        TalkRoomMessage message = newUserMessage("102");
        message.setText(notice);
        sendMessage(message, null);
    }

    @Override
    public void onClearTranslate() {
        binding.llGenerate.setVisibility(View.GONE);
    }

    /** The translate sheet's "Prompt card": the text and its translation on a board that can be dragged about the room. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GeneratePromptBoardEvent event) {
        if (isFinishing()) return;
        // The board shows the original text and its translation.
        binding.tvContent.setText(event.getFromText());
        binding.tvBackTrans.setText(event.getTargetText());
        binding.llGenerate.setVisibility(View.VISIBLE);
    }

    /** An avatar border put on or taken off in the backpack: the seats, the host's among them, are asked for again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAvatarEvent event) {
        // Reloading the details also reloads the seats, so a new border shows at once.
        if (!isFinishing()) getRoomDetail();
    }

    /** Named by the subscriber index; nothing in this version posts it, and the room does nothing with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppForegroundEvent event) {
    }

    /** Named by the subscriber index; nothing in this version posts it, and the room does nothing with it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppBackgroundEvent event) {
    }

    @Override
    public void onReferToUser(String nickname) {
        // Opens the input with the nickname filled in.
        openInput(nickname);
    }

    @Override
    public void onShieldChanged() {
        // The whole set is replaced on success and kept on failure; messages that arrive before
        // the reply are not yet filtered.
        ApiManager.getShieldList(roomId, user.getUserId(), new HttpCallback<ShieldUserBean>() {
            @Override
            public void onSuccess(ShieldUserBean bean) {
                shielded.clear();
                if (bean != null && bean.getData() != null && bean.getData().getMyShieldUsersList() != null) {
                    for (ShieldUserBean.ShieldUser u : bean.getData().getMyShieldUsersList()) shielded.add(u.getUserId());
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /** Type "27": the user is banned from talking for the time chosen. */
    @Override
    public void onProhibitToUser(UserInfo userInfo, String time) {
        // Sent to the room; only the targeted user's client shows the ban toast.
        TalkRoomMessage message = newUserMessage("27");
        message.setToUserId(userInfo.getUser_id());
        message.setToName(userInfo.getNickname());
        message.setText(time);
        sendMessage(message, null);
    }

    @Override
    public void onKickOutUser(String userId, String nickname) {
        // The targeted user's client shows a toast and leaves the room when this arrives.
        TalkRoomMessage message = newUserMessage("22");
        message.setToUserId(userId);
        message.setToName(nickname);
        sendMessage(message, null);
    }

    @Override
    public void onRefreshRoomInfo() {
        getRoomDetail();
    }

    @Override
    public void onRefreshWordpad() {
        // Read again after the owner edits the board, through this listener.
        ApiManager.roomTabletList(user.getVerify(), roomId, new HttpCallback<WhiteBoardBean>() {
            @Override
            public void onSuccess(WhiteBoardBean bean) {
                if (isFinishing() || bean == null || bean.getData() == null) return;
                whiteBoard = bean.getData();
                binding.llWriteBroad.tvWriteTitle.setText(whiteBoard.getMainTitle());
                binding.llWriteBroad.tvWriteDes.setText(whiteBoard.getTabletText());
                // a room's board before its first save is empty, and is not shown
                binding.llWriteBroad.getRoot().setVisibility(TextUtils.isEmpty(whiteBoard.getMainTitle())
                        && TextUtils.isEmpty(whiteBoard.getTabletText()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onFollowRoomChanged(boolean followed, String roomId) {
        // The follow mark follows the latest change made in a dialog.
        binding.llTitle.imgFollow.setSelected(followed);
    }

    /** Whether the user follows the room, asked on entering: the title's follow mark and the room card show it. */
    private void getRoomFollowState() {
        if (user == null) return;
        ApiManager.getRoomFollowState(user.getVerify(), roomId, new HttpCallback<FollowStateBean>() {
            @Override
            public void onSuccess(FollowStateBean bean) {
                // A reply without data leaves the follow mark as it was.
                if (!isFinishing() && bean.getData() != null) binding.llTitle.imgFollow.setSelected(bean.getData().isFollowed());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onRefreshBroadCaster() {
        getRoomDetail();
    }

    @Override
    public void onExitRoom() {
        // A non-owner just leaves. The owner ends the live first, and a failed end leaves the
        // owner in the room.
        if (!isOwner()) {
            activeQuitRoom();
            return;
        }
        ApiManager.finishLive(user.getVerify(), roomId, new HttpCallback<FinishLiveResult>() {
            @Override
            public void onSuccess(FinishLiveResult result) {
                // The result page opens before this screen closes, carrying the title and the
                // server's data.
                FinishLiveActivity.newInstance(TalkRoomActivity.this, roomDetail.getTitle(), roomId, result.getData());
                activeQuitRoom();
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back always leaves the room, never just the screen.
        activeQuitRoom();
    }

    @Override
    public void doDestroy() {
        // The timer is stopped and every registration from doInit is removed, so nothing reaches
        // this activity after it is destroyed.
        stopWheatTimer();
        IMManager.getInstance().removeMessageHandler(messageHandler);
        RoomOptionManager.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void genLogJson() {
    }
}
