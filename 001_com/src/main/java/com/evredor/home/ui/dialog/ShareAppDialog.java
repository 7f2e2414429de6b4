/*
 * Shows a sheet anchored to the bottom of the screen that previews a share card, with cover,
 * slogan and QR code images taken from a HomePageShareInfo, and lets the user share a web link to
 * a WeChat chat or to Moments through the Umeng share SDK. The constructor sets up the window,
 * creates a WeChat API handle, binds click listeners, shrinks the card on short screens and loads
 * the images, in that order. A tap on either share row runs a network check and a WeChat-installed
 * check, starts the share and dismisses the dialog. The optional CallBack is told when a share
 * starts.
 */
package com.evredor.home.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.course.model.HomePageShareInfo;
import com.evredor.databinding.DialogShareAppBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAppDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private DialogShareAppBinding binding;

    private HomePageShareInfo info;

    /**
     * WeChat API handle, used here only to check that the WeChat client is installed before
     * sharing.
     */
    private IWXAPI wxApi;

    /**
     * Optional listener. Null is allowed and just skips the notification in onStart.
     */
    private CallBack callBack;

    public ShareAppDialog(Context context, HomePageShareInfo info) {
        super(context, R.style.dialog_alpha);
        binding = DialogShareAppBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        Window window = getWindow();
        // Without a window the constructor stops here, so context, info and the WeChat handle stay
        // unset and the images are never loaded.
        if (window == null) return;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        // These fields must be set before the init calls below, because each of those calls reads
        // context or info.
        this.context = context;
        this.info = info;
        initData();
        initView();
        initCoverHeight();
        updateView();
    }

    private void initData() {
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initView() {
        binding.tvShareTitle.setTypeface(KuyuApplication.mediumTypeface);

        binding.tvWechat.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvMoments.setTypeface(KuyuApplication.mediumTypeface);
        binding.tvCancel.setTypeface(KuyuApplication.mediumTypeface);

        binding.llRoot.setOnClickListener(this);
        // The card gets a listener with no matching case in onClick, so taps on the card are
        // consumed there and do not reach llRoot, whose case dismisses the dialog.
        binding.cardView.setOnClickListener(this);
        binding.llWechat.setOnClickListener(this);
        binding.llMoments.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    /**
     * Shrinks the card so that the card and the fixed rows around it fit the usable height, which
     * is the screen minus the status bar. All values are pixels, because getDimensionPixelOffset
     * returns pixels. Example: with 1740 px usable, a 1245 px card and 711 px of other rows, the
     * total of 1956 exceeds 1740, so the card is set to 1740 - 711 = 1029 px. If everything fits,
     * the layout height is left unchanged.
     */
    private void initCoverHeight() {
        int cardHeightDp = context.getResources().getDimensionPixelOffset(R.dimen.dp415);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.dp62)
                + context.getResources().getDimensionPixelOffset(R.dimen.dp111)
                + context.getResources().getDimensionPixelOffset(R.dimen.dp44)
                + context.getResources().getDimensionPixelOffset(R.dimen.dp20);
        int screenHeight = DensityUtils.getScreenHeight() - DensityUtils.getStatusHeight(context);
        if (screenHeight < cardHeightDp + height) {
            binding.cardView.getLayoutParams().height = screenHeight - height;
        }
    }

    private void updateView() {
        ImageLoader.show(context, info.getShareCover(), binding.imgCover, false);
        ImageLoader.show(context, info.getShareAppTextImg(), binding.imgSlogan, false);
        ImageLoader.show(context, info.getShareQrCode(), binding.imgQrCode, false);
    }

    @Override
    public void onClick(View v) {
        // Returning early here keeps a rapid second tap from reaching the share cases below.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.llRoot:
            case R.id.tvCancel:
                this.dismiss();
                break;
            case R.id.llWechat:
                shareToMedia(SHARE_MEDIA.WEIXIN);
                // The dialog is dismissed even when shareToMedia returned early on a failed check,
                // so that check's toast appears while the sheet closes.
                this.dismiss();
                break;
            case R.id.llMoments:
                shareToMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
                this.dismiss();
                break;
        }
    }

    /**
     * If either check fails, a toast is shown and the method returns without sharing. Otherwise a
     * web page is built from the info's link, title, thumbnail and description. context must be an
     * Activity, because it is cast for ShareAction and the cast throws for any other Context.
     */
    private void shareToMedia(SHARE_MEDIA media) {
        if (!NetUtil.isNetworkOk(context)) {
            CustomToast.showNetworkFailed(context);
            return;
        }
        //检测是否安装微信客户端
        if (!wxApi.isWXAppInstalled()) {
            CustomToast.showBlackToast(context.getResources().getString(R.string.check_wechat_installed));
            return;
        }
        UMWeb web = new UMWeb(info.getShareLinkUrl());
        web.setTitle(info.getShareTitle());
        web.setThumb(new UMImage(context, info.getSharePhoto()));
        web.setDescription(info.getShareContent());
        new ShareAction((Activity)context).setPlatform(media).setCallback(umShareListener).withMedia(web).share();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Only two callbacks act: onStart forwards to the CallBack if one is set, and onError shows a
     * failure toast. Results and cancellations are ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            if (callBack != null) {
                callBack.shareClick();
            }
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToast.showBlackToast(context.getResources().getString(R.string.share_failed));
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Implemented by the host to learn that a share has started.
     */
    public interface CallBack {

        void shareClick();
    }

}
