/*
 * Exam version of the practice loading page. It is built through the shared withFiles helper and
 * starts the exam download service. Each finished-exam-file event goes through the base's
 * oneFileDone, which moves the bar and starts the countdown.
 */
package com.evredor.fragments.utlcc;

import com.evredor.bean.evaluation.DownloadResFile;
import com.evredor.bean.event.utlcc.DownloadedOneExamResEvent;
import com.evredor.services.UtlccExamResDownloadService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Loading page before the real exam; the exam's own download service fetches the files.
 */
public class DownloadExamResFileFragment extends DownloadPractiseResFileFragment {

    public static DownloadExamResFileFragment getInstance(List<DownloadResFile> files) {
        return withFiles(new DownloadExamResFileFragment(), files);
    }

    @Override
    protected Class<?> getServiceClass() {
        return UtlccExamResDownloadService.class;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DownloadedOneExamResEvent event) {
        oneFileDone();
    }
}
