/*
 * Builds a bottom-anchored dialog whose only output is an integer share code passed to an
 * onClickback. The full constructor inflates the layout, sizes the window and wires three click
 * sources: the ll_share_talkmate view sends 0, each horizontal list item sends its position plus
 * one, and the cancel row dismisses. getData supplies the list rows, and their order fixes the
 * codes. show applies the animation and bottom gravity just before display.
 */
package com.evredor.view.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.adapter.ShareDynamicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareDynamicDialog extends Dialog {

    private RecyclerView rvShare;
    private View shareTalkmake;
    /**
     * Set by the short constructor only after the delegated constructor returns; the listeners
     * read this field when clicked, not when they are created.
     */
    private onClickback callback;
    private Context context;

    /**
     * Codes are 0 for the ll_share_talkmate view and 1 to 5 for the list rows, in getData order.
     */
    public interface onClickback {
        void onShare(int share);
    }

    /**
     * Opens layout_share_dynamic full width and wrap-content high with the dialog_alpha style.
     */
    public ShareDynamicDialog(@NonNull Context context, onClickback callback) {
        this(context, R.layout.layout_share_dynamic, R.style.dialog_alpha, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.callback = callback;
        this.context = context;
    }


    public ShareDynamicDialog(@NonNull Context context, int layout, int style, int width, int height) {
        super(context, style);
        setContentView(layout);
        // The window is resized from these parameters, so a caller's width and height replace the
        // layout's defaults.
        LayoutParams attributes = getWindow().getAttributes();
        attributes.width = width;
        attributes.height = height;
        getWindow().setAttributes(attributes);
        getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setCanceledOnTouchOutside(true);
        shareTalkmake = findViewById(R.id.ll_share_talkmate);
        shareTalkmake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDynamicDialog.this.callback.onShare(0);
            }
        });
        rvShare = (RecyclerView) findViewById(R.id.rv_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvShare.setLayoutManager(linearLayoutManager);
        ShareDynamicAdapter shareDynamicAdapter = new ShareDynamicAdapter(context, getData(context), new ShareDynamicAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shifts the zero-based position by one so it cannot clash with the 0 sent by
                // ll_share_talkmate; the third row (position 2) reports 3.
                callback.onShare( position+1);
            }
        });
        rvShare.setAdapter(shareDynamicAdapter);

        findViewById(R.id.rl_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDynamicDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        // Set on every show, before super.show, so each appearance animates and sits at the screen
        // bottom.
        getWindow().setWindowAnimations(R.style.dialogWindowsAnim);
        getWindow().setGravity(Gravity.BOTTOM);
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each row is a new map with an "img" drawable id and a localized "text" string; reordering
     * rows changes the share codes the callback receives.
     */
    private List<Map<String, Object>> getData(Context context) {
        List<Map<String, Object>> listData = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechat);
        map.put("text", context.getString(R.string.wechat));
        listData.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_wechatmoments);
        map.put("text", context.getString(R.string.wechatmoments));
        listData.add(map);
        map = new HashMap<>();
        map.put("img", R.drawable.img_share_sina);
        map.put("text", context.getString(R.string.sina));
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
