/*
 * A confirmation dialog that lays out and shows itself from its constructor, with a title and two
 * buttons. Confirm calls the optional listener and then dismisses; cancel only dismisses. Touches
 * outside the dialog do not close it. The listener can be set after construction, because it is
 * read only when confirm is clicked.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;

public class LogoutDialog extends Dialog{

    private Context context;
    private TextView tv_title;
    private ImageView iv_modal;

    private Button btn_confirm;
    private Button btn_cancel;
    private LinearLayout ll_address_choose;
    private LogoutDialog.OnDismissListener listener;

    private LogoutDialog weightDialog;

    private String title;
    private String url;


    public LogoutDialog(Context context, String title, String url) {
        // The layout must be set before showDialog, because initDialog looks up its views with
        // findViewById.
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_modal);
        this.context = context;
        this.title = title;
        this.url = url;
        setCanceledOnTouchOutside(false);
        // Shows the dialog before the constructor returns, so callers do not call show themselves.
        showDialog();
    }

    public LogoutDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_modal);
        this.context = context;
        setCanceledOnTouchOutside(false);
        showDialog();
    }

    private void showDialog() {
        initDialog();

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The listener runs before dismiss and only on confirm, not on cancel.
                if (listener != null) {
                    listener.onDismiss();
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }


    public void setDismissListener(LogoutDialog.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Applied on every show: centred, full width, wrap-content height, with the dialog
        // animation style.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogstyle);
        super.show();
    }

    private void initDialog() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        // The title is only replaced when one was passed in, so the single-argument constructor
        // keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);

        }

    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
