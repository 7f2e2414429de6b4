/*
 * Presents the same bottom-sheet grid of five share targets as the black variant, built with
 * ShareDialogAdapter and the share_dialog layout. The two-argument constructor supplies layout,
 * style and size to the general one, which sets up the window and builds the grid; a tap passes
 * the SHARE_MEDIA at that grid position to the caller's onClickback. Cancel only dismisses, and
 * show places the sheet at the bottom with its own window animation.
 */
package com.evredor.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.adapter.ShareDialogAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDialog extends Dialog {

    /**
     * Index i here must describe the same platform as cell i from initData.
     */
    private List<SHARE_MEDIA> shareMedia = new ArrayList<>();

    public interface onClickback {
        void onShare(SHARE_MEDIA share);
    }

    private onClickback callback;
    private GridView gvShare;
    private Context context;

    public ShareDialog(@NonNull Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        // Window size is applied from the arguments before the grid is built.
        LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        getWindow().setAttributes(attributes);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.context = context;
        // 设置点击外部是否可消失
        setCanceledOnTouchOutside(true);
        // initPlatforms and initView both run inside this constructor, so the grid is complete
        // before the two-argument constructor assigns callback; the listener reads the field only
        // when a tap arrives.
        initPlatforms();
        initView();
    }

    public ShareDialog(Context context,onClickback callback) {
        this(context, R.layout.share_dialog, R.style.dialog_alpha, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
        // The general constructor never sets callback, so grid taps rely on this constructor
        // having been used.
        this.callback = callback;
  }

    private void initPlatforms() {
        shareMedia.add(SHARE_MEDIA.WEIXIN);
        shareMedia.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedia.add(SHARE_MEDIA.SINA);
        shareMedia.add(SHARE_MEDIA.QQ);
        shareMedia.add(SHARE_MEDIA.QZONE);
    }

    private void initView() {
        gvShare = (GridView) findViewById(R.id.share_grid_layout);
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, initData(), false);
        gvShare.setAdapter(adapter);
        // Example: tapping position 0 passes shareMedia.get(0), which is WEIXIN.
        gvShare.setOnItemClickListener((parent, view, position, id) ->callback.onShare(shareMedia.get(position)));
        findViewById(R.id.rl_share_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Applied on every show, just before the window appears.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Five maps with keys img and text, listed in the same order as initPlatforms so positions
     * line up.
     */
    private List<Map<String, Object>> initData() {
        List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        listData.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechat_moments));
        listData.add(map);

        map = new HashMap<>();
        map.put("img", R.drawable.img_share_sina);
        map.put("text", context.getString(R.string.sina_weibo));
        listData.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_qq);
        map.put("text", context.getString(R.string.qq));
        listData.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_qqtz);
        map.put("text", context.getString(R.string.qqtz));
        listData.add(map);
        return listData;
    }
}
