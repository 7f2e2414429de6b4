/*
 * Takes a sixteen-character membership card code typed into four boxes of four characters each and
 * sends it to the membership REST endpoint with the current user's device id, verify token and
 * user id. On success with member info it updates and saves the user's membership dates and type,
 * posts three EventBus events and shows a summary dialog. Closing that dialog opens
 * MemberShipActivity. Focus moves forward as boxes fill and back on backspace. Each attempt is
 * reported through FailKeyData with the card code, a 1/0 result and the last received price.
 */
package com.evredor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.FailKeyData;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.BeMember;
import com.evredor.bean.event.UpdateChapterList;
import com.evredor.bean.event.UpdateMemberStateChangedEvent;
import com.evredor.bean.event.UpdatePersonInfoEvent;
import com.evredor.utils.AllCapTransformationMethod;
import com.evredor.utils.CollectKeyDataUtils;
import com.evredor.utils.SysUtils;
import com.evredor.view.BackSpaceEditText;
import com.evredor.view.uilalertview.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One instance serves as the click, text-watch and backspace listener for every view wired up in
 * initView, so each callback must work out which box or view is involved from shared state.
 */
public class InputPasswordActivity extends BaseActivity implements
        View.OnClickListener, TextWatcher, BackSpaceEditText.OnBackspacePressListener {
    /**
     * Written to KuyuApplication.curPageName in onCreate.
     */
    public static final String PAGE_NAME = "M26";
    private LinearLayout llVerify;
    private ImageView ivCannel;
    private TextView tvContact;
    private BackSpaceEditText e1, e2, e3, e4;
    private AlertDialog dialog;
    /**
     * Shown as the contact dialog's message and underlined inside the contact text; callPhone
     * dials its own fixed URI and does not read this constant.
     */
    private static final String CONTACT = "400-000-0000";
    private User user;
    private Dialog successDialog;
    private String inPage;

    /**
     * Set only after a successful verification that returned member info while the activity was
     * still running. uploadKeyPayMemberCard sends whatever value it holds, so a failure before any
     * success sends the int default 0.
     */
    private int price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);
        initData();
        initView();
        KuyuApplication.curPageName = PAGE_NAME;
    }

    private void initData() {
        // Holds null when the launching intent has no "inPage" extra.
        inPage = getIntent().getStringExtra("inPage");
    }

    private void initView() {
        // The contact dialog is built once and reused. Cancel dismisses it only if it is showing,
        // and the call button hands off to callPhone.
        dialog = new AlertDialog(this).builder().setMsg(CONTACT)
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismissDialog();
                        }

                    }
                })
                .setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                });
        dialog.setMsgSize(18.0F);

        // beMemberVip reads this user's device id, verify token and user id without a null check,
        // so a user must be available before verification is tapped.
        user = KuyuApplication.getUser_2();
        llVerify = (LinearLayout) findViewById(R.id.ll_verify);
        llVerify.setOnClickListener(this);
        // Starts disabled; afterTextChanged enables it only once every box holds four trimmed
        // characters.
        llVerify.setClickable(false);

        ivCannel = (ImageView) findViewById(R.id.iv_cannel);
        ivCannel.setOnClickListener(this);

        tvContact = (TextView) findViewById(R.id.tv_contact);
        tvContact.setOnClickListener(this);
        tvContact.setText(getSpannableString(getResources().getString(R.string.custom_service_contact), CONTACT));
        // 补位输入框
        e1 = (BackSpaceEditText) findViewById(R.id.et_password1);
        e2 = (BackSpaceEditText) findViewById(R.id.et_password2);
        e3 = (BackSpaceEditText) findViewById(R.id.et_password3);
        e4 = (BackSpaceEditText) findViewById(R.id.et_password4);
        e1.addTextChangedListener(this);
        e2.addTextChangedListener(this);
        e3.addTextChangedListener(this);
        e4.addTextChangedListener(this);

        // A TransformationMethod changes only how text is displayed, so beMemberVip still
        // uppercases the raw text itself before sending it.
        e1.setTransformationMethod(new AllCapTransformationMethod(true));
        e2.setTransformationMethod(new AllCapTransformationMethod(true));
        e3.setTransformationMethod(new AllCapTransformationMethod(true));
        e4.setTransformationMethod(new AllCapTransformationMethod(true));

        e1.setOnBackspacePressListener(this);
        e2.setOnBackspacePressListener(this);
        e3.setOnBackspacePressListener(this);
        e4.setOnBackspacePressListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact:
                // The isShowing check stops repeated taps from stacking the same dialog.
                if (!dialog.isShowing())
                    dialog.show();
                break;
            case R.id.iv_cannel:
                onBackPressed();
                break;
            case R.id.ll_verify:
                beMemberVip();
                break;

        }
    }

    private void callPhone() {
        // ACTION_CALL places the call directly and needs the call permission. If startActivity
        // throws SecurityException, the same tel URI is sent with ACTION_DIAL, which only opens
        // the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                .parse("tel:4000000000"));
        try {
            startActivity(intent);
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void beMemberVip() {
        // Joins the trimmed text of the four boxes and uppercases it, e.g. "ab12", "cd34", "ef56",
        // "gh78" gives "AB12CD34EF56GH78".
        final String cardNo = (e1.getText().toString().trim()
                + e2.getText().toString().trim() + e3.getText().toString()
                .trim() + e4.getText().toString().trim()).toUpperCase();
        if (cardNo != null) {
            // Both callbacks close the progress dialog before doing anything else.
            showProgressDialog();
            RestClient.getApiService().beMember(user.getDeviceid(),
                    user.getVerify(), user.getUserId(),
                    cardNo, new retrofit.Callback<BeMember>() {

                        @Override
                        public void failure(RetrofitError error) {
                            closeProgressDialog();
                            uploadKeyPayMemberCard(cardNo, 0);
                        }

                        @Override
                        public void success(BeMember beMember, Response response) {
                            closeProgressDialog();
                            try {
                                // A response without member info counts as a rejection: the user
                                // is sent to the membership page and result 0 is reported.
                                if (beMember != null && beMember.getMember_info() != null) {

                                    BeMember.MemberInfoBean info = beMember.getMember_info();
                                    // The new start, expiry and type are saved before the events
                                    // below are posted.
                                    user.setMemberStart(info.getStart_time());
                                    user.setMemberExpire(info.getEnd_time());
                                    user.setMemberState(info.getMember_type());
                                    user.save();

                                    EventBus.getDefault().post(
                                            new UpdateChapterList((byte) 17));

                                    EventBus.getDefault().post(
                                            new UpdateMemberStateChangedEvent());

                                    EventBus.getDefault().post(
                                            new UpdatePersonInfoEvent());


                                    // The dialog is skipped when the activity is finishing. The
                                    // times are multiplied by 1000L because Date takes
                                    // milliseconds, e.g. 1,700,000,000 s becomes 1,700,000,000,000
                                    // ms. The long literal keeps the product from overflowing int.
                                    if (!isFinishing()) {
                                        price = info.getMoney();
                                        showSuccessDialog(info.getMonth_num(),
                                                info.getMoney(),
                                                info.getStart_time() * 1000L,
                                                info.getEnd_time() * 1000L);
                                    }
                                    // When the activity is finishing, price is not updated above,
                                    // so this upload carries the earlier value.
                                    uploadKeyPayMemberCard(cardNo, 1);
                                } else {
                                    goMemberShipActivity();
                                    uploadKeyPayMemberCard(cardNo, 0);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * The card name comes from monthNum: 12 is a year card, 6 a half-year card, 3 a season card,
     * and any other value a month card. For example, monthNum 6 with price 98 gives the member
     * text, the half-year text, then "(98" plus the rmb string and ")". Dates use a year-month-day
     * pattern with Chinese units when SysUtils.getLang() is "zh", otherwise MM-dd-yyyy, in the
     * default time zone.
     */
    private void showSuccessDialog(int monthNum, int price, long startTime, long endTime) {

        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_three_line_text, null);

        TextView tvLine1 = (TextView) view.findViewById(R.id.tv_line1);
        TextView tvLine2 = (TextView) view.findViewById(R.id.tv_line2);
        TextView tvNegative = (TextView) view.findViewById(R.id.tv_negative);

        StringBuilder builder = new StringBuilder(getString(R.string.talkmate_member));
        switch (monthNum) {
            case 12:
                builder.append(getString(R.string.year_card));
                break;
            case 6:
                builder.append(getString(R.string.harf_year_card));
                break;
            case 3:
                builder.append(getString(R.string.season_card));
                break;
            default:
                builder.append(getString(R.string.month_card));
                break;
        }
        builder.append("(").append(price).append(getString(R.string.rmb)).append(")");
        tvLine1.setText(builder.toString());
        builder = new StringBuilder();
        builder.append(getString(R.string.begin_date)).append(":").append(new SimpleDateFormat(("zh".equals(SysUtils.getLang())) ? "yyyy年MM月dd日" : "MM-dd-yyyy").format(new Date(startTime)));
        builder.append("\n");
        builder.append(getString(R.string.end_date)).append(":").append(new SimpleDateFormat(("zh".equals(SysUtils.getLang())) ? "yyyy年MM月dd日" : "MM-dd-yyyy").format(new Date(endTime)));
        tvLine2.setText(builder.toString());

        // Back can cancel the dialog but an outside touch cannot. Any dismissal, whether from the
        // button or from back, runs the dismiss listener and so leads to MemberShipActivity.
        successDialog = new Dialog(this, R.style.update_dialog);
        successDialog.setCancelable(true);
        successDialog.setCanceledOnTouchOutside(false);
        successDialog.getWindow().setContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        successDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        goMemberShipActivity();
                    }
                });

        // 取消
        tvNegative.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                successDialog.dismiss();

            }
        });

        successDialog.show();

    }

    private void goMemberShipActivity() {
        try {
            // finish after startActivity takes this page off the back stack, so returning from the
            // membership page does not show the code entry again. overridePendingTransition then
            // sets the animation for that switch.
            Intent intent = new Intent(this, MemberShipActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.activity_fade_in,
                    R.anim.popup_hide);
        } catch (Exception e) {

        }

    }

    /**
     * Left empty; all logic runs in afterTextChanged once the edit is applied.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // All four boxes share this watcher, so it runs on edits to any box. The checks go from
        // the last box backwards so focus lands on the first empty box after a run of full ones,
        // e.g. boxes 1 and 2 full with 3 and 4 empty moves focus to box 3.
        if (e1.getText().length() == 4 && e2.getText().length() == 4
                && e3.getText().length() == 4
                && TextUtils.isEmpty(e4.getText())) {
            e4.requestFocus();
        } else if (e1.getText().length() == 4 && e2.getText().length() == 4
                && TextUtils.isEmpty(e4.getText())
                && TextUtils.isEmpty(e3.getText())) {
            e3.requestFocus();
        } else if (e1.getText().length() == 4
                && TextUtils.isEmpty(e2.getText())
                && TextUtils.isEmpty(e3.getText())
                && TextUtils.isEmpty(e4.getText())) {
            e2.requestFocus();
        }

        // Recomputed on every edit, so deleting one character from any full box disables
        // verification again.
        if (e1.getText().toString().trim().length() == 4
                && e2.getText().toString().trim().length() == 4
                && e3.getText().toString().trim().length() == 4
                && e4.getText().toString().trim().length() == 4) {
            llVerify.setBackgroundResource(R.drawable.verify_bg1);
            llVerify.setClickable(true);
        } else {
            llVerify.setBackgroundResource(R.drawable.verify_bg);
            llVerify.setClickable(false);
        }

    }

    @Override
    public void onBackspacePressed() {
        // Mirrors the forward logic: when the filled boxes are followed only by empty ones, focus
        // moves back one box. For example, boxes 1 and 2 full with 3 and 4 empty moves focus to
        // box 2. If no pattern matches, focus stays where it is.
        if (TextUtils.isEmpty(e4.getText()) && e3.getText().length() == 4 && e2.getText().length() == 4  && e1.getText().length() == 4) {
            e3.requestFocus();
        } else if (TextUtils.isEmpty(e4.getText()) && TextUtils.isEmpty(e3.getText()) && e2.getText().length() == 4 && e1.getText().length() == 4) {
            e2.requestFocus();
        } else if (TextUtils.isEmpty(e4.getText()) && TextUtils.isEmpty(e3.getText()) && TextUtils.isEmpty(e2.getText()) && e1.getText().length() == 4) {
            e1.requestFocus();
        }
    }
    private SpannableStringBuilder getSpannableString(String source, String underlinedText){
        SpannableString spanStr = new SpannableString(source);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanStr);
        // Only the last occurrence is underlined. If source does not contain it, the text
        // is returned unstyled.
        if(source.contains(underlinedText)){
            // The span end is exclusive. For example, a 20-character source ending with the
            // 12-character CONTACT gets an underline from 8 to 20.
            int lastIndex = source.lastIndexOf(underlinedText);
            ssb.setSpan(new UnderlineSpan(),lastIndex,lastIndex+underlinedText.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
    private void uploadKeyPayMemberCard(String cardNo, int result) {
        // The record is built as basicParams&cardNo&result&price, e.g.
        // "...&AB12CD34EF56GH78&1&98". An empty or null cardNo is written as the literal text
        // "null" so the field count stays the same.
        String basicParams = CollectKeyDataUtils.getBasicParams("PAY-MEMBER-CARD");

        StringBuilder stringBuilder = new StringBuilder(basicParams);
        stringBuilder.append("&");
        if(!TextUtils.isEmpty(cardNo)) {
            stringBuilder.append(cardNo).append("&");
        } else {
            stringBuilder.append("null").append("&");
        }
        stringBuilder.append(result).append("&");
        stringBuilder.append(price);
        String datas = stringBuilder.toString();
        // Posted right away; each verification outcome in beMemberVip triggers exactly one call
        // here.
        FailKeyData.postKeyDataNow(datas);
    }
}
