/*
 * Collects a recipient name, contact and postal address for a prize in a modal dialog and posts
 * them to the server. The constructor stores the prize id and callback and reads the current user.
 * builder() must then run before show(), setCancelMsg() or setCancelable(), because it inflates
 * the layout and creates the Dialog those methods use. Text changes in the three fields switch the
 * submit button's look and clickability, and a click on it posts the form. A successful reply
 * swaps the fields for read-only text and reports true, a network failure reports false.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.bean.Success;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FillAddressDialog implements View.OnClickListener, TextWatcher {

    private Context context;
    private Display display;
    private Dialog dialog;

    private TextView tvTitle;
    private EditText etName, etContact, etAddress;
    private TextView tvName, tvContact, tvAddress, tvHint, tvInput;
    private ImageView imgClose;

    /**
     * Read once in the constructor; its verify token, user id and device id go with the post.
     */
    private User user;
    private String prize_id;
    private OnCallback callback;

    public FillAddressDialog(Context context, String prize_id, OnCallback callback) {
        this.context = context;
        this.prize_id = prize_id;
        this.callback = callback;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        user = KuyuApplication.getUser_2();
    }

    /**
     * Inflates the layout and builds the Dialog; until this runs the view fields and dialog are
     * null.
     */
    public FillAddressDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fill_address, null);
        initView(view);
        return this;
    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvInput = (TextView) view.findViewById(R.id.tv_input);
        tvInput.setOnClickListener(this);
        // Must come after setOnClickListener, which makes a view clickable; the button stays
        // disabled until afterTextChanged finds all three fields filled.
        tvInput.setClickable(false);

        etName = (EditText) view.findViewById(R.id.et_name);
        etName.addTextChangedListener(this);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        etContact = (EditText) view.findViewById(R.id.et_contact);
        etContact.addTextChangedListener(this);
        tvContact = (TextView) view.findViewById(R.id.tv_contact);
        etAddress = (EditText) view.findViewById(R.id.et_address);
        etAddress.addTextChangedListener(this);
        tvAddress = (TextView) view.findViewById(R.id.tv_address);
        tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText(getSpannableString(context.getResources().getString(R.string.express_tips),
                context.getResources().getString(R.string.express_cost)));

        imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
    }

    /**
     * Returns false before builder() has created the dialog.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * A null or empty message keeps the layout's own label.
     */
    public FillAddressDialog setCancelMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvInput.setText(msg);
        }
        return this;
    }

    /**
     * Needs builder() first, since dialog is dereferenced without a null check.
     */
    public FillAddressDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing() ) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
            case R.id.tv_input:
                checkInput();
                break;
        }
    }

    private void checkInput() {
        String name = etName.getText().toString().trim();
        String contact = etContact.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // Whitespace-only input counts as empty, so such a click does nothing and gives no
        // feedback.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(contact) && !TextUtils.isEmpty(address)) {
            postAddressInfo(name, contact, address);
        }
    }

    private void postAddressInfo(String name, String contact, String address) {
        // Trimmed values are sent, while showAddress later displays the untrimmed EditText text.
        RestClient.getApiService().postAddressInfo(user.getVerify(), user.getUserId(), user.getDeviceid(),
                prize_id, name, contact, address, new Callback<Success>() {
                    @Override
                    public void success(Success success, Response response) {
                        // If the server replies but isSuccess() is false, the view is left
                        // editable and the callback is not called at all.
                        if (success.isSuccess()) {
                            showAddress();
                            callback.onItemClick(true);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.onItemClick(false);
                    }
                });
    }

    /**
     * Turns the form into a read-only summary: each EditText is hidden behind a TextView with its
     * text, the submit button is removed and the title changes.
     */
    private void showAddress() {
        tvName.setText(etName.getText().toString());
        tvName.setVisibility(View.VISIBLE);
        etName.setVisibility(View.GONE);
        tvContact.setText(etContact.getText().toString());
        tvContact.setVisibility(View.VISIBLE);
        etContact.setVisibility(View.GONE);
        tvAddress.setText(etAddress.getText().toString());
        tvAddress.setVisibility(View.VISIBLE);
        etAddress.setVisibility(View.GONE);
        tvInput.setVisibility(View.GONE);
        tvHint.setVisibility(View.VISIBLE);
        tvTitle.setText(context.getResources().getString(R.string.submit_success));
    }

    /**
     * Colors only the last occurrence of key in content. For content "ab key cd key" and key
     * "key", lastIndexOf gives 10, so characters 10 to 13 are colored; if key is absent the text
     * is returned uncolored. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
     * uncolored.
     */
    private SpannableStringBuilder getSpannableString(String content, String key) {
        SpannableString spannableString = new SpannableString(content);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannableString);
        if (content.contains(key)) {
            int start = content.lastIndexOf(key);
            spannableBuilder.setSpan(new ForegroundColorSpan(
                            context.getResources().getColor(R.color.schedule_text_doing_color)),
                    start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableBuilder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit in any of the three fields, since all share this watcher, and
        // re-checks all of them rather than only the edited one.
        if (!TextUtils.isEmpty(etName.getText().toString().trim())
                && !TextUtils.isEmpty(etContact.getText().toString().trim())
                && !TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            tvInput.setClickable(true);
            tvInput.setBackgroundResource(R.drawable.red_oval_bg);
            tvInput.setTextColor(Color.WHITE);
        } else {
            tvInput.setClickable(false);
            tvInput.setBackgroundResource(R.drawable.oval_shape_gray);
            tvInput.setTextColor(Color.parseColor("#606060"));
        }
    }

    /**
     * Receives true after the server accepts the address and false on a network failure.
     */
    public interface OnCallback {
        void onItemClick(boolean confirm);
    }
}
