/*
 * Shares a web page, built from a title, a description, a cover image and a URL, to WEIXIN or
 * WEIXIN_CIRCLE, picked from a bottom sheet. The constructor inflates the binding, lays out the
 * window, stores the share fields, then creates the WX API client and wires the clicks. A tap on a
 * target runs shareToMedia and then dismisses the sheet; a tap on the root or on cancel only
 * dismisses it. Share progress comes back through umShareListener, which forwards the start event
 * to the optional CallBack and shows a toast on error.
 */
package com.evredor.view.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.DialogNewShareBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class NewShareDialog extends Dialog implements View.OnClickListener {

    /**
     * Public and first set from the title argument; shareToMedia reads it only when a share
     * starts, so a later change to it is the value used.
     */
    public String shareTitle = "";

    public interface CallBack {
        void shareClick();
    }

    private Context context;
    private DialogNewShareBinding binding;

    private CallBack callBack;

    private IWXAPI wxApi;
    private String shareDesc = "";
    private String coverUrl = "";
    private String shareUrl = "";

    public NewShareDialog(Context context,
                          String title,
                          String desc,
                          String cover,
                          String url) {
        super(context, R.style.dialog_alpha);

        binding = DialogNewShareBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Without a window, layout, the share fields and the click wiring are all skipped.
        if (window == null) {
            return;
        }
        window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
        LayoutParams attributes = window.getAttributes();
        attributes.width = LayoutParams.MATCH_PARENT;
        attributes.height = LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        this.context = context;
        shareTitle = title;
        shareDesc = desc;
        coverUrl = cover;
        shareUrl = url;

        initData();
        initView();
    }

    private void initData() {
        // Created here because shareToMedia asks this client whether its app is installed before
        // sharing.
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WEIXIN_APP_ID");
    }

    private void initView() {
        binding.tvWechat.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvMoments.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCancel.setTypeface(KuyuApplication.mediumTypeface);

        // llRoot goes to the same branch as cancel in onClick, so tapping it closes the sheet.
        binding.llRoot.setOnClickListener(this);
        binding.llWechat.setOnClickListener(this);
        binding.llMoments.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click that isFastClick(500) flags is dropped, so it neither shares nor dismisses.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {
            case R.id.llRoot:
            case R.id.tvCancel:
                dismiss();
                break;
            case R.id.llWechat:
                shareToMedia(SHARE_MEDIA.WEIXIN);
                // Dismissal follows shareToMedia in both share branches, so the sheet closes even
                // when the share was refused for lack of network or app.
                dismiss();
                break;
            case R.id.llMoments:
                shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
        }
    }

    private void shareToMedia(SHARE_MEDIA media) {
        // Two guards run in order, network first and then app presence; either one shows a toast
        // and returns without sharing.
        if (!NetUtil.isNetworkOk(context)) {
            CustomToast.showNetworkFailed(context);
            return;
        }
        if (!wxApi.isWXAppInstalled()) {
            CustomToast.showBlackToast(context.getResources().getString(R.string.check_wechat_installed));
            return;
        }

        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTitle);
        web.setThumb(new UMImage(context, coverUrl));
        web.setDescription(shareDesc);

        // The context is cast to Activity, so this dialog must be built with an Activity context
        // or the cast throws ClassCastException.
        new ShareAction((Activity) context)
            .setPlatform(media)
            .setCallback(umShareListener)
            .withMedia(web)
            .share();
    }

    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // callBack is optional; it fires when a share starts, not when it succeeds, and only
            // if setCallBack ran before then.
            if (callBack != null) {
                callBack.shareClick();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // Only errors give the user feedback; onResult and onCancel do nothing.
            CustomToast.showBlackToast(context.getResources().getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    public void setCallBack(CallBack callback) {
        this.callBack = callback;
    }
}
