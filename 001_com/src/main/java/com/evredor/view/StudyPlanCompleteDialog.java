/*
 * Wraps an Android Dialog that shows a study-plan completion message with a percentage the user is
 * ahead by. A caller must call builder first, which inflates the layout and creates the dialog.
 * After that, the chained setters setCancelable, onCallBack and setOverStep can be used, since
 * they dereference views and the dialog without null checks. isShowing, show and dismissDialog
 * check for a missing dialog and do nothing when builder was not called. The close icon and the
 * confirm button both dismiss it; the confirm button first runs the caller's listener.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

import java.text.NumberFormat;

public class StudyPlanCompleteDialog implements View.OnClickListener {

    private Context context;

    private Dialog dialog;

    private TextView tvOverstepRate;
    private TextView tvComplete;
    private ImageView imgClose;

    public StudyPlanCompleteDialog(Context context){
        this.context = context;
    }

    public StudyPlanCompleteDialog builder(){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_study_plan_complete,null);
        initView(view);
        return this;
    }

    private void initView(View view){
        imgClose = view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(this);
        tvOverstepRate = view.findViewById(R.id.tv_overstep_rate);
        tvComplete = view.findViewById(R.id.tv_confirm);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The window comes from the dialog created just above, so the animation style is applied
        // before the first show.
        dialog.getWindow().setWindowAnimations(R.style.OverShootDialogAnimation);
    }

    public boolean isShowing(){
        if (dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    public StudyPlanCompleteDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Replaces any earlier confirm listener. The caller's callback runs before the dialog closes,
     * so it still sees a showing dialog.
     */
    public StudyPlanCompleteDialog onCallBack(final View.OnClickListener onClickListener){
        tvComplete.setOnClickListener(view -> {
            onClickListener.onClick(view);
            dismissDialog();
        });
        return this;
    }

    public StudyPlanCompleteDialog setOverStep(double overStep){
        // The percent formatter scales by 100, so 0.25 becomes "25%" in an English locale. The
        // symbol and its placement follow the device locale.
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        tvOverstepRate.setText(String.format(context.getResources().getString(R.string.study_plan_lead_num),
                numberFormat.format(overStep)));
        return this;
    }

    /**
     * Calling show while the dialog is already showing does nothing.
     */
    public void show(){
        if (dialog != null){
            if (!dialog.isShowing()){
                dialog.show();
            }
        }
    }

    public void dismissDialog(){
        if (dialog != null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is registered with this listener; the confirm button has its own
        // lambda.
        if (view.getId() == R.id.img_close) {
            dismissDialog();
        }
    }
}
