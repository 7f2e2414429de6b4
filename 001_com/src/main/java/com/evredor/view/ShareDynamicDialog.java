/*
 * Builds a bottom-anchored share sheet that reports the user's choice to the caller as one integer
 * index through onClickback. A standalone view reports index 0. A horizontal RecyclerView of the
 * five entries built by getData reports its adapter position plus one, so the indices run from 0
 * to 5 without overlap. The two-argument constructor hands layout and window sizing to the general
 * constructor and then stores the callback. The click handlers read that field only when tapped,
 * so the later assignment still reaches them.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.adapter.ShareDynamicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDynamicDialog extends Dialog {

    private View shareTalkmake;
    private RecyclerView rvShare;
    private Context context;
    private onClickback callback;

    public interface onClickback {

        /**
         * index is 0 for the standalone share view and 1 to 5 for the list entries, in getData
         * order.
         */
        void onShare(int index);

    }

    public ShareDynamicDialog(Context context,onClickback callback) {
        // The dialog spans the screen width and sizes to its content.
        this(context, R.layout.layout_share_dynamic, R.style.dialog_alpha,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        this.callback=callback;
        this.context = context;
    }

    /**
     * Applies the given width and height to the window attributes before any view is looked up,
     * then wires the standalone view, the list and the cancel button.
     */
    public ShareDynamicDialog(Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        getWindow().setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        shareTalkmake=findViewById(R.id.ll_share_talkmate);
        shareTalkmake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               callback.onShare(0);
            }
        });
        rvShare=findViewById(R.id.rv_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(layoutManager);
        ShareDynamicAdapter adapter = new ShareDynamicAdapter(context, getData(context), new ShareDynamicAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Shifted by one because 0 is taken by the standalone view: tapping the third list
                // item (pos 2) reports 3.
                callback.onShare(pos+1);
            }
        });
        rvShare.setAdapter(adapter);
        findViewById(R.id.rl_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the sheet; no callback is made.
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Animation and bottom gravity are set on every show, just before the window is displayed.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each entry pairs a drawable id under "img" with a localized label under "text". The list
     * order fixes which index each item reports, so reordering entries changes the values callers
     * receive.
     */
    private List<Map<String, Object>> getData(Context context) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        data.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechatmoments));
        data.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_sina);
        map.put("text", context.getString(R.string.sina));
        data.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_qq);
        map.put("text", context.getString(R.string.qq));
        data.add(map);

        map = new HashMap<String, Object>();
        map.put("img", R.drawable.img_share_qqtz);
        map.put("text", context.getString(R.string.qqtz));
        data.add(map);

        return data;
    }

}
