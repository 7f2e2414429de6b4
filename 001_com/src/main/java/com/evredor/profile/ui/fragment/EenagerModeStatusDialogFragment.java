/*
 * Shows a non-cancelable notice of whether the mode is on, based on the "EenagerModeStatus"
 * preference read when the view is created, and routes the user's choice through ConfirmListener
 * before dismissing. When the mode is off, an open button calls onConfirm and the finish button,
 * labeled as an acknowledgement, calls onExit. When the mode is on, the open button is hidden and
 * the finish button, relabeled as close, calls onConfirm. onConfirm therefore means opening or
 * closing depending on the state at display time, and the callback carries no argument saying
 * which.
 */
package com.evredor.profile.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.clockin.fragment.BaseDialogFragment;
import com.evredor.utils.PreferenceUtil;

public class EenagerModeStatusDialogFragment extends BaseDialogFragment {
    /**
     * May be null; every handler checks before calling it and dismisses either way.
     */
    private ConfirmListener listener;
    private Typeface typeface;
    private Typeface typefaceTitle;

    public EenagerModeStatusDialogFragment() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead as shown below.
    }

    /**
     * The listener lives only in this instance's field, so a fragment the system rebuilds through
     * the empty constructor starts without one.
     */
    public static EenagerModeStatusDialogFragment newInstance(ConfirmListener listener) {
        EenagerModeStatusDialogFragment frag = new EenagerModeStatusDialogFragment();
        frag.setListener(listener);
        return frag;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_TITLE;
        int theme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
        setStyle(style, theme);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_eenager_model_status_layout, container, false);
        // Back presses and outside taps are ignored, leaving the open button, finish button and
        // close icon as the only ways out.
        setCancelable(false);
        typefaceTitle = Typeface.createFromAsset(getLifecycleActivity().getAssets(), "AlibabaPuHuiTi_Black.ttf");
        typeface = Typeface.createFromAsset(getLifecycleActivity().getAssets(), "Alibaba_Regular.ttf");

        // Captured by the finish handler, so its meaning is fixed by the state at the moment the
        // view was built.
        boolean status = PreferenceUtil.getBoolean("EenagerModeStatus", false);  // false：未开启，true：已开启

        TextView tvOpen = view.findViewById(R.id.tv_open);
        TextView tvFinish = view.findViewById(R.id.tv_finish);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent1 = view.findViewById(R.id.tv_content_1);
        TextView tvContent2 = view.findViewById(R.id.tv_content_2);
        ImageView imgClose = view.findViewById(R.id.img_close);

        tvTitle.setTypeface(typefaceTitle);
        tvContent1.setTypeface(typeface);
        tvContent2.setTypeface(typeface);
        tvOpen.setTypeface(typefaceTitle);
        tvFinish.setTypeface(typefaceTitle);

        // The title, the visibility of the open button and the finish label all come from this
        // single flag, keeping the dialog consistent with what finish will do.
        if (status) {
            tvTitle.setText(getResources().getString(R.string.adolescent_already_opened));
            tvOpen.setVisibility(View.GONE);
            tvFinish.setText(getResources().getString(R.string.close_eenager_model));
        } else {
            tvTitle.setText(getResources().getString(R.string.adolescent_not_yet_open));
            tvOpen.setVisibility(View.VISIBLE);
            tvFinish.setText(getResources().getString(R.string.i_got_it));
        }

        // Reachable only while the mode is off, since the button is hidden otherwise.
        tvOpen.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissAllowingStateLoss();
        });

        // The close icon always reports onExit, whichever state the dialog shows.
        imgClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onExit();
            }
            dismissAllowingStateLoss();
        });

        // Finish calls onConfirm when the mode is on, which serves as the close request, and
        // onExit when it is off, which acts as a plain acknowledgement.
        tvFinish.setOnClickListener(v -> {
            if (listener != null) {
                if (status) {
                    listener.onConfirm();
                } else {
                    listener.onExit();
                }
            }
            dismissAllowingStateLoss();
        });


        return view;
    }


    /**
     * onConfirm covers both opening and closing; the implementer tells them apart by reading the
     * same status preference.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onExit();
    }
}
