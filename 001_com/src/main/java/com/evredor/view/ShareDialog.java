/*
 * Builds a bottom-anchored share panel whose grid lists sharing targets and turns a tapped grid
 * position into a callback value. Both constructors call init, which fills the item list, attaches
 * the adapter and click listeners and styles the window; each constructor supplies its own lambda
 * that converts the raw position into a media constant or an option number.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.evredor.R;
import com.evredor.adapter.ShareDialogAdapter;
import com.evredor.databinding.ShareDialogBinding;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom share panel. With a platform callback it lists WeChat, Moments, Weibo, QQ and QZone and
 * reports the chosen SHARE_MEDIA. With the numbered callback (showInApp) it reports 1 for
 * in-app sharing (only when showInApp), then 2 WeChat, 3 Moments, 4 Weibo, 5 QQ, 6 QZone.
 */
public class ShareDialog extends Dialog {

    public interface onClickback {
        void onShare(int which);
    }

    public interface onMediaClickback {
        void onShare(SHARE_MEDIA media);
    }

    /**
     * Order must match the grid order built in init when the in-app item is absent, since
     * positions index this array directly.
     */
    private static final SHARE_MEDIA[] MEDIA = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA,
            SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};

    public ShareDialog(Context context, onMediaClickback callback) {
        super(context, R.style.dialog_alpha);
        // showInApp is fixed to false here so grid position equals the array index; for example
        // position 2 gives SINA.
        init(context, false, position -> callback.onShare(MEDIA[position]));
    }

    public ShareDialog(Context context, boolean showInApp, onClickback callback) {
        super(context, R.style.dialog_alpha);
        // The offset keeps numbers stable whether or not the in-app item is shown: with showInApp,
        // position 0 gives 1 and position 1 gives 2; without it, position 0 gives 2, so WeChat is
        // 2 in both cases.
        init(context, showInApp, position -> callback.onShare(showInApp ? position + 1 : position + 2));
    }

    private void init(Context context, boolean showInApp, onClickback onPosition) {
        ShareDialogBinding binding = ShareDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        List<Map<String, Object>> items = new ArrayList<>();
        if (showInApp) {
            items.add(item(R.drawable.imgs_share, context.getString(R.string.share)));
        }
        items.add(item(R.drawable.img_share_wechat, context.getString(R.string.wechat)));
        items.add(item(R.drawable.img_share_wechatmoments, context.getString(R.string.wechat_moments)));
        items.add(item(R.drawable.img_share_sina, context.getString(R.string.sina_weibo)));
        items.add(item(R.drawable.img_share_qq, context.getString(R.string.qq)));
        items.add(item(R.drawable.img_share_qqtz, context.getString(R.string.qqtz)));
        binding.shareGridLayout.setAdapter(new ShareDialogAdapter(context, items, false));
        // The raw grid position goes to the constructor's lambda, which does the translation.
        binding.shareGridLayout.setOnItemClickListener((parent, view, position, id) -> onPosition.onShare(position));
        binding.rlShareCancel.setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
        // getWindow can return null, so window styling is skipped in that case.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        }
    }

    /**
     * Each entry holds a drawable id under "img" and a label under "text", the shape of the list
     * handed to ShareDialogAdapter.
     */
    private static Map<String, Object> item(int img, String text) {
        Map<String, Object> map = new HashMap<>();
        map.put("img", img);
        map.put("text", text);
        return map;
    }
}
