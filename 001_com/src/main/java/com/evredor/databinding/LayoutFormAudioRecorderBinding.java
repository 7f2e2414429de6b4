/*
 * Binds the audio recorder layout, whose LinearLayout root holds an IatLoadingView, a
 * CircleImageView, a LineWaveRecordView, a Chronometer and a TextView. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks the five children in a fixed order,
 * throws on the first one missing, and otherwise passes them to the private constructor. The root
 * is stored twice, as rootView and as audioRecorder.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.course.ui.view.recorder.IatLoadingView;
import com.evredor.view.LineWaveRecordView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout: {@code R.layout.layout_form_audio_recorder}.
 */
public final class LayoutFormAudioRecorderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout audioRecorder;

    @NonNull
    public final IatLoadingView iatLoadingView;

    /**
     * Declared as CircleImageView, so the view with ID recorderButton must be of that class, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView recorderButton;

    @NonNull
    public final LineWaveRecordView recorderWaveView;

    @NonNull
    public final Chronometer timer;

    @NonNull
    public final TextView tvTip;

    /**
     * Private and called only from bind, so every instance holds non-null views in all of its
     * fields.
     */
    private LayoutFormAudioRecorderBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout audioRecorder,
            @NonNull IatLoadingView iatLoadingView,
            @NonNull CircleImageView recorderButton,
            @NonNull LineWaveRecordView recorderWaveView,
            @NonNull Chronometer timer,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.audioRecorder = audioRecorder;
        this.iatLoadingView = iatLoadingView;
        this.recorderButton = recorderButton;
        this.recorderWaveView = recorderWaveView;
        this.timer = timer;
        this.tvTip = tvTip;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFormAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFormAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root, and addView attaches it
        // afterwards. That step requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_form_audio_recorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFormAudioRecorderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast comes first, so a root of the wrong type fails with ClassCastException
            // before any lookup.
            LinearLayout audioRecorder = (LinearLayout) rootView;

            // Each lookup first stores its ID in id, so the code after the block can name
            // whichever view was missing.
            id = R.id.iatLoadingView;
            IatLoadingView iatLoadingView = rootView.findViewById(id);
            if (iatLoadingView == null) {
                break missingId;
            }

            id = R.id.recorderButton;
            CircleImageView recorderButton = rootView.findViewById(id);
            if (recorderButton == null) {
                break missingId;
            }

            id = R.id.recorderWaveView;
            LineWaveRecordView recorderWaveView = rootView.findViewById(id);
            if (recorderWaveView == null) {
                break missingId;
            }

            id = R.id.timer;
            Chronometer timer = rootView.findViewById(id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            return new LayoutFormAudioRecorderBinding((LinearLayout) rootView, audioRecorder,
                    iatLoadingView, recorderButton, recorderWaveView, timer, tvTip);
        }
        // For example, if timer and tvTip are both absent, only timer is reported, because the
        // checks stop at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
