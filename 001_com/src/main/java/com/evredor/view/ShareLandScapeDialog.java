/*
 * Shows a bottom share grid and turns each tap into a SHARE_MEDIA constant for the caller. The
 * display list datas and the platform list shareMedia are filled in the same order. A tapped grid
 * position indexes straight into shareMedia, so the two lists must stay aligned. The private
 * constructor sizes the window and then runs initData, initPlatforms and initView. The public
 * constructor adds the callback afterwards, and the item listener reads it only at tap time.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;

import com.evredor.R;
import com.evredor.adapter.ShareDialogAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ShareLandScapeDialog extends Dialog {

    private GridView gvShare;
    private Context context;
    /**
     * Field initializers run before the constructor body, so both lists exist by the time initData
     * and initPlatforms append to them.
     */
    private List<Map<String, Object>> datas = new ArrayList<>();
    private List<SHARE_MEDIA> shareMedia = new ArrayList<>();
    private onClickback callback;

    public interface onClickback {

        void onShare(SHARE_MEDIA type);
    }

    private ShareLandScapeDialog(Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);
        // Must be set before initData, which reads its localized labels through this context.
        this.context = context;
        setCanceledOnTouchOutside(true);
        initData();
        initPlatforms();
        initView();
    }

    public ShareLandScapeDialog(Context context, onClickback callback) {
        this(context, R.layout.dialog_share_layout, R.style.dialog_alpha,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Five constants in the same order as the five entries of initData; for example, grid position
     * 2 resolves to the third constant added here.
     */
    private void initPlatforms() {
        shareMedia.add(SHARE_MEDIA.WEIXIN);
        shareMedia.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedia.add(SHARE_MEDIA.SINA);
        shareMedia.add(SHARE_MEDIA.QQ);
        shareMedia.add(SHARE_MEDIA.QZONE);
    }

    private void initView() {
        gvShare = (GridView) findViewById(R.id.share_grid_layout);
        // In landscape the column count equals the entry count, five, so all targets sit in one
        // row; otherwise the grid keeps its own column setting.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gvShare.setNumColumns(datas.size());
        }
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, datas, true);
        gvShare.setAdapter(adapter);
        gvShare.setOnItemClickListener((parent, view, position, id) -> {
            callback.onShare(shareMedia.get(position));
        });
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // requireNonNull stops here if the dialog has no window; the next line then uses the same
        // window without a check.
        Objects.requireNonNull(getWindow()).setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        datas.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechat_moments));
        datas.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_sina);
        map.put("text", context.getString(R.string.sina_weibo));
        datas.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_qq);
        map.put("text", context.getString(R.string.qq));
        datas.add(map);
        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_qqtz);
        map.put("text", context.getString(R.string.qqtz));
        datas.add(map);
    }

}
