/*
 * A centered edit dialog: it fills its text field with the given text, opens the soft keyboard
 * shortly after being shown, and hands non-empty input to an OnConfirmListener. The constructor
 * sets the layout, looks up the views, loads the text and wires the buttons in that order, since
 * each step uses what the one before set up. show() sets up the window and displays it. A Timer
 * then fires 100 ms later and posts a message to the Handler, which focuses the field and asks the
 * input method to show the keyboard on the Handler's thread.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.DensityUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TextDialog extends Dialog {

    private Context context;
    private EditText tv_content;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private ImageView iv_close;
    private TextView tv_title;
    private String title;
    /**
     * May be null; confirm then only dismisses.
     */
    private OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm(String content);
    }

    public TextDialog(Context context, String title, OnConfirmListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;

        // Must come before initView, which looks up views in this layout.
        setContentView(R.layout.dg_text);

        initView();

        initData();

        initListener();

        // Only the buttons close the dialog; a touch outside is ignored.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogstyle);
        super.show();

        //弹框后显示键盘
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 100);
    }

    private void initData() {
        tv_content.setText(title);
        // Puts the cursor after the text; title must not be null, since its length is read here.
        tv_content.setSelection(title.length());
    }

    /**
     * Created with the no-argument constructor while the dialog is built, so it is tied to that
     * thread's looper. Only message 1 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    showKeyboard();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void showKeyboard() {
        if (tv_content != null) {
            //设置可获得焦点
            tv_content.setFocusable(true);
            tv_content.setFocusableInTouchMode(true);
            //请求获得焦点
            tv_content.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) tv_content
                    .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(tv_content, 0);
        }
    }

    private void initListener() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = tv_content.getText().toString();
                // Empty input leaves the dialog open and the listener uncalled.
                if (!TextUtils.isEmpty(content)) {
                    if (listener != null) {
                        listener.onConfirm(content);
                    }
                    dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the field without closing the dialog.
                tv_content.setText("");
            }
        });
    }

    private void initView() {
        LinearLayout ll_root = (LinearLayout) findViewById(R.id.ll_root);
        // Passes three quarters of the screen width to DensityUtils.setView for the root layout.
        DensityUtils.setView(ll_root, DensityUtils.getScreenWidth() * 3 / 4, 0);

        tv_content = (EditText) findViewById(R.id.tv_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_title = (TextView) findViewById(R.id.tv_title);

    }

    /**
     * Sets the heading from a string resource; the text passed to the constructor goes into the
     * edit field, not here.
     */
    public void setTitleName(int resId) {
        tv_title.setText(resId);
    }
}
