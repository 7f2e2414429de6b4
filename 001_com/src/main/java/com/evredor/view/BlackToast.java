/*
 * Shows short, centered custom toasts from the application context through one shared Toast. Each
 * call inflates a fresh layout, sets it as that Toast's view and shows it. imgShow fills an icon
 * and a message, showNetworkFailed uses a fixed layout, and rightToast and falseToast pick the
 * icon.
 */
package com.evredor.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.KuyuApplication;
import com.evredor.R;

public class BlackToast {

    /**
     * Created on the first call of either show method with short duration and centered gravity;
     * later calls only replace its view.
     */
    private static Toast toast;

    public static void imgShow(String msg, int img) {
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_black_toast, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_type);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        imageView.setImageResource(img);
        textView.setText(msg);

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

    public static void showNetworkFailed() {
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_network_toast, null);

        if (toast == null) {
            toast = new Toast(KuyuApplication.application);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setView(view);
        toast.show();
    }

    public static void rightToast(String msg) {
        imgShow(msg, R.drawable.img_toast_right);
    }

    public static void falseToast(String msg) {
        imgShow(msg, R.drawable.img_toast_warning);
    }
}
