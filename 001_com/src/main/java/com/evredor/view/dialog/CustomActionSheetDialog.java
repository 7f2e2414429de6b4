/*
 * Shows a bottom-anchored sheet that lists strings and reports which row was tapped. The
 * constructor sets up the window: bottom-centred, wrapping its content, with a popup animation,
 * and cancelled by a touch outside. onCreate inflates the layout and initView binds the title, the
 * close button and the list adapter. The adapter reads the outer itemList and color fields
 * directly, so they must be valid before the dialog is shown. A row tap dismisses the sheet and
 * then passes the row index to the listener, if one is set.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.R;

import java.util.List;

/**
 * @desc:底部列表选择类型弹框
 */
public class CustomActionSheetDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout rlTitle;
    private TextView tvTitle;
    private ListView listView;
    private LinearLayout llCancel;
    private TextView tvClose;
    private String title;
    private List<String> itemList;
    private int color;

    private ReportTypeAdapter mAdapter;
    private OnActionItemClickListener onActionItemClickListener;

    public CustomActionSheetDialog(Context context, String title, List<String> itemList, int color) {
        super(context, R.style.AlertDialogStyle);
        this.mContext = context;
        this.title = title;
        this.itemList = itemList;
        this.color = color;
        // Window attributes are applied here, before show(), so the gravity, height and animation
        // take effect the first time the sheet appears.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.animationPopup;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener onActionItemClickListener) {
        this.onActionItemClickListener = onActionItemClickListener;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_action_sheet_dialog);
        initView();
    }

    /**
     * Runs from onCreate after setContentView, since the views only exist once the layout is
     * inflated.
     */
    private void initView() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        listView = (ListView) findViewById(R.id.listview);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        mAdapter = new ReportTypeAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The sheet is dismissed before the listener is called, and a missing listener is
                // skipped. The position is the row index into itemList; tapping the third row
                // passes 2.
                dismiss();
                if (onActionItemClickListener != null)
                    onActionItemClickListener.onActionItemClick(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the close text view registers this class as its click listener, so only that id is
        // handled.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    class ReportTypeAdapter extends BaseAdapter {

        private Context mContext;

        public ReportTypeAdapter(Context context) {
            this.mContext = context;

        }

        @Override
        public int getCount() {
            // itemList must be non-null when the list lays out, because size() is called on it
            // directly.
            return itemList.size();
        }

        @Override
        public Object getItem(int i) {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Each row's id is its position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A row view is inflated only when no recycled view is passed in. Its holder is stored
            // in the tag, so reused rows skip findViewById.
            Holder holder = null;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_action_sheet_center, null);
                holder = new Holder();
                holder.tvTitle = (TextView) view.findViewById(R.id.tv_title);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.tvTitle.setText(itemList.get(i));
            // color is used as a color resource id and resolved each time a row is bound.
            holder.tvTitle.setTextColor(mContext.getResources().getColor(color));
            return view;
        }
    }

    static class Holder {
        TextView tvTitle;
    }
}
