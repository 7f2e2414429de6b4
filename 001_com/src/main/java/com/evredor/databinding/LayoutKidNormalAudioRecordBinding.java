/*
 * Gives typed access to R.layout.layout_kid_normal_audio_record, whose root is a
 * NormalAudioRecordLayout. Both inflate overloads pass the inflated root to bind. bind casts it,
 * finds twelve descendant views by id and passes them with the root to the private constructor.
 * The root is held twice, as rootView behind getRoot and as the public audioLayout field, and the
 * two are the same object.
 */
package com.evredor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evredor.R;
import com.evredor.component.audio.record.NormalAudioRecordLayout;
import com.evredor.view.BallLoadingView;
import com.evredor.view.LineWaveRecordView;
import com.evredor.view.LineWaveVoiceView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutKidNormalAudioRecordBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind needs the inflated root to be a NormalAudioRecordLayout.
     */
    @NonNull
    private final NormalAudioRecordLayout rootView;

    /**
     * Filled from the root itself rather than by an id lookup, so it always equals getRoot().
     */
    @NonNull
    public final NormalAudioRecordLayout audioLayout;

    /**
     * Each remaining field comes from the id with the same name in snake case, for example
     * llRecordContainer from R.id.ll_record_container. bind makes sure none is null.
     */
    @NonNull
    public final BallLoadingView ballView;

    @NonNull
    public final ImageView btnRecord;

    @NonNull
    public final FrameLayout frScore;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final CircleImageView imgMask;

    @NonNull
    public final LineWaveVoiceView lineVoiceView;

    @NonNull
    public final LinearLayout llRecordContainer;

    @NonNull
    public final LinearLayout llWave;

    @NonNull
    public final Chronometer timer;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvWaveTip;

    @NonNull
    public final LineWaveRecordView waveView;

    /**
     * Called only from bind; it stores the references without checks.
     */
    private LayoutKidNormalAudioRecordBinding(@NonNull NormalAudioRecordLayout rootView,
                                              @NonNull NormalAudioRecordLayout audioLayout, @NonNull BallLoadingView ballView,
                                              @NonNull ImageView btnRecord, @NonNull FrameLayout frScore,
                                              @NonNull CircleImageView imgAvatar, @NonNull CircleImageView imgMask,
                                              @NonNull LineWaveVoiceView lineVoiceView,
                                              @NonNull LinearLayout llRecordContainer, @NonNull LinearLayout llWave,
                                              @NonNull Chronometer timer, @NonNull TextView tvTip,
                                              @NonNull TextView tvWaveTip, @NonNull LineWaveRecordView waveView) {
        this.rootView = rootView;
        this.audioLayout = audioLayout;
        this.ballView = ballView;
        this.btnRecord = btnRecord;
        this.frScore = frScore;
        this.imgAvatar = imgAvatar;
        this.imgMask = imgMask;
        this.lineVoiceView = lineVoiceView;
        this.llRecordContainer = llRecordContainer;
        this.llWave = llWave;
        this.timer = timer;
        this.tvTip = tvTip;
        this.tvWaveTip = tvWaveTip;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public NormalAudioRecordLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into layout params; use the
     * other overload when the result goes into a container.
     */
    @NonNull
    public static LayoutKidNormalAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKidNormalAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done once by addView below,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_kid_normal_audio_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from a view already inflated from this layout, throwing
     * NullPointerException that names the first required id that is absent.
     */
    @NonNull
    public static LayoutKidNormalAudioRecordBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error path can name the view that was missing.
        int id;
        // Any null lookup breaks out of this block past the return. Ids are tried in order, so if
        // both fr_score and wave_view are missing, only fr_score is reported.
        missingId:
        {
            // The cast comes first, so a root of the wrong type throws ClassCastException before
            // any child lookup.
            NormalAudioRecordLayout audioLayout = (NormalAudioRecordLayout) rootView;
            id = R.id.ball_view;
            BallLoadingView ballView = rootView.findViewById(id);
            if (ballView == null) {
                break missingId;
            }

            id = R.id.btn_record;
            ImageView btnRecord = rootView.findViewById(id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.fr_score;
            FrameLayout frScore = rootView.findViewById(id);
            if (frScore == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            CircleImageView imgAvatar = rootView.findViewById(id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_mask;
            CircleImageView imgMask = rootView.findViewById(id);
            if (imgMask == null) {
                break missingId;
            }

            id = R.id.line_voice_view;
            LineWaveVoiceView lineVoiceView = rootView.findViewById(id);
            if (lineVoiceView == null) {
                break missingId;
            }

            id = R.id.ll_record_container;
            LinearLayout llRecordContainer = rootView.findViewById(id);
            if (llRecordContainer == null) {
                break missingId;
            }

            id = R.id.ll_wave;
            LinearLayout llWave = rootView.findViewById(id);
            if (llWave == null) {
                break missingId;
            }

            id = R.id.timer;
            Chronometer timer = rootView.findViewById(id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_wave_tip;
            TextView tvWaveTip = rootView.findViewById(id);
            if (tvWaveTip == null) {
                break missingId;
            }

            id = R.id.wave_view;
            LineWaveRecordView waveView = rootView.findViewById(id);
            if (waveView == null) {
                break missingId;
            }

            // The root is cast again and passed together with audioLayout, so both constructor
            // arguments are one object.
            return new LayoutKidNormalAudioRecordBinding((NormalAudioRecordLayout) rootView, audioLayout,
                    ballView, btnRecord, frScore, imgAvatar, imgMask,
                    lineVoiceView, llRecordContainer, llWave, timer,
                    tvTip, tvWaveTip, waveView);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
