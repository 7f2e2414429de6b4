/*
 * Static helpers that resize and adjust Android views, mostly making a ListView exactly as tall as
 * all its rows. The measuring version sums each row's measured height plus the dividers, and on
 * any exception falls back to a fixed 76dp-per-row estimate. A third variant takes the row height
 * from the caller. The rest hide the soft keyboard and set a view's size, margins or padding in
 * pixels.
 */
package com.evredor.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evredor.KuyuApplication;

public class ViewUtils {

    public static void setListViewHeight(ListView listView) {
        try{
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                // pre-condition
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) {
                // A null convertView makes the adapter build a fresh row for each position, and
                // measure(0, 0) uses unspecified specs, so each row reports its natural height.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers sit only between rows: 3 rows of 50px with a 2px divider gives 150 + 2*2 =
            // 154, and Math.max keeps an empty adapter at 0.
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));

            listView.setLayoutParams(params);
        }catch (Exception e) {
            // If the fallback also throws, the failure is only logged.
            setListViewHeightException(listView);
            e.printStackTrace();
        }
    }

    // fallback height assuming each item is 76dp high
    public static void setListViewHeightException(ListView listView) {
        try {
            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            int len = listAdapter.getCount();
            // Converts dp with the application context, while the overload below uses the list's
            // own context.
            totalHeight = len * DensityUtils.dip2px(KuyuApplication.application, 76);

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0));
            listView.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Fits the list to its rows taking each row as itemHeightDp high (tablets, where rows are not measured). */
    public static void setListViewHeight(ListView listView, int itemHeightDp) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int count = listAdapter.getCount();
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Unlike the other two, nothing is caught here, so null layout params throw to the caller.
        params.height = count * DensityUtils.dip2px(listView.getContext(), itemHeightDp)
                + listView.getDividerHeight() * Math.max(count - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void hideKeyboard(Context context, View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard whether it was shown explicitly or implicitly.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setView(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Zero means leave unchanged, so a dimension can't be set to 0, while MATCH_PARENT (-1)
        // passes through.
        if(width!=0) params.width = width;
        if(height != 0) params.height = height;
        view.setLayoutParams(params);
    }


    public static void setMargins(View v, int l, int t, int r, int b) {
        // Params without margin support are skipped silently, and requestLayout is needed because
        // editing params in place doesn't trigger a relayout.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    public static void setPadding(View v, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        v.requestLayout();
    }

}
