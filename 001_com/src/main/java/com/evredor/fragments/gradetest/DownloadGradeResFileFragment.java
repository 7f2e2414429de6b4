/*
 * Loading page shown while grade-test resources download. onCreateView starts
 * EvaluationResDownloadService with the file list taken from the arguments and subscribes to
 * EventBus. Each DownloadedOneFileResEvent counts one finished file and moves the progress bar,
 * and the event that brings the count to the total calls the host activity's startTest. The host
 * must be a UnitEvaluationActivity.
 */
package com.evredor.fragments.gradetest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.course.UnitEvaluationActivity;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.DownloadedOneFileResEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.services.EvaluationResDownloadService;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：定级前试题资源加载页
 */
public class DownloadGradeResFileFragment extends BaseFragment implements View.OnClickListener {

    private ImageView imgBack;
    private ImageView imgAvatar;
    private ProgressBar progressBar;
    private TextView tvTip;

    private UnitEvaluationActivity activity;

    private List<DownloadResFile> files;
    /**
     * Total number of files, set only when the download service is started; it stays 0 for an
     * empty or invalid list.
     */
    private int fileSize = 0;
    private int currentFileSize = 0;

    private boolean isShowTip;

    /**
     * The list must be Serializable at runtime; onCreate reads it back from the same "files" key.
     */
    public static DownloadGradeResFileFragment getInstance(List<DownloadResFile> files, boolean isShowTip) {
        DownloadGradeResFileFragment fragment = new DownloadGradeResFileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("files", (Serializable) files);
        bundle.putBoolean("isShowTip", isShowTip);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UnitEvaluationActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        files = (ArrayList<DownloadResFile>) bundle.getSerializable("files");
        isShowTip = bundle.getBoolean("isShowTip");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_loading, null);
        initView(view);
        // Registration lasts until onDestroy, so if the view is recreated the check stops the
        // service from being started a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            startDownloadService();
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initView(View v) {
        imgBack = (ImageView) v.findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgAvatar = (ImageView) v.findViewById(R.id.img_avatar);
        ImageLoader.show(activity, activity.getImageUrl(), R.drawable.default_avatar, R.drawable.default_avatar, imgAvatar, false);
        progressBar = (ProgressBar) v.findViewById(R.id.pb_progress);
        tvTip = (TextView) v.findViewById(R.id.tv_tip);
        if (isShowTip) {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadedOneFileResEvent event) {
        // Progress is a whole percentage of files done: with 4 files the bar goes 25, 50, 75, 100,
        // and the fourth event starts the test; with 3 it goes 33, 66, 100.
        currentFileSize = currentFileSize + 1;
        progressBar.setProgress(currentFileSize * 100 / fileSize);
        if (currentFileSize == fileSize) {
            activity.startTest();
        }
    }

    private void startDownloadService() {
        // The service starts, and the total is set, only when the list passes isListValid.
        if (CommonUtils.isListValid(files)) {
            fileSize = files.size();
            Intent intent = new Intent(activity, EvaluationResDownloadService.class);
            intent.putExtra("files", (Serializable) files);
            activity.startService(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView matches the registration check in
        // onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            // Back is forwarded only to a live activity.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.onBackPressed();
            }
        }
    }
}
