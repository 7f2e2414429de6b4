/*
 * Shows a centered confirmation card that previews a title, a text and an image, and lets the user
 * type a comment before confirming or cancelling. The constructor stores its arguments and
 * inflates the layout, then runs initView, initData and initListener in that order. That order
 * matters because the data and listener steps use views that initView looks up. Outcomes go to
 * OnConfirmListener. Neither button dismisses the dialog itself, and touches outside do not cancel
 * it.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

public class ShareTrendsDialog extends Dialog {

    private Context context;
    private String title;
    private String content;
    private String imgPath;
    private ImageView imgShare;
    private TextView tvTitle;
    private TextView tvShareContent;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private OnConfirmListener listener;
    private EditText etComment;

    public ShareTrendsDialog(Context context, String title, String content, String imgPath, OnConfirmListener listener) {
        super(context, R.style.Dialog);
        this.context = context;
        this.title = title;
        this.content = content;
        this.imgPath = imgPath;
        this.listener = listener;
        setContentView(R.layout.layout_share_trends);
        initView();
        initData();
        initListener();

        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // Window placement, size and animation are applied on each show rather than in the
        // constructor.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.dialogstyle); // 添加动画
        super.show();
    }

    private void initData() {
        tvTitle.setText(title);
        tvShareContent.setText(content);
        // The image path is parsed as a URI, and default_avatar is passed for both fallback
        // drawable arguments.
        ImageLoader.show(context, Uri.parse(imgPath),
                R.drawable.default_avatar,
                R.drawable.default_avatar, imgShare, false);
    }

    private void initListener() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment is read at tap time, so it may be empty; it is passed on exactly as
                // typed, without trimming.
                String comment = etComment.getText().toString();
                // With a null listener, both buttons do nothing.
                if (listener != null) {
                    listener.onConfirm(comment);
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    private void initView() {
        LinearLayout llRoot = (LinearLayout) findViewById(R.id.ll_root);
        // Three quarters of the screen width in integer arithmetic, for example 810 px on a 1080
        // px wide screen.
        int dialig_width = DensityUtils.getScreenWidth() * 3 / 4;
        DensityUtils.setView(llRoot, dialig_width, 0);

        imgShare = (ImageView) findViewById(R.id.img_share);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvShareContent = (TextView) findViewById(R.id.tv_share_content);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        etComment = (EditText) findViewById(R.id.tv_content);
        // If the input already holds text, the cursor is moved to its end so that typing appends.
        String comment = etComment.getText().toString();
        if (!TextUtils.isEmpty(comment)) {
            etComment.setSelection(comment.length());
        }
    }

    public interface OnConfirmListener {

        void onCancel();

        void onConfirm(String content);
    }
}
