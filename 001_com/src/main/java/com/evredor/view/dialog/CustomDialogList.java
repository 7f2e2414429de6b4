/*
 * Shows a bottom-anchored dialog with a title and a list of caller-supplied strings, and reports
 * the index of the tapped row. The constructor only stores the title, list and color and sets up
 * the window; onCreate binds the views when the dialog is first shown. A row tap dismisses the
 * dialog before the OnActionItemClickListener, if one is set, receives the position.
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
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;

import java.util.ArrayList;
import java.util.List;

public class CustomDialogList extends Dialog {

    private OnActionItemClickListener onActionItemClickListener;
    private Context mContext;
    private ListView listView;
    private ReportTypeAdapter mAdapter;

    //对话框标题
    private String title;
    /**
     * The constructor overwrites this with the caller's list, which the adapter reads directly; a
     * null argument would break getCount.
     */
    private List<String> itemList = new ArrayList<>();

    //内容区域字体颜色
    private int color;

    private TextView tvTitle;

    /**
     * The argument order differs from the other list dialogs here: the list comes before the
     * title.
     */
    public CustomDialogList(Context context, List<String> itemList, String title, int color) {
        super(context, R.style.dialogstylebg);
        this.mContext = context;
        this.title = title;
        this.itemList = itemList;
        this.color = color;

        // The attributes are set before show, so the dialog sits at the bottom center, wraps its
        // content height and uses the popup animation.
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
        // This must come before initView, whose lookups search this layout.
        setContentView(R.layout.layout_dialog_list);
        initView();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        listView = (ListView) findViewById(R.id.listview);
        mAdapter = new ReportTypeAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes first and then returns early when no listener is set;
                // otherwise the index is passed on, for example 0 for the first row.
                CustomDialogList.this.dismiss();
                if (onActionItemClickListener == null) {
                    return;
                }
                onActionItemClickListener.onActionItemClick(position);
            }
        });
    }

    /**
     * Reads the outer itemList on each call, so the row count and labels follow that list; row ids
     * are simply positions.
     */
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
                // A row is inflated only when no recycled view is offered; the Holder tag lets
                // later binds reuse the tv_title lookup.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_report_type, null);
                holder = new Holder();
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.tvTitle.setText(itemList.get(position));
            return convertView;
        }

    }

    static class Holder {
        TextView tvTitle;
    }

}
