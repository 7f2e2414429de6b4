/*
 * Builds a bottom-anchored dialog that lists caller-supplied strings, optionally under a title and
 * above a cancel row, and reports which row was tapped. The constructors only store options and
 * configure the window, and onCreate looks up and binds the views when the dialog is first shown.
 * The inner adapter reads itemList and color straight from the outer fields on every bind. A row
 * tap dismisses the dialog and then hands the row's index to the registered
 * OnActionItemClickListener, while the close text only dismisses.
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

import androidx.core.content.ContextCompat;

import com.evredor.R;

import java.util.ArrayList;
import java.util.List;

public class CustomCenterActionDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional; when it is null, row taps still dismiss the dialog but report nothing.
     */
    private OnActionItemClickListener onActionItemClickListener;
    private Context mContext;
    private ListView listView;
    private ReportTypeAdapter mAdapter;

    //对话框标题
    private String title;
    /**
     * The constructor replaces this with the caller's list, which the adapter then reads directly;
     * passing null would make getCount throw once the list is drawn.
     */
    private List<String> itemList = new ArrayList<>();

    //内容区域字体颜色
    private int color;

    private TextView tvTitle;

    private TextView tvClose;

    private LinearLayout llCancel;

    private RelativeLayout rlTitle;

    //是否有对话框标题
    boolean hasTitle = true;

    //是否有取消按钮
    private boolean hasCancelButton;

    //取消按钮文字颜色
    private int cancelBtnColor = -1;//-1 表示使用默认颜色

    /**
     * Keeps hasTitle at its default of true and cancelBtnColor at -1, so the title row shows and
     * the close text keeps the layout's color; color must be a color resource id, since the
     * adapter resolves it through getResources().getColor.
     */
    public CustomCenterActionDialog(Context context, String title, List<String> itemList, int color, boolean hasCancelButton) {
        super(context, R.style.dialogstylebg);
        this.mContext = context;
        this.title = title;
        this.itemList = itemList;
        this.hasCancelButton = hasCancelButton;
        this.color = color;

        // The window attributes are edited and written back before show, so the dialog opens
        // pinned to the bottom center, only as tall as its content, and with the popup animation.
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

    /**
     * Same as the first constructor, but the caller decides whether the title row is shown.
     */
    public CustomCenterActionDialog(Context context, String title, List<String> itemList, int color, boolean hasCancelButton, boolean hasTitle) {
        super(context, R.style.dialogstylebg);
        this.mContext = context;
        this.title = title;
        this.itemList = itemList;
        this.hasTitle = hasTitle;
        this.hasCancelButton = hasCancelButton;
        this.color = color;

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

    /**
     * cancelBtnColor is a color resource id, not a color value, because initView passes it to
     * ContextCompat.getColor; -1 skips that call and leaves the layout's color.
     */
    public CustomCenterActionDialog(Context context, String title, List<String> itemList, int color, int cancelBtnColor, boolean hasCancelButton, boolean hasTitle) {
        super(context, R.style.dialogstylebg);
        this.mContext = context;
        this.title = title;
        this.itemList = itemList;
        this.hasTitle = hasTitle;
        this.hasCancelButton = hasCancelButton;
        this.color = color;
        this.cancelBtnColor = cancelBtnColor;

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
        // The content view must be set before initView, because every findViewById there searches
        // this layout.
        setContentView(R.layout.layout_dialog_action_center);
        initView();
    }

    private void initView() {
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        listView = (ListView) findViewById(R.id.listview);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        llCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        tvClose = (TextView) findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        // -1 means keep the layout's color; any other value is looked up as a color resource id.
        if (cancelBtnColor != -1) {
            tvClose.setTextColor(ContextCompat.getColor(mContext, cancelBtnColor));
        }
        //是否有对话框标题
        if (!hasTitle){
            rlTitle.setVisibility(View.GONE);
        }else {
            rlTitle.setVisibility(View.VISIBLE);
        }
        //是否有取消按钮
        if (hasCancelButton) {
            llCancel.setVisibility(View.VISIBLE);
        } else {
            llCancel.setVisibility(View.GONE);
        }

        // The adapter is created only after the views exist, and it reads itemList and color from
        // this dialog on every getView call.
        mAdapter = new ReportTypeAdapter(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes first, whether or not a listener is set; position is the row
                // index in itemList, so tapping the third row reports 2.
                CustomCenterActionDialog.this.dismiss();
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
                // A row is inflated only when no recycled view is offered; the Holder stored as
                // the tag lets reused rows skip the tv_title lookup.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_action_sheet_center, null);
                holder = new Holder();
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.tvTitle.setText(itemList.get(position));
            // The color is reapplied on every bind, because a recycled row may come from any
            // earlier position.
            holder.tvTitle.setTextColor(mContext.getResources().getColor(color));
            return convertView;
        }

    }

    /**
     * Caches the row's title view so that recycled rows are rebound without another findViewById.
     */
    static class Holder {
        TextView tvTitle;
    }

    @Override
    public void onClick(View v) {
        // Only tv_close registers this listener, so this single case dismisses without notifying
        // the item listener.
        switch (v.getId()){
            case R.id.tv_close:
                dismiss();
                break;
        }
    }
}
