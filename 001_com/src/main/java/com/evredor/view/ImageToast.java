/*
 * Shows centered toasts from the application context in several forms. Both showSingleToast
 * overloads share one static Toast and text view: whichever runs first inflates the layout and
 * builds the Toast, and later calls only change the text. The imgShow methods build a new Toast
 * and layout on each call, with an icon and a message. rightToast and falseToast choose the
 * toast_right or toast_erro icon, optionally at a square size.
 */
package com.evredor.view;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

public class ImageToast {
    private static Toast mToast;
    private static TextView text;
    private static View llWrapper;

    /**
     * 60 dp converted to pixels once, when the class loads; used when a negative size is passed.
     */
    private static int DEFAULT_WIDTH=DensityUtils.dip2px(KuyuApplication.application  , 60);


    public static void showSingleToast(String text0){
        // The Toast and text view are shared with the other overload, so this branch runs only if
        // neither has built them yet.
        if (mToast==null||text==null){
            View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_text_toast, null);
            text = (TextView) view.findViewById(R.id.tv_msg);

            mToast = new Toast(KuyuApplication.application);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(view);
        }
            text.setText(text0);
            mToast.show();
    }

    public static void showSingleToast(String text0,Drawable drawable ){
        // The drawable is applied only when the views are built here; once either overload has
        // built them, later drawables are ignored.
        if (mToast==null||text==null){
            View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_text_toast, null);
            llWrapper=view.findViewById(R.id.ll_wraper);
            llWrapper.setBackground(drawable);
            text = (TextView) view.findViewById(R.id.tv_msg);

            mToast = new Toast(KuyuApplication.application);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.setView(view);
        }
        text.setText(text0);
        mToast.show();
    }
    /**
     * Takes the view made by Toast.makeText as a LinearLayout and inserts the icon at index 0, so
     * it sits before the message, with 10 dp of padding on every side.
     */
    public static void show(String msg, int img) {
        Toast toast = Toast.makeText(KuyuApplication.application, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        LinearLayout toastView = (LinearLayout) toast.getView();
        ImageView imageCodeProject = new ImageView(KuyuApplication.application);
        int padding=DensityUtils.dip2px(KuyuApplication.application  , 10);
        imageCodeProject.setPadding(padding, padding, padding, padding);
        imageCodeProject.setImageResource(img);
        toastView.addView(imageCodeProject, 0);
        toast.show();
    }
    public static void imgShow(String msg,int img){
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.img_toast_layout, null);
        ImageView img_circle = (ImageView) view.findViewById(R.id.img_circle);
        TextView tv_msg= (TextView) view.findViewById(R.id.tv_msg);
        img_circle.setImageResource(img);
        tv_msg.setText(msg);
        Toast toast = new Toast(KuyuApplication.application);

        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(view);
        toast.show();
    }
    public static void imgShow(String msg,int img,int width){
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.img_toast_layout, null);
        // Sets the inflated view's layout width and height both to width pixels, giving a square.
        ViewGroup.LayoutParams params=view.getLayoutParams();
        // inflated without a parent, so the view may have no layout params yet
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width);
        }
        params.height=width;
        params.width=width;
        view.setLayoutParams(params);
        ImageView img_circle = (ImageView) view.findViewById(R.id.img_circle);
        TextView tv_msg= (TextView) view.findViewById(R.id.tv_msg);
        img_circle.setImageResource(img);
        tv_msg.setText(msg);
        Toast toast = new Toast(KuyuApplication.application);

        toast.setGravity(Gravity.CENTER,0,0);
        toast.setView(view);
        toast.show();
    }

    public static void rightToast(String msg) {
        imgShow(msg, R.drawable.toast_right);
    }

    public static void falseToast(String msg) {
        imgShow(msg, R.drawable.toast_erro);
    }

    public static void rightToast(String msg, int size) {
        // Any negative size is replaced by DEFAULT_WIDTH, so -1 gives 60 dp in pixels; zero and
        // positive sizes pass through unchanged.
        if (size<0){
            size=DEFAULT_WIDTH;
        }
        imgShow(msg, R.drawable.toast_right, size);
    }

    public static void falseToast(String msg, int size) {
        if (size<0){
            size=DEFAULT_WIDTH;
        }
        imgShow(msg, R.drawable.toast_erro,size);
    }
}
