package com.evredor.bind_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.evredor.KuyuApplication;
import com.evredor.clockin.bean.ClockInInteractiveRecordBean;
import com.evredor.R;
import com.evredor.profile.model.GradeTaskInfo;
import com.evredor.utils.ImageLoader;

/**
 * Binding adapters of the data-bound layouts. A grade task is done when its type flag is set and
 * its reward is claimed when receivingStatus is set; the daily login task is always done and is
 * claimed by loginReceivingStatus. A task row is selected while its reward waits.
 */
public class CommonBindingAdapter {

    @BindingAdapter("loadImage")
    public static void loadImage(ImageView view, String url) {
        ImageLoader.show(view.getContext(), url, view, false);
    }

    @BindingAdapter("interactiveRecordContent")
    public static void loadInteractiveRecordContent(TextView view, ClockInInteractiveRecordBean bean) {
        // A null bean gives an empty text. A type other than praise, read or gift is shown as its
        // raw value.
        String type = bean == null ? "" : bean.getType();
        view.setText("praise".equals(type) ? view.getContext().getString(com.evredor.R.string.clock_in_record_praise)
                : "read".equals(type) ? view.getContext().getString(com.evredor.R.string.clock_in_record_read)
                : "gift".equals(type) ? view.getContext().getString(com.evredor.R.string.clock_in_record_gift) : type);
    }

    @BindingAdapter("typefaceBold")
    public static void setTypefaceBold(TextView view, boolean bold) {
        view.setTypeface(bold ? KuyuApplication.boldTypeface : KuyuApplication.normalTypeface);
    }

    /**
     * The app font by its weight number: 115 (black) the bold face, 65 the medium, anything else
     * (55) the regular.
     */
    @BindingAdapter("typefaceWeight")
    public static void setTypefaceBold115Or55(TextView view, int weight) {
        // The first check is a threshold, not an exact match. For example, 120 gives bold, 65
        // gives medium, and 100 or 55 give regular.
        view.setTypeface(weight >= 115 ? KuyuApplication.boldTypeface
                : weight == 65 ? KuyuApplication.mediumTypeface : KuyuApplication.normalTypeface);
    }

    /** A reward in peaches, e.g. "+150". */
    @BindingAdapter("numPeach")
    public static void setNumPeach(TextView view, int num) {
        view.setText("+" + num);
    }

    /**
     * A null info counts as not done, so the row shows the "go" text.
     */
    private static boolean done(GradeTaskInfo info) {
        return info != null && info.isType();
    }

    private static boolean claimed(GradeTaskInfo info) {
        return info != null && info.isReceivingStatus();
    }

    /**
     * Not done gives "go", enabled and not selected. Done but unclaimed gives "claim", enabled and
     * selected. Done and claimed gives "claimed" and disabled. A claimed but undone task still
     * shows "go".
     */
    private static void setStatus(TextView view, boolean done, boolean claimed) {
        view.setText(!done ? R.string.grade_task_go : claimed ? R.string.grade_task_claimed : R.string.grade_task_claim);
        view.setEnabled(!(done && claimed));
        view.setSelected(done && !claimed);
    }

    @BindingAdapter("gradeTaskStatus")
    public static void setGradeTaskStatus(TextView view, GradeTaskInfo info) {
        setStatus(view, done(info), claimed(info));
    }

    @BindingAdapter("loginGradeTaskStatus")
    public static void setLoginGradeTaskStatus(TextView view, GradeTaskInfo info) {
        // The login task is always done, so only "claim" or "claimed" can appear. A null info
        // counts as unclaimed.
        setStatus(view, true, info != null && info.isLoginReceivingStatus());
    }

    @BindingAdapter("gradeTaskBackgroundStatus")
    public static void setGradeTaskBackgroundStatus(View view, GradeTaskInfo info) {
        view.setSelected(done(info) && !claimed(info));
    }

    @BindingAdapter("loginGradeTaskBackgroundStatus")
    public static void setLoginGradeTaskBackgroundStatus(View view, GradeTaskInfo info) {
        // Unlike the grade task, a null info highlights the login background, because it counts as
        // unclaimed.
        view.setSelected(info == null || !info.isLoginReceivingStatus());
    }

    /** The red dot shows while a reward waits. */
    @BindingAdapter("gradeTaskDotStatus")
    public static void setGradeTaskDotStatus(ImageView view, GradeTaskInfo info) {
        view.setVisibility(done(info) && !claimed(info) ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("loginTaskDotStatus")
    public static void setLoginTaskDotStatus(ImageView view, GradeTaskInfo info) {
        // Same rule as the login background: the dot shows unless the login reward is claimed.
        view.setVisibility(info == null || !info.isLoginReceivingStatus() ? View.VISIBLE : View.GONE);
    }
}
