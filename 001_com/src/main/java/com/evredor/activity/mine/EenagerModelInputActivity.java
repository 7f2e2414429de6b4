/*
 * Password screen for Eenager mode that serves both directions based on the stored
 * "EenagerModeStatus" flag. When the mode is on, typing four or more characters is checked against
 * the stored password, and a match clears the flag and password and posts UpdateEenagerModelEvent.
 * When the mode is off, reaching four characters shows a button that passes the typed password to
 * EenagerModelCheckInputActivity for confirmation. The screen subscribes to
 * UpdateEenagerModelEvent and finishes when it arrives, so a successful confirmation on the next
 * screen closes this one too.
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
import com.evredor.databinding.ActivityEenagerModelInputBinding;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.PreferenceUtil;
import com.evredor.view.toast.CustomToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EenagerModelInputActivity extends BaseActivity implements View.OnClickListener{

    private Typeface typefaceTitle;
    private Typeface typeface;
    private ActivityEenagerModelInputBinding binding;
    private boolean status;

    /**
     * 启动
     * @param fragment
     */
    public static void newInstance(FragmentActivity fragment){
        Intent intent = new Intent(fragment, EenagerModelInputActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityEenagerModelInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The flag is read once here, so it decides the screen's mode for its whole life.
        status = PreferenceUtil.getBoolean("EenagerModeStatus", false);
        binding.setStatus(status);
        binding.tvTitle.setText(R.string.eenager_model);
        if(status){
            binding.tvContent.setText(R.string.please_input_current_password);
        }else {
            binding.tvContent.setText(R.string.set_eenager_model_password_tips);
        }

        initView();
        initData();
    }


    public void initView(){
        // Registration here is paired with the unregister in doDestroy.
        EventBus.getDefault().register(this);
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
                if(status){
                    // When the mode is on, the check runs automatically at four or more
                    // characters, with no button press.
                    if(s.length() >= 4){
                        checkSavaPassword();
                    }
                }else {
                    // When setting a new password, the next-step button stays hidden until at
                    // least four characters are entered.
                    if(input.length() >= 4){
                        binding.tvRight.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvRight.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 检查密码是否正确
     */
    private void checkSavaPassword() {
        String savePassword = PreferenceUtil.getString("EenagerModeStatusPassword", "");
        String inputPassword = binding.mCodeInputView.getText().toString();
        // Compares the untrimmed input exactly; when the preference is missing, the default "" is
        // compared instead.
        if(TextUtils.equals(savePassword,inputPassword)){
            //密码正确则关闭青少年模式，提示，返回到设置页面
            PreferenceUtil.commitBoolean("EenagerModeStatus", false);
            // Clearing the stored password along with the flag makes the next enable start with a
            // fresh password.
            PreferenceUtil.commitString("EenagerModeStatusPassword", "");

            CustomToast.showBlackToast(getString(R.string.closed_eenager_model));

            // Posting this also finishes EenagerModelStatusActivity, and this activity's own
            // subscriber calls finish too.
            EventBus.getDefault().post(new UpdateEenagerModelEvent());
            finish();
        }else {
            CustomToast.showBlackToast(getResources().getString(R.string.rest_code_200004));
        }
    }


    private void initData(){
        typefaceTitle = Typeface.createFromAsset(getAssets(), "AlibabaPuHuiTi_Black.ttf");
        typeface = Typeface.createFromAsset(getAssets(), "Alibaba_Regular.ttf");
        binding.tvTitle.setTypeface(typefaceTitle);
        binding.tvRight.setTypeface(typefaceTitle);
        binding.tvContent.setTypeface(typeface);

        handler.postDelayed(()->{
            binding.mCodeInputView.requestFocus();
            showSoftKeyboard(binding.mCodeInputView);
        }, 500);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEenagerModelEvent event) {
        // The isFinishing guard keeps finish from running twice when this activity posted the
        // event itself.
        if(!isFinishing()){
            finish();
        }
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
            case R.id.tv_right:
                goSecondInput();
                break;
        }
    }

    /**
     * 第二次输入密码
     */
    private void goSecondInput(){
        // The trimmed input becomes the value the confirmation screen compares against.
        String password = binding.mCodeInputView.getText().toString().trim();
        EenagerModelCheckInputActivity.newInstance(this, password);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }
}
