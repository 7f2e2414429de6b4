/*
 * Shows a short, centered text toast from layout_single_toast, reusing one Toast whose view is
 * replaced by a freshly inflated one on each call.
 */
package com.evredor.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.KuyuApplication;
import com.evredor.R;

public class CustomToast {

    private static Toast toast;

    public static void showSingleToast(String msg){
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_single_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(msg);
        // Duration and gravity are set only when the shared Toast is first created.
        if (toast == null) {
            toast = new Toast(KuyuApplication.application);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
        } else {
            toast.setView(view);
        }
        toast.show();
    }
}
