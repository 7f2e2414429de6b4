/*
 * Shows download progress for a list of resource files and starts the activity's countdown when
 * the last one is done. The list travels in the arguments, is read in onCreate, and is passed to a
 * service started from onCreateView. The service class comes from getServiceClass, so a subclass
 * can swap it. Each finished-file event calls oneFileDone, which moves a 0-to-100 bar, and the
 * page stays subscribed to the event bus for as long as its view exists.
 */
package com.evredor.fragments.utlcc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.evredor.R;
import com.evredor.activity.utlcc.UtlccExamActivity;
import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.utlcc.DownloadedOneExeciseResEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.services.UtlccPractiseloadService;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Loading page before a practice: the download service fetches the questions' pictures and sounds,
 * the bar counts the finished files, and the 3-2-1 countdown follows once all are in.
 */
public class DownloadPractiseResFileFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onAttach by a cast, so the page can only be attached to UtlccExamActivity; any other
     * host throws ClassCastException.
     */
    protected UtlccExamActivity activity;
    private List<DownloadResFile> files;
    private ProgressBar progressBar;
    /**
     * Stays 0 when the list is empty or invalid, which makes oneFileDone do nothing.
     */
    private int fileSize;
    private int doneSize;

    public static DownloadPractiseResFileFragment getInstance(List<DownloadResFile> files) {
        return withFiles(new DownloadPractiseResFileFragment(), files);
    }

    /**
     * Copies the list into an ArrayList so the argument is Serializable whatever list type the
     * caller passes.
     */
    protected static <T extends DownloadPractiseResFileFragment> T withFiles(T fragment, List<DownloadResFile> files) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("files", new ArrayList<>(files));
        fragment.setArguments(bundle);
        return fragment;
    }

    protected Class<?> getServiceClass() {
        return UtlccPractiseloadService.class;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (UtlccExamActivity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        files = (List<DownloadResFile>) getArguments().getSerializable("files");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_loading, container, false);
        view.findViewById(R.id.img_back).setOnClickListener(this);
        ImageLoader.show(activity, activity.getAvatarUrl(), R.drawable.default_avatar, R.drawable.default_avatar,
                (ImageView) view.findViewById(R.id.img_avatar), false);
        progressBar = view.findViewById(R.id.pb_progress);
        // Registered before the service starts, so no finished file goes uncounted.
        EventBus.getDefault().register(this);
        // With no valid files, no service starts and the bar stays empty, so this page never
        // reaches the countdown.
        if (CommonUtils.isListValid(files)) {
            fileSize = files.size();
            Intent intent = new Intent(activity, getServiceClass());
            intent.putExtra("files", (Serializable) files);
            activity.startService(intent);
        }
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadedOneExeciseResEvent event) {
        oneFileDone();
    }

    protected void oneFileDone() {
        // Guards the division below when no files were counted.
        if (fileSize == 0) return;
        doneSize++;
        // The bar shows a whole-number percent: with 3 files it reads 33, then 66, then 100.
        progressBar.setProgress(doneSize * 100 / fileSize);
        // Fires only when the counts are exactly equal, so the countdown starts once even if extra
        // events arrive. It is skipped while the activity is closing.
        if (doneSize == fileSize && !activity.isFinishing()) {
            activity.startCountDown();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a view that is created again registers again
        // without a duplicate subscription.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }
}
