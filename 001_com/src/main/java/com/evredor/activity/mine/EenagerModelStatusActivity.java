/*
 * Entry screen for Eenager mode that shows whether the mode is on, from the "EenagerModeStatus"
 * preference, through the binding's status variable. Both the open and close buttons start
 * EenagerModelInputActivity, which reads the same flag to decide whether it sets or checks a
 * password. The screen does not refresh itself; it finishes when UpdateEenagerModelEvent arrives
 * after the mode changes.
 */
package com.evredor.activity.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.event.UpdateEenagerModelEvent;
import com.evredor.databinding.ActivityEenagerModelStatusBinding;
import com.evredor.utils.PreferenceUtil;
import com.evredor.utils.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EenagerModelStatusActivity extends BaseActivity implements View.OnClickListener{

    private Typeface typefaceTitle;
    private Typeface typeface;
    private ActivityEenagerModelStatusBinding binding;
    private boolean status;

    /**
     * 启动
     * @param fragment
     */
    public static void newIntence(FragmentActivity fragment){
        Intent intent = new Intent(fragment, EenagerModelStatusActivity.class);
        fragment.startActivity(intent);
    }

    @Override
    public void doInit() {
        binding = ActivityEenagerModelStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(R.string.eenager_model);

        // The status bar is made transparent over the title view and given a light mode here,
        // which is why setStatusBar is left empty below.
        StatusBarUtil.setTransparentForImageView(this, binding.title);
        StatusBarUtil.setLightMode(this);

        initView();
        initData();
    }

    @Override
    protected void setStatusBar() {

    }

    public void initView(){
        // Registration here is paired with the unregister in doDestroy.
        EventBus.getDefault().register(this);
        binding.setOnClick(this);
        binding.imgBack.setOnClickListener(this);
    }


    private void initData(){
        // Read once at startup; later changes reach this screen only through the finishing event.
        boolean status = PreferenceUtil.getBoolean("EenagerModeStatus", false);

        this.status = status;
        binding.setStatus(status);

        typefaceTitle = Typeface.createFromAsset(getAssets(), "AlibabaPuHuiTi_Black.ttf");
        typeface = Typeface.createFromAsset(getAssets(), "Alibaba_Regular.ttf");
        binding.tvTitle.setTypeface(typefaceTitle);
        binding.tvClose.setTypeface(typefaceTitle);
        binding.tvOpen.setTypeface(typefaceTitle);
        binding.tvContent1.setTypeface(typeface);
        binding.tvContent2.setTypeface(typeface);
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateEenagerModelEvent event) {
        // The screen closes on a mode change instead of redrawing, so reopening it shows the new
        // state.
        if(!isFinishing()){
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_close:
            // Both buttons lead to the same screen, which reads the stored flag itself to choose
            // between turning the mode on or off.
            case R.id.tv_open:
                EenagerModelInputActivity.newInstance(this);
                break;
        }
    }
}
