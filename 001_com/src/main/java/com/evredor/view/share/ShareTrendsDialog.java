/*
 * Builds a centred dialog that previews content before it is posted as a trend: a title, a body
 * text and an image, plus a field for the user's own comment. The constructor inflates the layout,
 * looks up the views, fills them from the constructor arguments, then wires the two buttons, in
 * that order, because each step uses fields set by the one before. Both buttons only report to the
 * supplied OnConfirmListener; neither click handler dismisses the dialog, so the caller decides
 * when it closes.
 */
package com.evredor.view.share;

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

/**
 * 用户发布动态提示框
 */
public class ShareTrendsDialog extends Dialog {

    private Context context;
    private String title;
    private String content;
    private String imgPath;
    private ImageView imgShare;
    private TextView tvTitle;
    private TextView tvShareContent;
    private EditText etComment;

    private TextView tv_cancel;
    private TextView tv_confirm;

    /**
     * May be null, in which case both buttons do nothing.
     */
    private OnConfirmListener listener;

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
        // A tap outside the dialog does not close it, so it ends through the buttons or another
        // path.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        // The window is set up before super.show(), so it opens centred, full width and wrapped in
        // height, with the dialogstyle animation.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialogstyle);
        super.show();
    }

    private void initData() {
        tvTitle.setText(title);
        tvShareContent.setText(content);
        // The default avatar serves as both the placeholder and the error image.
        ImageLoader.show(context, Uri.parse(imgPath), R.drawable.default_avatar, R.drawable.default_avatar, imgShare,false);
    }

    private void initListener() {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text is passed on as it is, so an untouched field gives the listener an
                // empty string.
                String comment = etComment.getText().toString();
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

        LinearLayout ll_root = (LinearLayout) this.findViewById(R.id.ll_root);
        // The root is sized to three quarters of the screen width, for example 1080 px gives 1080
        // * 3 / 4 = 810 px.
        DensityUtils.setView(ll_root, DensityUtils.getScreenWidth() * 3 / 4, 0);
        imgShare = (ImageView)this.findViewById(R.id.img_share);
        tvTitle = (TextView)this.findViewById(R.id.tv_title);
        tvShareContent = (TextView)this.findViewById(R.id.tv_share_content);
        tv_cancel = (TextView)this.findViewById(R.id.tv_cancel);
        tv_confirm = (TextView)this.findViewById(R.id.tv_confirm);
        etComment = (EditText)this.findViewById(R.id.tv_content);
        String str = etComment.getText().toString();
        // If the comment field starts with text, the cursor is placed after its last character.
        if (!TextUtils.isEmpty(str)) {
            etComment.setSelection(str.length());
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String comment);
        void onCancel();
    }
}
