/*
 * Shows a share sheet anchored at the bottom of the screen that lists five targets in a grid and
 * reports the tapped one through onClickCallback. Grid cells come from initData and are matched to
 * SHARE_MEDIA values in shareMedia by position, so both lists must stay the same length and order.
 * The two-argument constructor passes the default layout, style, full width and wrap-content
 * height to the full constructor, then stores the callback.
 */
package com.evredor.contest.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.evredor.R;
import com.evredor.adapter.ContentShareDialogAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContestShareDialog extends Dialog {

    private Context context;
    private onClickCallback callback;
    private GridView gvShare;
    private List<SHARE_MEDIA> shareMedia = new ArrayList<>();

    /**
     * setContentView has to come before initView, which finds the grid inside that layout.
     * Platforms are filled first so the positions line up as soon as the grid exists.
     */
    public ContestShareDialog(Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        this.context = context;
        setCanceledOnTouchOutside(true);
        initPlatforms();
        initView();
    }


    public ContestShareDialog(Context context, onClickCallback callback) {
        // FILL_PARENT is the older name for MATCH_PARENT, so the sheet spans the window width with
        // height sized to its content.
        this(context, R.layout.layout_contest_share, R.style.dialog_alpha, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.callback = callback;
    }

    private void initPlatforms() {
        shareMedia.add(SHARE_MEDIA.WEIXIN);
        shareMedia.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMedia.add(SHARE_MEDIA.QQ);
        shareMedia.add(SHARE_MEDIA.QZONE);
        // The fifth cell, labelled as report in initData, maps to SHARE_MEDIA.MORE.
        shareMedia.add(SHARE_MEDIA.MORE);
    }

    private void initView() {
        gvShare = findViewById(R.id.share_grid_layout);
        List<Map<String, Object>> data = initData();
        ContentShareDialogAdapter shareDialogAdapter = new ContentShareDialogAdapter(context, data, false);
        gvShare.setAdapter(shareDialogAdapter);
        gvShare.setOnItemClickListener((parent, view, position, id) -> {
            // callback is read when a cell is tapped, not when the listener is set, so assigning
            // it after initView still works for this constructor.
            callback.onShare(shareMedia.get(position));
        });
    }


    @Override
    public void show() {
        // Animation and bottom gravity are set on every show, before super.show displays the
        // window.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private List<Map<String, Object>> initData() {
        List<Map<String, Object>> list = new ArrayList<>();
        // Each cell is a fresh map holding a drawable id under "img" and a label under "text";
        // reusing one map would make every list entry the same object.
        Map<String, Object> map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        list.add(map);

        map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechat_moments));
        list.add(map);

        map = new HashMap<>();
        map.put("img", R.drawable.icon_contest_qq);
        map.put("text", context.getString(R.string.qq));
        list.add(map);

        map = new HashMap<>();
        map.put("img", R.drawable.icon_contest_qqtz);
        map.put("text", context.getString(R.string.qqtz));
        list.add(map);

        map = new HashMap<>();
        map.put("img", R.drawable.icon_contest_report);
        map.put("text", context.getString(R.string.report));
        list.add(map);
        return list;
    }




    public interface onClickCallback {

        void onShare(SHARE_MEDIA platForm);
    }

}
