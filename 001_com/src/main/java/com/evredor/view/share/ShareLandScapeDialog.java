/*
 * Presents the five-target share grid in a bottom sheet and, in landscape, spreads all cells
 * across one row. Unlike the other grids, the cell data is kept in the datas field and filled
 * before the view is built, because the column count is read from its size. The general
 * constructor is private, so callers use the two-argument form, which sets the callback after the
 * grid exists; the item listener reads it at tap time. A tap reports the SHARE_MEDIA at that
 * position, and img_close dismisses.
 */
package com.evredor.view.share;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;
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
import java.util.Objects;

public class ShareLandScapeDialog extends Dialog {

    /**
     * Cell data for the adapter, filled once by initData and also read for the landscape column
     * count.
     */
    private List<Map<String, Object>> datas = new ArrayList<>();
    private List<SHARE_MEDIA> shareMedia = new ArrayList<>();
    private onClickback callback;
    private GridView gvShare;
    private Context context;

    public interface onClickback {
        void onShare(SHARE_MEDIA share);
    }

    private ShareLandScapeDialog(@NonNull Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        getWindow().setAttributes(attributes);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.context = context;
        setCanceledOnTouchOutside(true);//设置触摸外部可消失
        // Order matters: initData must fill datas before initView reads datas.size(), and context
        // must already be set for the label lookups.
        initData();
        initPlatforms();
        initView();
    }

    public ShareLandScapeDialog(Context context,onClickback callback) {
        this(context, R.layout.dialog_share_layout, R.style.dialog_alpha, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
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
        // Example: in landscape with five entries, setNumColumns(5) puts every cell on one row; in
        // portrait the grid keeps the column setting from its layout.
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            gvShare.setNumColumns(datas.size());
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, datas, true);
        gvShare.setAdapter(adapter);
        // Position i maps to shareMedia.get(i), so datas and shareMedia must list platforms in the
        // same order.
        gvShare.setOnItemClickListener((parent, view, position, id) -> callback.onShare(shareMedia.get(position)));
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // requireNonNull throws NullPointerException at once if there is no window; the next line
        // then assumes getWindow() is non-null.
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Adds five cells to datas in the same order as initPlatforms.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        datas.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechat_moments));
        datas.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_sina);
        map.put("text", context.getString(R.string.sina_weibo));
        datas.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_qq);
        map.put("text", context.getString(R.string.qq));
        datas.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_qqtz);
        map.put("text", context.getString(R.string.qqtz));
        datas.add(map);
    }
}
