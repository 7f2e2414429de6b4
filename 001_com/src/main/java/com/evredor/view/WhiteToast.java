/*
 * Shows short centered toasts built from an icon and a message, reusing one static Toast across
 * all calls. Each call inflates a fresh view and sets it on the shared toast, so a new message
 * replaces the content of the one held. Gravity and duration are set only when the toast is first
 * created. The convenience methods pick a success or a warning icon. The sized variants force a
 * square view whose side falls back to DEFAULT_WIDTH for negative input.
 */
package com.evredor.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.utils.DensityUtils;

public class WhiteToast {

    private static Toast toast;
    /**
     * Converted from 270 dp to pixels once, at class load; at a density of 3 this is 810 px.
     */
    private static int DEFAULT_WIDTH = DensityUtils.dip2px(KuyuApplication.application, 270);//吐司框宽度

    public static void imgShow(String text, int resId) {
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_white_toast, null);
        ImageView img = view.findViewById(R.id.img_type);
        TextView tvContent = view.findViewById(R.id.tv_content);
        img.setImageResource(resId);
        tvContent.setText(text);
        if(toast == null){
            toast = new Toast(KuyuApplication.application);
            toast.setDuration(Toast.LENGTH_SHORT);//可以自定义时间
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
        }else {
            toast.setView(view);
        }
        toast.show();
    }

    public static void imgShow(String text, int resId, int width) {
        View view = LayoutInflater.from(KuyuApplication.application).inflate(R.layout.layout_white_toast, null);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // a view inflated without a parent has no layout params yet
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, width);
        }
        // Both dimensions are overwritten even for newly created params, making the view a square
        // of side width.
        layoutParams.height = width;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        ImageView img = view.findViewById(R.id.img_type);
        TextView tvContent = view.findViewById(R.id.tv_content);
        img.setImageResource(resId);
        tvContent.setText(text);
        if(toast == null){
            toast = new Toast(KuyuApplication.application);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);//可以自定义时间
            toast.setView(view);
        }else {
            toast.setView(view);
        }
        toast.show();
    }

    public static void rightToast(String text) {
        imgShow(text, R.drawable.img_toast_right);
    }


    public static void falseToast(String text) {
        imgShow(text, R.drawable.img_toast_warning);
    }

    /**
     * 显示正确toast
     * @param text 文字内容
     * @param width 吐司大小，宽高都适应，因为是方形所以传一个int就好，传-1时则取默认大小，算法不同取不同值
     */
    public static void rightToast(String text, int width) {
        // Only negative values select the default: -1 gives DEFAULT_WIDTH, while 0 is passed
        // through as a zero-sized square.
        imgShow(text, R.drawable.img_toast_right, width < 0 ? DEFAULT_WIDTH : width);
    }


    /**
     * 显示错误toast
     * @param text 文字内容
     * @param width 吐司大小，宽高都适应，因为是方形所以传一个int就好，传-1时则取默认大小，算法不同取不同值
     */
    public static void falseToast(String text, int width) {
        imgShow(text, R.drawable.img_toast_warning, width < 0 ? DEFAULT_WIDTH : width);
    }
}
