/*
 * Shows a feedback form with a message box, an optional contact box, and an underlined
 * customer-service line that opens a call dialog. onCreateView first reads the current user from
 * the application object. It then builds the dialog, finds the views, and routes the back, contact
 * and confirm taps to the one onClick switch. Confirming trims both boxes and rejects an empty
 * message with an alert banner; otherwise it passes the message, and the contact or an empty
 * string, to setFeedback. The fragment is registered with the default EventBus from view creation
 * until onDestroy.
 */
package com.evredor.fragments.mine;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.SysUtils;
import com.evredor.view.crouton.Crouton;
import com.evredor.view.crouton.Style;
import com.evredor.view.uilalertview.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentFeedback extends BaseFragment implements View.OnClickListener{

    private ImageView imgBack;
    private EditText etFeedback;
    private TextView tvContact;
    private TextView tvSure;
    private EditText etContact;
    /**
     * Built once in initView and reused on every tap of the contact line; its own buttons read
     * this field back to dismiss it.
     */
    private AlertDialog dialog;

    /**
     * The last message and contact that passed checkInput; contact is "" rather than null when the
     * box was left blank.
     */
    private String feedback;
    private String contact;
    private User user;
    private KuyuApplication app;


    public static FragmentFeedback newInstance(){
        FragmentFeedback fragmentFeedback = new FragmentFeedback();
        return fragmentFeedback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_feedback, null);

        initData();
        initView(contentView);

        // Paired with the unregister in onDestroy; registration only succeeds because this class
        // declares a @Subscribe method.
        EventBus.getDefault().register(this);

        return contentView;
    }

    private void initView(View contentView) {
        // The negative button closes the dialog, and the positive one hands the host activity to
        // SysUtils.callPhone.
        dialog = new AlertDialog(getLifecycleActivity()).builder()
                .setMsg("400-000-0000")
                .setCancelable(true)
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the field at click time, so the null and isShowing
                        // checks keep dismissDialog from running on a dialog that is absent or
                        // already closed.
                        if (null != dialog && dialog.isShowing()){
                            dialog.dismissDialog();
                        }
                    }
                })
                .setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SysUtils.callPhone(getLifecycleActivity());
                    }
                });
        dialog.setMsgSize(18.0F);

        tvContact = (TextView) contentView.findViewById(R.id.tv_contacts);
        tvContact.setOnClickListener(this);
        // Only the number is underlined, not the whole label; if the string resource lacks that
        // exact text, the label shows with no underline.
        SpannableStringBuilder builder = getSpannableString(getLifecycleActivity().getString(R.string.custom_service_contact), "400-000-0000");
        tvContact.setText(builder);
        etFeedback = (EditText) contentView.findViewById(R.id.et_feedback);
        etContact = (EditText) contentView.findViewById(R.id.et_contact);
        imgBack = (ImageView) contentView.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        tvSure = (TextView) contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is printed and swallowed, so onDestroy still completes.
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initData() {
        app = KuyuApplication.application;
        // The user is read once here, so later changes to the application's user are not seen by
        // this screen.
        user = app.getUser_2();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_contacts:
                // Repeated taps while the dialog is open do not show it a second time.
                if (!dialog.isShowing()){
                    dialog.show();
                }
                break;
            case R.id.tv_sure:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        // Trimming makes a box that holds only spaces count as empty, for both the message and the
        // contact.
        String feedback = etFeedback.getText().toString().trim();
        String contact = etContact.getText().toString().trim();

        if (!TextUtils.isEmpty(feedback)){
            this.feedback = feedback;
            if (!TextUtils.isEmpty(contact)){
                this.contact = contact;
            }else {
                this.contact = "";
            }
            setFeedback(this.feedback, this.contact);
        }else {
            // No text was entered, so nothing is passed on and only the alert banner appears.
            Crouton.makeText(getLifecycleActivity(), R.string.enter_content_prompt, Style.ALERT).show();
        }
    }

    private void setFeedback(String feedback, String contact) {

    }

    // Underlines the last occurrence of strTarget inside strSource
    private SpannableStringBuilder getSpannableString(String strSource, String strTarget) {
        SpannableString spannableString = new SpannableString(strSource);
        SpannableStringBuilder message = new SpannableStringBuilder(spannableString);
        boolean isContain = strSource.contains(strTarget);
        if (isContain) {
            // Example: source "ab-X-X" and target "X" give index 5 and end 6, so only the second X
            // is underlined; the contains check above ensures index is never -1.
            int index = strSource.lastIndexOf(strTarget);
            int start = index;
            int end = index + strTarget.length();
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the number outside the
            // underline.
            message.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MusicStopEvent event) {
    }

}
