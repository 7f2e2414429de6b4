/*
 * Shows a menu as a PopupWindow near the top of the screen, either right-aligned with icons and
 * names or centered with names only. Each menu row is a HashMap whose "name" value, and for the
 * right menu its "img" value, fills the row layout. One static window is shared by all calls.
 * Calling showPopup while that window is showing closes it instead of opening a new one. Tapping
 * an item or the back area dismisses the window and sets it to null. The menu width comes from the
 * widest item name, measured with a Paint, plus padding.
 */
package com.evredor.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.alibaba.mobileim.conversation.YWConversation;
import com.evredor.KuyuApplication;
import com.evredor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 右上角弹窗
 */
public class PopupWindowUtils {
    /**
     * These are type codes for meansureTextWidth. TYPE_TEXT measures at 16 scaled by the font
     * scale on any device; any other value uses 14 on phones and 16 on tablets.
     */
    public static final byte TYPE_IMG_LEFT = 17;
    public static final byte TYPE_TEXT = 34;

    /**
     * This one popup is shared by every method here. Null means no popup was created or the last
     * one was closed.
     */
    private static PopupWindow window;

    private float scale = 1;
    //    显示在右边
    public static void showPopup(final Context mContext, View v, final ArrayList<HashMap<String, Object>> menuData, final PopupWindowListener popupWindowListener) {
        // A call while the popup is showing acts as a toggle: it closes the popup and returns
        // without showing a new one.
        if (window != null && window.isShowing()) {
            try {
                // The cast throws if mContext is not an Activity, and the catch then dismisses the
                // window anyway. If the activity is finishing, the window is left alone.
                if (mContext != null && !((Activity)mContext).isFinishing()) {
                    window.dismiss();
                    window = null;
                }
            } catch (Exception e) {
                try {
                    window.dismiss();
                    window = null;
                } catch (Exception e1) {
                    e.printStackTrace();
                }
            }

        } else {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //resId就是你的那个弹出窗口
            View vc = layoutInflater.inflate(R.layout.activity_popupwindow, null);
            final ListView listview = (ListView) vc.findViewById(R.id.lv_popup);
            // The window fills the screen, so the inflated layout, not the window, sets the
            // visible menu's size and position.
            window = new PopupWindow(vc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//宽高
            //调整popwindow的宽度
            LinearLayout ll_p = (LinearLayout) vc.findViewById(R.id.ll_popup);
            // For example, if the widest name measures 80, mwidth is 80 + 64 = 144, and a tablet
            // adds 45 for 189. The result goes through DensityUtils.dip2px as the menu width.
            float mwidth = meansureTextWidth(mContext.getResources().getConfiguration().fontScale, menuData);
            float width = 0;
            if(KuyuApplication.getIsPad()){
                width = mwidth+45;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext,width), LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.gravity = Gravity.RIGHT;
                layoutParams1.rightMargin = DensityUtils.dip2px(mContext,13);
                ll_p.setLayoutParams(layoutParams1);
            }else{
                width = mwidth;
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext,width), LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.gravity = Gravity.RIGHT;
                layoutParams1.rightMargin = DensityUtils.dip2px(mContext,12);
                ll_p.setLayoutParams(layoutParams1);
            }

            // When an anchor is given, the popup is first placed just below it through
            // showAsDropDown.
            if(v!=null){
                showAsDropDown(v);
            }
            window.setOutsideTouchable(true);
            window.setTouchable(true);
            // Focusable lets the popup take focus. update() applies these flags to a window that
            // is already showing.
            window.setFocusable(true);
            window.update();

            // SimpleAdapter copies each map's "img" value into item_img and its "name" value into
            // item_name.
            SimpleAdapter adapter = new SimpleAdapter(mContext, menuData,
                    R.layout.item_popupwindow, new String[]{"img", "name"},
                    new int[]{R.id.item_img, R.id.item_name});
            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // The window is cleared before menuClick runs. A listener that opens another
                    // menu therefore gets a new popup rather than the toggle close.
                    window.dismiss();
                    window = null;
                    popupWindowListener.menuClick(position);
                }
            });
            LinearLayout v1 = (LinearLayout) vc.findViewById(R.id.layout_organizationmessage_back);
            // Tapping the back area closes the menu without calling the listener.
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                    window = null;
                }
            });
            // The popup is shown at the top right with no offset. The layout params above set the
            // menu's width and right margin.
            window.showAtLocation(vc, Gravity.RIGHT | Gravity.TOP, 0, 0);
        }
    }

    //根据最长的文字量算出popwindow的宽度
    private static float meansureTextWidth(float fontscale, List<HashMap<String, Object>> menuData,int type) {
        // A fixed 64 is added to the widest text as left and right padding.
        float padding = 64;//左右内边距
        float maxWidth = 0;
        int fontsize = 14;//14
        if(KuyuApplication.getIsPad()){
            fontsize = 16;//平板按16sp计算，手机按14sp计算
        }else{
            fontsize = 14;
        }
        Paint paint = new Paint();
        if (TYPE_TEXT == type){
            // The text size is the sp value times the system font scale, so larger system fonts
            // widen the menu.
            paint.setTextSize(16 * fontscale);
        }else{
            paint.setTextSize(fontsize * fontscale);
        }
        // The loop keeps the widest name, and an empty menu returns just the 64 padding. For
        // example, names measuring 50 and 72 give 72 + 64 = 136.
        for (HashMap<String, Object> item : menuData) {
            String content = (String) item.get("name");
            float textWidth = paint.measureText(content);
            if(maxWidth > textWidth) continue;
            maxWidth = textWidth;
        }
        return maxWidth + padding;
    }

    private static float meansureTextWidth(float fontscale, List<HashMap<String, Object>> menuData){
        // Right-aligned menus measure with TYPE_IMG_LEFT, which uses the 14 or 16 device size.
        return meansureTextWidth(fontscale,menuData,TYPE_IMG_LEFT);
    }

    public static void destroy(){
        // Only a showing window is dismissed and cleared. A window that exists but is hidden keeps
        // its reference.
        if(window!=null&&window.isShowing()){
            window.dismiss();
            window = null;
        }
    }

    //在中间显示
    public static void showPopup(final Context mContext, View v, final ArrayList<HashMap<String, Object>> menuData, final int type, final PopupWindowListener popupWindowListener) {
        // This is the same toggle as the right-hand menu: a showing popup is closed and nothing
        // new is opened.
        if (window != null && window.isShowing()) {
            try {
                if (mContext != null && !((Activity)mContext).isFinishing()) {
                    window.dismiss();
                    window = null;
                }

            } catch (Exception e) {
                try {
                    window.dismiss();

                    window = null;
                } catch (Exception e1) {
                    e.printStackTrace();
                }

            }
        } else {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //resId就是你的那个弹出窗口
            View vc = layoutInflater.inflate(R.layout.activity_popupwindow_center, null);
            final ListView listview = (ListView) vc.findViewById(R.id.lv_popup);
            window = new PopupWindow(vc, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//宽高
            //调整popwindow的宽度
            LinearLayout ll_p = (LinearLayout) vc.findViewById(R.id.ll_popup);
            // The width uses the caller's type. Tablets add 70 instead of 45, and phones use the
            // measured width as it is.
            float mwidth = meansureTextWidth(mContext.getResources().getConfiguration().fontScale, menuData,type);
            float width = 0;
            if(KuyuApplication.getIsPad()){
                width = mwidth + 70;
            }else{
                width = mwidth;
            }
            // Unlike the right menu, both device kinds share one set of params: centered, with a
            // right margin of 4.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext,width), LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER;
            layoutParams1.rightMargin = DensityUtils.dip2px(mContext,4);
            ll_p.setLayoutParams(layoutParams1);

            if(v!=null){
                showAsDropDown(v);
            }
            window.setOutsideTouchable(true);
            window.setTouchable(true);
            window.setFocusable(true);
            window.update();

            SimpleAdapter adapter;
            // Chinese uses the centered text row and other languages the left-aligned one. Only
            // "name" is bound, so "img" values are ignored.
            adapter = new SimpleAdapter(mContext, menuData,
                    "zh".equals(SysUtils.getLang()) ? R.layout.item_popupwindow_text : R.layout.item_popupwindow_text_left, new String[]{ "name"},//中文居中，其他语言左对齐
                    new int[]{ R.id.item_name});

            listview.setAdapter(adapter);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    window.dismiss();
                    window = null;
                    popupWindowListener.menuClick(position);
                }
            });
            LinearLayout v1 = (LinearLayout) vc.findViewById(R.id.layout_organizationmessage_back);
            v1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    window.dismiss();
                    window = null;
                }
            });
            // The popup is placed at the top, centered horizontally.
            window.showAtLocation(vc, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        }
    }

    private static void showAsDropDown(View anchor) {
        // Below Android 7.0 the platform drop-down is used. From 7.0 on, the popup is placed by
        // screen coordinates at x 0 and y equal to the anchor's top plus its height, just under
        // the anchor at the left edge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            window.showAsDropDown(anchor);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0];//x坐标位置
            int y = location[1];//y坐标位置
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, y+anchor.getHeight());
        }
    }

    public static boolean isShowing(){
        // Returns false when no popup has been created or the last one was cleared.
        if (window != null){
            return window.isShowing();
        }

        return false;
    }

    /**
     * Receives the zero-based row index of the tapped item.
     */
    public interface PopupWindowListener {
        void menuClick(int Position);
    }

    /** A chat's menu: the listener hears the item tapped with the chat and the menu's type. */
    public static void showPopup(final Context mContext, View v, ArrayList<HashMap<String, Object>> menuData,
                                 final ChattingPopupWindowListener listener, final int type, final YWConversation conversation) {
        // Delegates to the right-aligned menu, and the lambda adds the context, type and
        // conversation to the tapped index. type reaches only the listener, not the width
        // measurement.
        showPopup(mContext, v, menuData, position -> listener.menuClick(mContext, position, type, conversation));
    }

    public interface ChattingPopupWindowListener {
        void menuClick(Context context, int position, int type, YWConversation conversation);
    }
}
