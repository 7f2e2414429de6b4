/*
 * Second step of turning on Eenager mode: the user re-enters the four-character password passed in
 * from the first entry screen. The password arrives in the "oldPassword" intent extra. Once the
 * field holds at least four characters, the input is compared with it automatically. A match
 * stores the enabled flag and the password in preferences and posts UpdateEenagerModelEvent, which
 * also closes the earlier screens that subscribe to it; a mismatch only shows an error toast.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdateEenagerModelEvent;
import com.evredor.databinding.ActivityEenagerModelCheckInputBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;

public class EenagerModelCheckInputActivity extends BaseActivity implements View.OnClickListener{

    private Typeface typefaceTitle;
    private Typeface typeface;
    private ActivityEenagerModelCheckInputBinding binding;

    /**
     * 启动
     * @param fragment
     */
    public static void newInstance(FragmentActivity fragment, String oldPassword){
        // The password typed on the first screen travels in the "oldPassword" extra; initData
        // reads it back.
        Intent intent = new Intent(fragment, EenagerModelCheckInputActivity.class);
        intent.putExtra("oldPassword",oldPassword);
        fragment.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityEenagerModelCheckInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    private String oldPassword;
    public void initView(){
        binding.setOnClick(this);
        binding.mCodeInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Checking starts at four characters, so every further edit at that length or
                // longer checks again.
                if(input.length() >= 4){
                    checkOldPassword();
                }
            }
        });
    }


    private void checkOldPassword() {
        String inputPassword = binding.mCodeInputView.getText().toString().trim();
        // A missing first password or a different trimmed input is treated as a mismatch and
        // leaves preferences unchanged.
        if(TextUtils.isEmpty(oldPassword) || !TextUtils.equals(oldPassword, inputPassword)){//err
            CustomToast.showBlackToast(getResources().getString(R.string.error_user_200013));
        }else {
            // The flag and password are written together; EenagerModelInputActivity later compares
            // input with this stored password to turn the mode off.
            PreferenceUtil.commitBoolean("EenagerModeStatus", true);
            PreferenceUtil.commitString("EenagerModeStatusPassword", oldPassword);

            CustomToast.showBlackToast(getString(R.string.has_been_open_eenager_model));
            EventBus.getDefault().post(new UpdateEenagerModelEvent());
            finish();
        }
    }

    private void initData(){

        oldPassword = getIntent().getStringExtra("oldPassword");

        typefaceTitle = Typeface.createFromAsset(getAssets(), "AlibabaPuHuiTi_Black.ttf");
        typeface = Typeface.createFromAsset(getAssets(), "Alibaba_Regular.ttf");
        binding.tvTitle.setTypeface(typefaceTitle);
        binding.tvContent.setTypeface(typeface);

        // Focus and the soft keyboard are requested after a 500 ms delay posted on the inherited
        // handler.
        handler.postDelayed(()->{
            binding.mCodeInputView.requestFocus();
            showSoftKeyboard(binding.mCodeInputView);
        }, 500);

    }

    @Override
    public void onClick(View v) {
        // Clicks within 500 ms of the previous one are ignored.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {

    }
}
