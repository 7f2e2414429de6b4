/*
 * Builds an award dialog. builder inflates the layout and wraps it in a Dialog, and the chained
 * setters fill in the image, the highlighted text and the button label. builder must be called
 * before any setter, show or setCancelable, because those use the views and the dialog it creates.
 * By default tapping the get button only dismisses; setGetClick swaps in a listener that runs the
 * caller's handler first.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.utils.ImageLoader;

public class AwardDialog implements View.OnClickListener
{
    private Context context;
    private Dialog dialog;
    private TextView tvDesc;
    private TextView tvGet;
    private ImageView imgFlag;
    private Display display;

    public AwardDialog(Context context)
    {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public AwardDialog builder()
    {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_award_layout, null);

        tvDesc = (TextView) view.findViewById(R.id.tv_desc);
        imgFlag = (ImageView) view.findViewById(R.id.img_flag);

        tvGet = (TextView) view.findViewById(R.id.tv_get);
        // Default handler; setGetClick replaces it rather than adding to it.
        tvGet.setOnClickListener(this);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        return this;
    }

    public boolean isShowing()
    {
        if (dialog != null)
        {
            return dialog.isShowing();
        }
        return false;
    }

    public AwardDialog setImage(String path) {
        ImageLoader.show(context, path, imgFlag, false);
        return this;
    }


    public AwardDialog setDesc(String desc,String desc_highlight)
    {
        tvDesc.setText(getSpannableString(desc,desc_highlight));
        return this;
    }

    public AwardDialog setCancelMsg(String cancelMsg)
    {
        // An empty label keeps the layout's own button text.
        if (!TextUtils.isEmpty(cancelMsg))
        {
            tvGet.setText(cancelMsg);
        }
        return this;
    }

    public AwardDialog setCancelable(boolean isCancelable)
    {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public void show()
    {
        // Calling show twice does not stack a second dialog.
        if (!dialog.isShowing())
            dialog.show();
    }

    public void dismissDialog()
    {
        // Null-checked, so dismissDialog does nothing before builder or after dismissal.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    public AwardDialog setGetClick(String title,final View.OnClickListener listener)
    {
        tvGet.setText(title);
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dismiss, so it still sees the dialog open.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_get:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    private SpannableStringBuilder getSpannableString(String source, String highlight)
    {
        SpannableString spanString = new SpannableString(source);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanString);
        // Only the first occurrence is colored. Source "Get 5 coins" with highlight "5 coins"
        // colors indices 4 to 11.
        if(source.contains(highlight))
        {
            int iCurrentIndex = source.indexOf(highlight);
            // Exclusive bounds keep the color from spreading to text inserted at either edge.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_f4b13a));
            builder.setSpan(colorSpan,iCurrentIndex, iCurrentIndex + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

}
