/*
 * Builds a dialog with a gold-highlighted title, the remaining coins and the remaining chances,
 * used in fluent style: construct it, call builder() to inflate the layout and create the Dialog,
 * chain the setters, then call show(). builder() must run first, because every setter writes to
 * views or to the dialog that it creates. The close image only dismisses, while the confirm
 * button, once onCallBack is set, runs the caller's listener and then dismisses.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;

public class ReplenishSignDialog implements View.OnClickListener{

    private Context context;
    private Dialog dialog;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvChange;
    private TextView tvComplete;
    private ImageView imgBack;


    public ReplenishSignDialog(Context context) {
        this.context = context;
    }

    public ReplenishSignDialog builder() {
        // Inflated with no parent because the Dialog becomes its parent through setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_replenish_sign, null);
        initView(view);
        return this;
    }

    private void initView(View view) {
        imgBack = (ImageView) view.findViewById(R.id.img_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvChange = (TextView) view.findViewById(R.id.tv_change);
        tvComplete = (TextView) view.findViewById(R.id.tv_confirm);


        imgBack.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
    }

    /**
     * Can be called before builder(), and reports false while no dialog exists yet.
     */
    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public ReplenishSignDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ReplenishSignDialog setTitle(int signSpeedCoin){
        // The formatted title must contain the coin count followed by the coin text for the
        // highlight to apply; for example, 30 gives the split text "30" followed by that string.
        String temp = String.format(context.getResources().getString(R.string.replenish_speed_xx), signSpeedCoin);
        String splitStr = signSpeedCoin + context.getResources().getString(R.string.coin);
        tvTitle.setText(getSpannableString(temp, splitStr));
        return this;
    }

    public ReplenishSignDialog setContent(int leftCoin) {
        tvContent.setText(String.format(context.getString(R.string.remaining_gold_xx), leftCoin));
        return this;
    }

    public ReplenishSignDialog setChangeNum(int leftChangeNum){
        tvChange.setText(String.format(context.getString(R.string.replenish_chance_xx), leftChangeNum));
        return this;
    }

    public ReplenishSignDialog setTipsVisibility(int visibility) {
        tvChange.setVisibility(visibility);
        return this;
    }

    public ReplenishSignDialog onCallBack(final View.OnClickListener listener){
        tvComplete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so it still sees the dialog as showing.
                listener.onClick(v);
                dismissDialog();
            }
        });
        return this;
    }

    public void show() {
        // The guards turn repeated show or dismiss calls into no-ops.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                dismissDialog();
                break;
        }
    }

    private SpannableStringBuilder getSpannableString(String strtext, String splitStr) {
        Spannable spannable = new SpannableString(strtext);
        SpannableStringBuilder sb = null;
        sb = new SpannableStringBuilder(spannable);
        // Highlights the last occurrence, so an earlier equal number in the text stays plain; for
        // example, a match at index 6 of length 4 colours characters 6 to 9, with end 10
        // exclusive. With no match the plain text is returned.
        int start_position = strtext.lastIndexOf(splitStr);
        int end_position = start_position + splitStr.length();
        if (start_position < 0) {
            return sb;
        }
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.gold_color)), start_position,
                end_position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

}
