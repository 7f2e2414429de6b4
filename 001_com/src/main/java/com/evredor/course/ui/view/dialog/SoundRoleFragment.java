/*
 * Bottom sheet that lists a course's sound roles, lets the user preview each role's audio and
 * choose one, then saves the choice locally and uploads it. The course code arrives through
 * fragment arguments. initData copies the stored role and the role list from the CourseStudyConfig
 * singleton, and initView builds the adapter from those fields, so initData has to run first.
 * Choosing an item only changes the soundRole field, and nothing is saved until the complete
 * button runs setSoundRole. Previews reuse the host LearnActivity's AudioPlayController.
 */
package com.evredor.course.ui.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.activity.adapter.StudySoundListAdapter;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.audio.play.AudioPlayController;
import com.evredor.component.view.dialog.BaseBottomDialogFragment;
import com.evredor.course.model.sound.SoundRole;
import com.evredor.databinding.LayoutStudySoundBinding;
import com.evredor.dictionary.ui.view.player.BasePlayerView;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.mine.ui.activity.MemberProductActivity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.Constants.CourseStudyConfig;
import com.evredor.utils.NetUtil;
import com.evredor.utils.SpannableStringUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class SoundRoleFragment extends BaseBottomDialogFragment implements StudySoundListAdapter.OnItemClickListener,
        IPlayerClickListener, View.OnClickListener {

    private LayoutStudySoundBinding binding;
    private CourseStudyConfig courseStudyConfig;
    private StudySoundListAdapter adapter;

    private User user;
    private String courseCode; //课程编码
    /**
     * Filled once in initData and handed to the adapter as the same list object.
     */
    private List<SoundRole> datas = new ArrayList<>();
    /**
     * Selected role: starts as the stored config value, is replaced on each item choice, and is
     * the value saved and uploaded on completion.
     */
    private String soundRole;

    private AudioPlayController audioPlayController;
    private BasePlayerView currentPlayer;//当前声音播放的条
    private String currentAudioUrl;//当前播放的音

    private CallBack callBack;

    /**
     * The course code travels in the arguments bundle so that onCreate can read it back;
     * courseCode stays null if there are no arguments.
     */
    public static SoundRoleFragment newInstance(String courseCode) {
        SoundRoleFragment fragment = new SoundRoleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseCode", courseCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode");
        }
    }

    @Override
    public View getLayoutView() {
        binding = LayoutStudySoundBinding.inflate(LayoutInflater.from(getContext()));
        return binding.getRoot();
    }

    @Override
    public void initData() {
        user = KuyuApplication.getUser_2();
        courseStudyConfig = CourseStudyConfig.getInstance();
        soundRole = courseStudyConfig.getSoundRole();
        datas.addAll(courseStudyConfig.getSoundRoleList());
    }

    @Override
    public void initView(View view) {
        binding.llTitle.setOnClickListener(this);
        binding.tvTitle.setText(SpannableStringUtils.getTextBoldSpan(getContext().getResources().getString(R.string.recharge_plus_desc),
                getContext().getResources().getString(R.string.plus_member)));
        binding.rvSound.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new StudySoundListAdapter(getContext(), datas, soundRole);
        adapter.setItemClickListener(this);
        adapter.setPlayerClickListener(this);
        binding.rvSound.setAdapter(adapter);
        binding.tvComplete.setOnClickListener(this);
        // Valid members get no upgrade banner: the title row is hidden, the sound list gets the
        // top-rounded background, and the member badge is shown.
        if (user.isMemberValid()) {
            binding.llTitle.setVisibility(View.GONE);
            binding.llSound.setBackgroundResource(R.drawable.shape_top_radius_8);
            binding.imgMemberSign.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setBehavior(View view) {
        setDefaultBehavior(view);
        setDialogHeight(view, 0.8f);
    }

    @Override
    public void init() {
        // The cast ties this sheet to a LearnActivity host; any other host activity throws
        // ClassCastException here.
        audioPlayController = ((LearnActivity)getLifecycleActivity()).getAudioPlayController();
    }

    @Override
    public void onItemChoiceClick(String soundRole) {
        this.soundRole = soundRole;
    }

    /**
     * Acts as a toggle. Tapping the url that is currently playing stops it and returns. Tapping a
     * different row while audio plays stops the old audio and starts the new url. If nothing is
     * playing, the url is always prepared and started, even if it is the same url as before.
     */
    @Override
    public void clickPlayer(BasePlayerView playerView, String url, boolean isOnline) {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showNetworkFailed(getContext());
            return;
        }
        if (currentPlayer != null) {
            if (currentPlayer.isPlaying()) {
                resetPlayer(playerView);
                if (currentAudioUrl.equals(url)) {
                    return;
                }
            }
        }
        currentPlayer = playerView;
        currentAudioUrl = url;
        audioPlayController.onPrepare(url, isOnline);
        audioPlayController.start();
        currentPlayer.setCurrentPlayer(true);
    }

    /**
     * Stops the shared controller whatever player view is passed in.
     */
    @Override
    public void resetPlayer(BasePlayerView playerView) {
        audioPlayController.stop();
    }

    @Override
    public void onClick(View v) {
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_title:
                intentToMemberShipPage();
                break;
            case R.id.tv_complete:
                setSoundRole();
                break;
        }
    }

    private void intentToMemberShipPage() {
        if (!NetUtil.isNetworkOk(getContext())) {
            CustomToast.showNetworkFailed(getContext());
            return;
        }
        MemberProductActivity.newInstance((Activity) getContext());
    }

    /**
     * A success result is ignored and a failure only shows the network toast. By the time this
     * runs the config has already been updated, so a failed upload leaves the local choice and the
     * server's value different.
     */
    private void uploadSoundRole() {
        ApiManager.uploadSoundRole(courseCode, soundRole, user.getUserId(), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity generalEntity) {
            }

            @Override
            public void onFailure() {
                CustomToast.showNetworkFailed(getContext());
            }

        });
    }

    /**
     * Order matters: the caller is notified, the choice is stored in CourseStudyConfig, the upload
     * is sent, and only then is the sheet closed.
     */
    private void setSoundRole() {
        // callBack is not restored when the sheet is recreated, so it may be null here.
        if (callBack != null) {
            callBack.onSoundRoleClick(soundRole);
        }
        courseStudyConfig.setSoundRole(soundRole);
        uploadSoundRole();
        close();
    }

    /**
     * Receives the chosen role when the complete button is pressed.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void onSoundRoleClick(String soundRole);
    }

}
