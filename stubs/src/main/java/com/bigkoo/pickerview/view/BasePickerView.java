// Stand-in for pickerview (com.bigkoo.pickerview): shows a picker panel at the bottom of the activity, or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final FrameLayout contentContainer;
    protected final List<WheelView> wheels = new ArrayList<>();
    private FrameLayout overlay;
    private Dialog dialog;
    private boolean showing;
    protected View clickView;

    protected BasePickerView(PickerOptions options, String[] wheelIds) {
        this(options, wheelIds.length);
        orderWheels(wheelIds);
    }

    private BasePickerView(PickerOptions options, int wheelCount) {
        this.options = options;
        this.context = options.context;
        contentContainer = new FrameLayout(context);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);
        View content;
        if (options.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            collectWheels(content);
        } else {
            content = defaultLayout(wheelCount);
        }
        contentContainer.addView(content);
        for (WheelView wheel : wheels) applyStyle(wheel);
        if (options.customListener != null) options.customListener.customLayout(content);
    }

    /**
     * Puts the wheels of a custom layout in the order of these id names (e.g. "year", "month"),
     * whatever their order in the layout; wheels with other ids fill the gaps in layout order.
     */
    private void orderWheels(String[] ids) {
        // The library finds the wheels of a custom layout only by these fixed ids. It has no
        // fallback that fills gaps from wheels with other ids in layout order, as this stub does.
        List<WheelView> rest = new ArrayList<>(wheels);
        WheelView[] ordered = new WheelView[Math.max(ids.length, wheels.size())];
        for (int i = 0; i < ids.length; i++) {
            for (WheelView w : rest) {
                if (ids[i].equals(idName(w))) {
                    ordered[i] = w;
                    rest.remove(w);
                    break;
                }
            }
        }
        for (int i = 0; i < ordered.length && !rest.isEmpty(); i++) {
            if (ordered[i] == null) ordered[i] = rest.remove(0);
        }
        wheels.clear();
        for (WheelView w : ordered) wheels.add(w);
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return context.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }

    /** Cancel/confirm bar over a row of wheels. */
    private View defaultLayout(int wheelCount) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barButton("\u53d6\u6d88");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton("\u786e\u5b9a");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheelCount; i++) {
            WheelView wheel = new WheelView(context);
            wheels.add(wheel);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);
        return root;
    }

    private TextView barButton(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(0xFF057DFF);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void applyStyle(WheelView wheel) {
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent, context.getResources().getDisplayMetrics()));
        wheel.setTypeface(options.typeface);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setDividerColor(options.dividerColor);
        wheel.setTextColorOut(options.textColorOut);
        wheel.setTextColorCenter(options.textColorCenter);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        wheel.setCyclic(options.cyclic);
        wheel.setAlphaGradient(options.alphaGradient);
        wheel.isCenterLabel(options.centerLabel);
    }

    /** Hands the current selection to the select listener. */
    public abstract void returnData();

    /**
     * The library plays slide animations when the panel shows and when it is dismissed. This stub
     * adds and removes the panel at once, with no animation.
     */
    public void show() {
        if (showing) return;
        showing = true;
        detach(contentContainer);
        if (options.dialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentContainer);
            dialog.setCancelable(options.outSideCancelable);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            dialog.setOnDismissListener(d -> showing = false);
            Window window = dialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            showing = false;
            return;
        }
        ViewGroup decor = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (options.outSideCancelable) dismiss();
        });
        overlay.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the picker; {@code v} is handed back to the select listener. */
    public void show(View v) {
        clickView = v;
        show();
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (overlay != null) {
            detach(overlay);
            overlay.removeAllViews();
            overlay = null;
        }
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
