/*
 * Collects a name and an identity number, checks them locally, and submits them for identity
 * verification. Clicks on the back button, the agreement checkbox, the agreement link and the
 * submit button all go through onClick. submit runs only after the name, the number, the number's
 * format and the checkbox pass in that order, and the first failure shows a toast. A successful
 * response opens the result page with 1, posts an AuthenticationEvent on EventBus and closes this
 * screen; a failure leaves the form as it is.
 */
package com.evredor.talklive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.WebViewActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.ActivityRealyNameAttBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.subscribe.event.AuthenticationEvent;

import io.rong.imkit.picture.tools.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证
 */
public class RealyNameAuthenticationActivity extends BaseActivity implements View.OnClickListener {


    ActivityRealyNameAttBinding binding;
    /**
     * Agreement checkbox state; it starts unchecked and must be true before submit is called.
     */
    private boolean isCheck = false;

    public static void newIntence(FragmentActivity activity) {
        Intent intent = new Intent(activity, RealyNameAuthenticationActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityRealyNameAttBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.title.tvTitle.setText(R.string.real_name_authentication);
        binding.tvRule.setOnClickListener(this);
        binding.title.imgBack.setOnClickListener(this);
        binding.tvSendMsg.setOnClickListener(this);
        binding.ivCheck.setOnClickListener(this);
        int[] colors = {Color.parseColor("#FFF8695B"), Color.parseColor("#FFE23A58")};
        float[] positions = {0.f, 1.f};
        // The gradient width is the text size times the character count; size 40 px and 4
        // characters span 0 to 160 px, and CLAMP keeps the end color beyond that.
        LinearGradient lg = new LinearGradient(0, 0, binding.tvFlag.getPaint().getTextSize() * binding.tvFlag.getText().length(), 0, colors, positions, Shader.TileMode.CLAMP);
        binding.tvFlag.getPaint().setShader(lg);
        // Redraws the view so the new shader takes effect.
        binding.tvFlag.invalidate();

        // Fills the phone field from the current user.
        binding.tvPhone.setText(KuyuApplication.getUser_2().getPhonenumber());
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_check:
                // The flag and the icon are switched together, so the image always matches
                // isCheck.
                if (isCheck) {
                    isCheck = false;
                    binding.ivCheck.setImageResource(R.drawable.icon_agreement_unchecked);
                } else {
                    isCheck = true;
                    binding.ivCheck.setImageResource(R.drawable.icon_agreement_checked);
                }
                break;
            case R.id.tv_rule: //协议
                WebViewActivity.newInstanceBanner(this, "https://static.vendor.example/operate/activities/html/tkAnchorAgreement/index.html", getString(R.string.talk_agreement));
                break;
            case R.id.tv_send_msg: //申请认证
                // Both inputs are trimmed, so input made only of spaces counts as empty.
                String name = binding.etName.getText().toString().trim();
                String num = binding.etNum.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.s(this, getString(R.string.please_input_name_tips));
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.s(this, getString(R.string.please_input_the_legal_id_number));
                    return;
                }
                // The format check runs after the emptiness check and reuses the same toast text.
                if (!isIdCardNum(num)) {
                    ToastUtils.s(this, getString(R.string.please_input_the_legal_id_number));
                    return;
                }
                if (!isCheck) {
                    ToastUtils.s(this, getString(R.string.select_standard_protocol));
                    return;
                }
                submit(name, num);
                break;
        }
    }

    private void submit(String name, String num) {
        ApiManager.identityAuth(name, num, KuyuApplication.getUser_2().getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // The result page opens before this activity finishes, and the event lets other
                // EventBus subscribers react to the new verification.
                ApplyHouseResultActivity.newIntence(RealyNameAuthenticationActivity.this, 1);
                EventBus.getDefault().post(new AuthenticationEvent());
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public boolean isIdCardNum(String iDnum) {
        // Accepts exactly 15 digits, or 17 digits followed by a digit, X or x; 16 digits fail, and
        // 17 digits followed by "x" pass.
        boolean flag = iDnum.matches("^\\d{15}$|^\\d{17}[0-9Xx]$");//接受15位或18位身份证号码格式
        if (!flag) {
            // The failure is also printed to standard output.
            System.out.println("Format Error!");
            return false;
        }
        return true;
    }
}
