/*
 * Side panel that slides in from the end edge of a talk room, offering exit, sharing and a list of
 * recommended rooms to switch to. The constructor inflates the binding and runs initWindow,
 * initData, initView and getData in that order, because the room-list request needs user and the
 * adapter it fills must already exist. shareUrl is built from detail in initView and read by
 * copyContent and shareToMedia. shareDialog holds the open share picker until closePlatFormDialog
 * clears it. A role of 0 sees the exit entry labelled as finishing the live room and cannot switch
 * rooms from the list.
 */
package com.evredor.talklive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogMoreOptionBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.RecommendRoomAdapter;
import com.evredor.talklive.bean.RoomListBean;
import com.evredor.talklive.bean.TalkRoomDetailBean;
import com.evredor.talklive.bean.TalkRoomWrapper;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.JoinRoomUtils;
import com.evredor.view.share.ShareUrlDialog;
import com.evredor.view.toast.CustomToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class MoreOptionDialog extends Dialog implements View.OnClickListener, OnItemClickListener {

    /**
     * host activity
     */
    private TalkRoomActivity activity;
    /**
     * Current user, set in initData; its id is sent with the room-list request and used when
     * joining another room.
     */
    private User user;
    /**
     *  dialog controller
     */
    private int role;

    /**
     * Room being viewed; when it is null the share entry is hidden and shareUrl stays unset.
     */
    private TalkRoomDetailBean detail;

    /**
     * Adapter for the recommended-room list; getData's response fills it, and onItemClick reads
     * its data back.
     */
    private RecommendRoomAdapter adapter;
    /**
     * Share picker currently on screen, or null when none is open.
     */
    private ShareUrlDialog shareDialog;
    /**
     * The room's share url with a roomId query appended: a share url S and room id 42 give
     * S?roomId=42.
     */
    private String shareUrl;
    private DialogMoreOptionBinding binding;

    /**
     * Assigns role and detail before the init steps, since initView reads both.
     */
    public MoreOptionDialog(@NonNull TalkRoomActivity context, int role, TalkRoomDetailBean detail) {
        super(context, R.style.RightInAnimDialogStyle);
        this.activity = context;
        this.role = role;
        this.detail = detail;
        binding = DialogMoreOptionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initWindow();
        initData();
        initView();
        getData();
    }

    /**
     * Content-width, full-height window placed at Gravity.END, so the panel fills the screen
     * height along one side.
     */
    private void initWindow() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attr);
            window.setGravity(Gravity.END);
        }
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    /**
     * Only role 0 gets the finish-live text on the exit entry; other roles keep the text from the
     * layout.
     */
    private void initView() {
        //adapt style
        if (role == 0) {
            binding.tvExit.setText(activity.getResources().getString(R.string.finish_live));
        }
        if( detail == null){
            binding.llShare.setVisibility(View.GONE);
        }else{
            shareUrl = detail.getShareUrl() + "?roomId=" + detail.getRoomId();
        }

        //room list recycler view
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        binding.rvRoom.setLayoutManager(manager);
        adapter = new RecommendRoomAdapter();
        binding.rvRoom.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        binding.llExit.setOnClickListener(this);
        binding.llShare.setOnClickListener(this);
    }

    /**
     * Requests the room list with fixed arguments and the current user's id. On success, after
     * checking the activity and dialog are still alive and the response data is present, it passes
     * the inner bean to updateView.
     */
    private void getData() {
        ApiManager.getRoomList(
                "",
                "1",
                "10000",
                "0",
                user.getUserId(),
                new HttpCallback<RoomListBean>() {
                    @Override
                    public void onSuccess(RoomListBean model) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (!isShowing()) {
                            return;
                        }
                        if (null == model.getData()) {
                            return;
                        }
                        RoomListBean bean = model.getData();
                        updateView(bean);
                    }

                    @Override
                    public void onFailure() {

                    }
                }
        );
    }

    /**
     * Reads the recommended rooms from the zhibo list and replaces the adapter's data only when
     * CommonUtils.isListValid accepts the list; otherwise the list is left as it was.
     */
    private void updateView(RoomListBean bean) {
        RoomListBean.LivingListBean livingListBean = bean.getZhiboList();
        if (livingListBean == null) {
            return;
        }
        List<TalkRoomWrapper> list = livingListBean.getRecommendRooms();
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        }
    }

    /**
     * Exit is handled by the RoomOptionManager singleton, and this dialog does not dismiss itself
     * there; share opens the platform picker.
     */
    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.llExit:
                RoomOptionManager.getInstance().onExitRoom();
                break;
            case R.id.llShare:
                openShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Role 0 cannot switch rooms from here. For other roles the position is checked against the
     * adapter's data, then the dialog closes and the current room is quit before JoinRoomUtils
     * joins the tapped room, so leaving always precedes joining.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (role == 0) {
            return;
        }
        List<?> data = adapter.getData();
        if (!CommonUtils.isListPositionValid(data, position)) {
            return;
        }
        dismiss();
        activity.activeQuitRoom();
        JoinRoomUtils util = new JoinRoomUtils();
        util.joinRoom(activity, user.getUserId(), ((TalkRoomWrapper) data.get(position)).getRoomId());
    }

    /**
     * A choice of SHARE_MEDIA.MORE copies the link, and any other platform shares it; the picker
     * is closed after either path.
     */
    private void openShareDialog() {
        shareDialog = new ShareUrlDialog(activity, type -> {
            if (type == SHARE_MEDIA.MORE) {
                copyContent();
            } else {
                shareToMedia(type);
            }
            closePlatFormDialog();
        });
        shareDialog.show();
    }

    /**
     * Clears the reference after dismissing, so a second call finds nothing to close.
     */
    private void closePlatFormDialog() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Puts shareUrl on the clipboard through the system clipboard service and confirms with a
     * toast.
     */
    public void copyContent() {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(shareUrl);
        CustomToast.showSmallToast(activity.getResources().getString(R.string.copy_success));
    }

    /**
     * Builds a web link card from shareUrl, a title string, the room cover as thumbnail and the
     * room title as description, then shares it to the chosen platform with umShareListener
     * reporting the outcome.
     */
    private void shareToMedia(SHARE_MEDIA mediaType) {
        UMWeb web_ = new UMWeb(shareUrl);
        web_.setTitle(activity.getResources().getString(R.string.talk_room_share_title));
        web_.setThumb(new UMImage(activity, detail.getCover()));
        web_.setDescription(detail.getTitle());
        new ShareAction(activity)
                .setPlatform(mediaType)
                .setCallback(umShareListener)
                .withMedia(web_)
                .share();
    }

    /**
     * Shows a success toast on result and a failure toast on error; start and cancel are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CustomToast.showSmallToast(activity.getResources().getString(R.string.share_success));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showSmallToast(activity.getResources().getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };
}
