/*
 * Shows a bottom-anchored dialog whose rows pair a label with an icon, under a title and above an
 * optional cancel row, and reports the index of the tapped row. Labels and icon resource ids come
 * from two parallel lists that are matched by position. The constructor stores the options and
 * configures the window, and onCreate binds the views when the dialog is first shown. A row tap
 * dismisses the dialog and then notifies the OnActionItemClickListener, while the close text only
 * dismisses.
 */
package com.evredor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;

import java.util.ArrayList;
import java.util.List;

public class CustomLeftActionDialog extends Dialog implements View.OnClickListener {

    private OnActionItemClickListener onActionItemClickListener;
    private Context mContext;
    private ListView listView;
    private ReportTypeAdapter mAdapter;

    //对话框标题
    private String title;
    private List<String> itemList = new ArrayList<>();
    /**
     * Indexed by the same position as itemList, so it needs at least as many drawable resource ids
     * as itemList has labels, or getView throws for the extra rows.
     */
    private List<Integer> imgList = new ArrayList<>();

    private TextView tvTitle;

    private TextView tvClose;

    private LinearLayout llCancel;

    //是否有取消按钮
    private boolean hasCancelButton;

    /**
     * Both lists are held as passed, and the row count comes from itemList alone.
     */
    public CustomLeftActionDialog(Context context, String title, List<String> itemList, List<Integer> imgList, boolean hasCancelButton) {
        super(context, R.style.dialogstylebg);
        this.mContext = context;
        this.title = title;
        this.itemList = itemList;
        this.imgList = imgList;
        this.hasCancelButton = hasCancelButton;

        // Set before show, so the dialog is pinned to the bottom center, wraps its content and
        // uses the popup animation.
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.windowAnimations = R.style.animationPopup;
        window.setAttributes(wl);

        //设置点击Popupwindow外屏幕其它地方消失
        this.setCanceledOnTouchOutside(true);

    }

    public void setOnActionItemClickListener(OnActionItemClickListener longTextDialogInputListener) {
        this.onActionItemClickListener = longTextDialogInputListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before initView, whose findViewById calls search this layout.
        setContentView(R.layout.layout_dialog_action_left);
        initView();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listview);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        // The cancel row is hidden with GONE rather than INVISIBLE, so it takes no space when
        // hasCancelButton is false.
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        //是否有取消按钮
        if (hasCancelButton) {
            llCancel.setVisibility(View.VISIBLE);
        } else {
            llCancel.setVisibility(View.GONE);
        }

        mAdapter = new ReportTypeAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes before the listener check, so every tap dismisses it; the
                // reported position indexes both itemList and imgList.
                CustomLeftActionDialog.this.dismiss();
                if (onActionItemClickListener == null) {
                    return;
                }
                onActionItemClickListener.onActionItemClick(position);
            }
        });
    }

    class ReportTypeAdapter extends BaseAdapter {

        private Context mContext;

        public ReportTypeAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            if (convertView == null) {
                // A fresh row is inflated only when none is recycled; its Holder is saved as the
                // tag so that reuse skips the three lookups.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_action_sheet_left, null);
                holder = new Holder();
                holder.rlRoot = (LinearLayout) convertView.findViewById(R.id.rl_item_root);
                holder.img = (ImageView) convertView.findViewById(R.id.img_playing);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.tvTitle.setText(itemList.get(position));
            // The icon is set on every bind, because a recycled row still shows the icon of the
            // position it last held.
            holder.img.setImageResource(imgList.get(position));
            return convertView;
        }

    }

    static class Holder {
        LinearLayout rlRoot;
        TextView tvTitle;
        ImageView img;
    }

    @Override
    public void onClick(View v) {
        // tv_close is the only view registered with this listener, so closing never triggers the
        // item callback.
        switch (v.getId()){
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
