/*
 * Shows a centred, full-width tips dialog with a title and body, and copies the given wechatName
 * string to the clipboard when the copy button is tapped. After copying, the same dialog swaps its
 * title, body and button text to the operating-steps strings and turns the button green. The close
 * icon dismisses it, and the cancel button dismisses it and notifies the CallBack set through
 * setCallBack.
 */
package com.evredor.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.ClickCheckUtils;

/**
 * 复制微信号弹窗
 */
public class LiveFinishTipsDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView tvCancel,tvCopy,tvTitle,tvContent;
    private String title,content,wechatName;
    private ImageView imgClose;

    public LiveFinishTipsDialog(Context context,String title,String content,String wechatName) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_live_finish_tips);
        // Window attributes are set after setContentView so the layout is already in place, and
        // width MATCH_PARENT overrides the theme's default dialog width.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
        this.context = context;
        this.title = title;
        this.content = content;
        this.wechatName = wechatName;
        initView();
    }

    private void initView() {
        imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> dismissDialog());

        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);

        tvCopy = findViewById(R.id.tv_copy);
        tvCopy.setOnClickListener(this);
        tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                // Cancel does nothing until a CallBack is set. With one set, the dialog is
                // dismissed before onCancelClick runs.
                if(callBack != null){
                    dismissDialog();
                    callBack.onCancelClick();
                }
                break;
            case R.id.tv_copy:
                // A tap within 500 ms of the previous one is ignored, so a double tap copies and
                // restyles only once.
                if(!ClickCheckUtils.isFastClick(500)){
                    copyWeChatNumber();

                    tvTitle.setText(context.getResources().getString(R.string.operating_steps));
                    tvContent.setText(context.getResources().getString(R.string.operating_steps_content));
                    tvCopy.setText(context.getResources().getString(R.string.copy_complete));
                    tvCopy.setBackgroundResource(R.drawable.shape_half_green_22dp);
                }
                break;

        }
    }

    private void dismissDialog(){
        // Shared by the close icon and the cancel button, and a request within 500 ms of the last
        // is dropped.
        if(!ClickCheckUtils.isFastClick(500)){
            dismiss();
        }
    }

    public void copyWeChatNumber(){
        // Uses the android.text ClipboardManager, whose setText places plain text on the
        // clipboard.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(wechatName);
    }

    private LiveFinishTipsDialog.CallBack callBack;

    public interface CallBack {
        void onCancelClick();

    }

    public void setCallBack(LiveFinishTipsDialog.CallBack callBack){
        this.callBack = callBack;
    }
}
