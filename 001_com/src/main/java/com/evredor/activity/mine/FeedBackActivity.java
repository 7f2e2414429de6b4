/*
 * Collects a feedback text and a contact string from two input fields and posts them, with the
 * cached user's device id, verify value and user id, through ApiManager.feedback. doInit runs
 * initData before initView, so the "title" extra is read before the header label is filled. The
 * same title is passed on to FeedbackSuccessActivity when the request succeeds, and this screen
 * then finishes. A contact line with an underlined number opens a call dialog, and a separate row
 * copies a fixed string to the clipboard. Every click goes through one onClick, which first drops
 * rapid repeats.
 */
package com.evredor.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.common.AppConfiguration;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.SysUtils;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.mentionviews.TextCommonUtils;
import com.evredor.view.toast.CustomToast;
import com.evredor.view.uilalertview.AlertDialog;
import com.umeng.analytics.MobclickAgent;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle, tvContact;
    private ImageView imgBack;
    private TextView tvSure;
    private LinearLayout llWechat;

    private EditText etFeedback;
    private EditText etContact;

    private KuyuApplication app;
    /**
     * Read once in initData and reused by setFeedback, so a user change while this screen is open
     * is not picked up.
     */
    private User user;

    /**
     * Null or empty when the extra is missing; in that case the layout's own label text stays. It
     * is also forwarded to the success screen.
     */
    private String title;

    /**
     * Set only after both trimmed inputs pass validation, just before the request is sent.
     */
    private String feedback;
    private String contact;

    /**
     * Built in initView; its button listeners read this field, so they only work once the builder
     * chain has assigned it.
     */
    private AlertDialog dialog;

    /**
     * The "title" key here must match the key read in initData, or the header keeps its default
     * text.
     */
    public static void newInstance(Context context, String title) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        // The layout must be set before initView, because initView calls findViewById on it.
        setContentView(R.layout.activity_feed_back);

        // initData must run first, because initView uses the title it reads.
        initData();
        initView();
    }

    @Override
    protected void setStatusBar() {
        // An int color of -1 is 0xFFFFFFFF, which is opaque white, used for both the bar and the
        // swipe-back color.
        StatusBarUtil.setColorNoTranslucent(this, -1);
        StatusBarUtil.setColorForSwipeBack(this, -1, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {
    }

    private void initView() {

        // Cancelable dialog: the negative button only dismisses it, and the positive button hands
        // dialing to SysUtils.callPhone without closing the dialog here.
        dialog = new AlertDialog(FeedBackActivity.this).builder()
                .setMsg("400-000-0000")
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against dismissing a dialog that is not showing, for example
                        // after a cancel by touch.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissDialog();
                        }
                    }
                })
                .setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SysUtils.callPhone(FeedBackActivity.this);
                    }
                });
        // Enlarges the message text, which holds the phone number.
        dialog.setMsgSize(18);

        tvContact = (TextView) findViewById(R.id.tv_contacts);
        tvContact.setOnClickListener(this);
        // getSpannableString underlines the last place the number appears in the localized
        // sentence; if a translation lacks the number, the sentence is shown with no underline.
        tvContact.setText(getSpannableString(getResources().getString(R.string.custom_service_contact), "400-000-0000"));
        etFeedback = (EditText) findViewById(R.id.et_feedback);
        etContact = (EditText) findViewById(R.id.et_contact);

        imgBack = (ImageView) this.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) this.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        llWechat = findViewById(R.id.llWechat);
        llWechat.setOnClickListener(this);

        tvTitle = (TextView) this.findViewById(R.id.tv_lable);
        // An empty or null title leaves the layout's default header text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

    }

    private void initData() {

        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();

        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        // When ClickCheckUtils.isFastClick(500) reports a too-quick repeat, the click is ignored
        // for every button, which keeps a double tap on submit from sending twice.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }

        switch (v.getId()) {

            case R.id.tv_contacts:
                // The check keeps a second tap from calling show on a dialog that is already
                // visible.
                if (!dialog.isShowing())
                    dialog.show();
                break;

            case R.id.img_back:
                finish();
                break;

            case R.id.tv_sure:
                checkInput();
                break;

            case R.id.llWechat:
                // Copies the fixed string to the clipboard; nothing else happens here.
                TextCommonUtils.copyContentToClipboard("helpdesk-example", this);
                break;
        }

    }

    private void checkInput() {
        // Trimming makes whitespace-only input count as empty, for example "   " becomes "" and
        // the content prompt toast appears.
        String editable = etFeedback.getText().toString().trim();
        String editable2 = etContact.getText().toString().trim();

        if (TextUtils.isEmpty(editable)) {
            CustomToast.showNewBlackToast(getString(R.string.enter_content_prompt));
            return;
        }

        // A contact is also required; the request is never sent without both fields.
        if (TextUtils.isEmpty(editable2)) {
            CustomToast.showNewBlackToast(getString(R.string.enter_contact_prompt));
            return;
        }

        if (!TextUtils.isEmpty(editable)) {
            feedback = editable;

            if (!TextUtils.isEmpty(editable2)) {
                contact = editable2;
            } else {
                contact = "";
            }
            // Both values are already trimmed and non-empty at this point.
            setFeedback(feedback, contact);
        } else {
            Crouton.makeText(this, R.string.enter_content_prompt, Style.ALERT).show();
        }
    }

    private void setFeedback(String content, String contact) {

        // Sent as the request's fields are: device_id, verify, user_id, content, code (the contact)
        // and type ("Android " plus the device name). user comes from KuyuApplication.getUser_2()
        // during initData and is not null-checked here.
        ApiManager.feedback(user.getDeviceid(), user.getVerify(), user.getUserId(),
                content, contact, "Android " + AppConfiguration.getDevName(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity data) {
                // The response can arrive after the user has left; the check stops a finishing
                // activity from starting the success screen.
                if (!isFinishing()) {
                    FeedbackSuccessActivity.newInstance(FeedBackActivity.this, title);
                    // Finishing here means Back from the success screen does not return to the
                    // filled form.
                    FeedBackActivity.this.finish();
                }
            }
            @Override
            public void onFailure() {
            }
        });

    }

    /**
     * Wraps content in a builder and underlines the last occurrence of str. For example, with
     * content "Tel: AB" and str "AB", lastIndexOf gives 5 and the span covers [5, 7). When str is
     * absent, the text is returned unstyled.
     */
    private SpannableStringBuilder getSpannableString(String content,
                                                      String str) {
        SpannableString spanString = new SpannableString(content);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
                spanString);

        if (!content.contains(str)) {
            return spanBuilder;
        }

        int index = content.lastIndexOf(str);

        /* 下划线 */
        UnderlineSpan uspan = new UnderlineSpan();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from being
        // underlined.
        spanBuilder.setSpan(uspan, index, index + str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanBuilder;
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
