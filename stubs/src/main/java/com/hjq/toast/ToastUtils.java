// Stand-in for hjq toast (com.hjq.toast): shows one toast at a time, on the main thread, in the current style.
package com.hjq.toast;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle<?> style = new BlackToastStyle();
    private static Toast current;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void init(Application app, IToastStyle<?> toastStyle) {
        application = app;
        setStyle(toastStyle);
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        if (toastStyle != null) style = toastStyle;
    }

    public static void show(int id) {
        Context context = context();
        if (context == null) return;
        CharSequence text;
        try {
            text = context.getResources().getText(id);
        } catch (android.content.res.Resources.NotFoundException e) {
            text = String.valueOf(id);
        }
        show(text);
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) return;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    public static void cancel() {
        if (current != null) current.cancel();
        current = null;
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        Context context = context();
        if (context == null) return;
        cancel();
        View view = style.createView(context);
        TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
        if (message != null) message.setText(text);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        current = toast;
    }

    /** The application from init, or the running one when init was not called. */
    @SuppressLint("PrivateApi")
    private static Context context() {
        // Without init, the running application is found by reflection, where the library throws
        // IllegalStateException.
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
        return application;
    }
}
