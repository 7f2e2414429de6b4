/*
 * Lets the user edit a room's whiteboard, a title plus body text, and save it to the server. The
 * bean and room id arrive through the launch Intent. The bean's saved values are the baseline:
 * both text fields feed afterTextChanged, which compares the trimmed input against that baseline
 * to enable or disable the confirm button and to update the body's character counter. Confirming
 * copies the trimmed input into the bean and sends it with ApiManager.saveUpdRoomTablet. On
 * success it asks RoomOptionManager to refresh the wordpad and closes the screen.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.databinding.ActivityWhiteBoardBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.bean.WhiteBoardBean;
import com.evredor.talklive.util.RoomOptionManager;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

public class WhiteBoardActivity extends BaseActivity implements TextWatcher{
    private ActivityWhiteBoardBinding binding;
    /**
     * Used only for the counter display: the counter turns red at or above this length. Nothing in
     * this class stops longer input.
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    /**
     * Holds the last saved values that afterTextChanged compares against. It remains null if the
     * Intent is missing.
     */
    private WhiteBoardBean whiteBoard;
    private String roomId;
    /**
     * Mirrors the confirm button's current enabled state. Its default of false matches the button
     * being made unclickable in initView.
     */
    private boolean inputValid;

    /**
     * Starts the editor. The extra keys "whiteBoard" and "roomId" must match the ones initData
     * reads back.
     */
    public static void newInstance(Activity activity, WhiteBoardBean whiteBoard, String roomId){
        Intent intent = new Intent(activity, WhiteBoardActivity.class);
        intent.putExtra("whiteBoard", whiteBoard);
        intent.putExtra("roomId", roomId);
        activity.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doInit() {
        binding = ActivityWhiteBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData must run before initView, because initView fills the fields from the whiteboard
        // bean.
        initData();
        initView();
    }

    private void initData(){
        Intent intent = getIntent();
        if (intent != null){
            whiteBoard = (WhiteBoardBean) intent.getSerializableExtra("whiteBoard");
            roomId = intent.getStringExtra("roomId");
        }
    }

    /**
     * Styles the title bar's right text as a confirm button that starts unclickable with a
     * translucent background. The text listeners are registered before the fields are prefilled,
     * so the setText calls already run afterTextChanged. Prefilled text equals the saved values,
     * so the button stays disabled.
     */
    public void initView(){
        int dp13 = getResources().getDimensionPixelOffset(R.dimen.dp13);
        int dp4 = getResources().getDimensionPixelOffset(R.dimen.dp4);
        binding.title.imgBack.setOnClickListener(v -> finish());
        binding.title.tvTitle.setText(getResources().getString(R.string.room_option_wordpad));
        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextSize(12);
        binding.title.tvRight.setPadding(dp13,dp4,dp13,dp4);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_talk_theme_20_alpha));
        binding.title.tvRight.setOnClickListener(v -> checkInput());
        binding.title.tvRight.setClickable(false);
        binding.etTitle.addTextChangedListener(this);
        binding.etContent.addTextChangedListener(this);
        if (whiteBoard != null){
            if (!TextUtils.isEmpty(whiteBoard.getMainTitle())){
                binding.etTitle.setText(whiteBoard.getMainTitle());
            }
            binding.etContent.setText(whiteBoard.getTabletText());
            // Places the cursor at the end of the existing body text.
            binding.etContent.setSelection(whiteBoard.getTabletText().length());
        }
        binding.etContent.setFocusable(true);//设置输入框可聚集
        binding.etContent.setFocusableInTouchMode(true);//设置触摸聚焦
        binding.etContent.requestFocus();//请求焦点
        // Overwrites the count set by afterTextChanged with the untrimmed length. From then on,
        // edits show the trimmed length.
        binding.tvWordNum.setText(String.valueOf(binding.etContent.getText().length()));
        binding.tvWordLimit.setText("/" + MAX_CONTENT_LENGTH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }


    @Override
    public void afterTextChanged(Editable s) {
        String mainTitle = binding.etTitle.getText().toString().trim();
        String content = binding.etContent.getText().toString().trim();
        boolean valid = (!TextUtils.isEmpty(mainTitle) || !TextUtils.isEmpty(content)) &&
                (!whiteBoard.getMainTitle().equals(mainTitle) || !whiteBoard.getTabletText().equals(content));
        // Compares the Editable by identity to tell whether the body field fired. Only body edits
        // update the counter.
        if (s == binding.etContent.getEditableText()){
            binding.tvWordNum.setTextColor(ContextCompat.getColor(this,content.length() >= MAX_CONTENT_LENGTH ? R.color.color_da2a56 : R.color.color_999999 ));
            binding.tvWordNum.setText(String.valueOf(content.length()));
        }
        changeCompleteButtonState(valid);
    }

    /**
     * Touches the button only when the state actually flips, so repeated edits with the same
     * validity do no redraw.
     */
    private void changeCompleteButtonState(boolean valid){
        if (inputValid != valid){
            inputValid = valid;
                binding.title.tvRight.setBackgroundResource(inputValid ? R.drawable.shape_talk_theme_20 : R.drawable.shape_talk_theme_20_alpha);
            binding.title.tvRight.setClickable(inputValid);
        }
    }

    private void checkInput(){
        // Drops a tap that comes within 500 ms of the previous one.
        if (ClickCheckUtils.isFastClick(500)){
            return;
        }
        String content = binding.etContent.getText().toString().trim();
        String mainTitle = binding.etTitle.getText().toString().trim();
        // The bean is updated before the request is sent, so it keeps the new values even if the
        // save fails. Later validity checks compare against these new values.
        whiteBoard.setTabletText(content);
        whiteBoard.setMainTitle(mainTitle);
        submitInfo();
    }

    private void submitInfo(){
        showProgressDialog();
        String userId = KuyuApplication.getUser_2().getUserId();
        ApiManager.saveUpdRoomTablet(whiteBoard.getDeputyTitle(), whiteBoard.getMainTitle(), roomId, whiteBoard.getTabletText(), userId, whiteBoard.getId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
                // If the activity is already finishing, the callback does nothing, so the dialog
                // and UI are not touched.
                if (isFinishing()) return;
                closeProgressDialog();
                RoomOptionManager.getInstance().onRefreshWordpad();
                finish();
            }

            @Override
            public void onFailure() {
                if (isFinishing()) return;
                // On failure the screen stays open with the input intact, so the user can confirm
                // again.
                closeProgressDialog();
            }
        });
    }

    @Override
    public void genLogJson() {

    }

    @Override
    public void doDestroy() {

    }
}
