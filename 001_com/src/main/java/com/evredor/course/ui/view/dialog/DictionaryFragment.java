/*
 * Bottom sheet with a switch that turns the course dictionary on or off. The course code comes
 * from the arguments set by newInstance. initData loads the current user and the CourseStudyConfig
 * singleton, and initView reads studyConfig, so it must run after initData. Each toggle updates
 * the state label, notifies the optional CallBack, stores "open" or "close" in the config and
 * sends it to the server with the user's credentials and course code.
 */
package com.evredor.course.ui.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Success;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.databinding.LayoutStudyDictionaryBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.view.SwitchButton;

/**
 * 词典开关
 */
public class DictionaryFragment extends BaseBottomDialogFragment implements SwitchButton.OnCheckedChangeListener {

    private LayoutStudyDictionaryBinding binding;

    private CallBack callBack;

    private User user;
    private CourseStudyConfig studyConfig;

    private String courseCode;

    /**
     * @param name 课程代码
     * @return DictionaryFragment实例
     */
    public static DictionaryFragment newInstance(String name) {
        DictionaryFragment instance = new DictionaryFragment();

        Bundle bundle = new Bundle();
        // This key must match the one read back in onCreate.
        bundle.putString("courseCode", name);
        instance.setArguments(bundle);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments courseCode stays null and is passed to the upload unchanged.
            courseCode = args.getString("courseCode");
        }
    }

    @Override
    public View getLayoutView() {
        // Every later view access goes through this binding, so it has to be created before
        // initView and the switch callback run.
        binding = LayoutStudyDictionaryBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
        studyConfig = CourseStudyConfig.getInstance();
    }

    @Override
    public void initView(View view) {
        binding.swButton.setOnCheckedChangeListener(this);
        // The switch and label mirror the stored config when the sheet opens.
        if (studyConfig.isDictOpen()) {
            binding.swButton.setChecked(true);
            setDictOpen();
        } else {
            binding.swButton.setChecked(false);
            setDictClose();
        }
    }

    @Override
    public void setBehavior(View view) {
        setDefaultBehavior(view);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (isChecked) {
            setDictOpen();
        } else {
            setDictClose();
        }
        // callBack is not restored when the sheet is recreated, so it may be null here.
        if (callBack != null) {
            callBack.onDictSwitchClick(isChecked);
        }
        // The stored and uploaded value is the string "open" or "close", taken from the switch's
        // current state.
        String statisState = binding.swButton.isChecked() ? "open" : "close";
        studyConfig.setDictionaryState(statisState);
        uploadDictState(statisState);
    }

    private void setDictOpen() {
        binding.tvState.setText(getContext().getResources().getString(R.string.switch_open));
        binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_30bb6f));
    }

    private void setDictClose() {
        binding.tvState.setText(getContext().getResources().getString(R.string.switch_close));
        binding.tvState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_dddce0));
    }

    /**
     * 上传词典开关状态
     */
    private void uploadDictState(String dictionaryState) {
        // Both outcomes are ignored; the local config written just before keeps its new value
        // either way.
        ApiManager.setDictState(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, dictionaryState, new HttpCallback<Success>() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(Success body) {

            }
        });
    }

    /**
     * Not kept in the arguments, so it must be set on each new instance after it is created.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onDictSwitchClick(boolean isChecked);
    }
}
