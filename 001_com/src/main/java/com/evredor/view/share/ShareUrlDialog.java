/*
 * Shows a bottom-sheet grid of share targets and, on a tap, reports the SHARE_MEDIA at that
 * position to the caller and uploads a live_shareRoom page action carrying the tapped cell's
 * label. The platform list holds six entries, but the grid shows only the cells initData returns,
 * so taps reach only the first entries of shareMedia. The two-argument constructor builds the grid
 * through the general one and sets the callback afterwards; the listener reads the field only when
 * a tap happens.
 */
package com.evredor.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;

import com.evredor.R;
import com.evredor.adapter.ShareDialogAdapter;
import com.evredor.utils.umeng.AppTrackUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUrlDialog extends Dialog {
    /**
     * Six platforms, matched to grid cells by position; with two cells, only WEIXIN and
     * WEIXIN_CIRCLE can be reported.
     */
    private List<SHARE_MEDIA> shareMedia = new ArrayList<>();
    private onClickCallback callback;
    private GridView gvShare;
    private Context context;

    public interface onClickCallback {
        void onShare(SHARE_MEDIA share);
    }

    public ShareUrlDialog(@NonNull Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        getWindow().setAttributes(attributes);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.context = context;
        setCanceledOnTouchOutside(true);
        initPlatforms();
        initView();
    }

    public ShareUrlDialog(@NonNull Context context, ShareUrlDialog.onClickCallback callback) {
        this(context, R.layout.layout_share_url, R.style.dialog_alpha, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.context = context;
        // The general constructor never sets callback, so taps rely on this constructor having
        // been used.
        this.callback = callback;
    }

    private void initPlatforms() {
        shareMedia.add(SHARE_MEDIA.WEIXIN);
        shareMedia.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedia.add(SHARE_MEDIA.SINA);
        shareMedia.add(SHARE_MEDIA.QQ);
        shareMedia.add(SHARE_MEDIA.QZONE);
        shareMedia.add(SHARE_MEDIA.MORE);
    }

    private void initView() {
        gvShare = (GridView) findViewById(R.id.share_grid_layout);
        // Kept in a local so the anonymous listener below can read the label of the tapped cell.
        List<Map<String, Object>> maps = initData();
        ShareDialogAdapter adapter = new ShareDialogAdapter(context, maps, false);
        gvShare.setAdapter(adapter);
        gvShare.setOnItemClickListener((parent, view, position, id) -> callback.onShare(shareMedia.get(position)));
        // A GridView holds one item-click listener, so this one replaces the lambda set on the
        // previous line and is the only one that runs.
        gvShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Callback first, then tracking; example: tapping position 1 reports WEIXIN_CIRCLE
                // and uploads shareRoom_platform set to the wechat_moments label.
                ShareUrlDialog.this.callback.onShare(shareMedia.get(i));
                HashMap<String, String> map = new HashMap<>();
                map.put("shareRoom_platform", (String) maps.get(i).get("text"));
                // getContext() here is the Dialog's own context, not the stored context field.
                AppTrackUtils.uploadPageAction(getContext(), "live_shareRoom", map);
            }
        });
    }

    @Override
    public void show() {
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns two cells, keyed img and text, in the order of the first two shareMedia entries.
     */
    private List<Map<String, Object>> initData() {
        List<Map<String, Object>> listData = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        listData.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechat_moments));
        listData.add(map);
        return listData;
    }
}
