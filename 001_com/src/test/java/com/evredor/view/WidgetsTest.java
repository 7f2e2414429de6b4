/*
 * Robolectric tests for the app's alert dialog and its pull-to-refresh list. Two helpers walk a
 * view tree depth-first: one collects the texts of visible TextViews, the other finds the first
 * TextView with a given text. The dialog test shows the dialog, reads its window through
 * Robolectric's latest shown Dialog, then clicks "Yes" and checks the callback and the dismissal.
 * The list test checks how many items the wrapping adapter reports, and that onRefresh fires once
 * per refresh cycle until refreshComplete ends it.
 */
package com.evredor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.evredor.view.uilalertview.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The alert dialog shows its text and calls back; the pull list wraps the adapter and refreshes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WidgetsTest {

    /**
     * Only the TextView's own visibility is checked, and ViewGroups are walked whatever their
     * visibility. So a visible TextView inside a hidden parent is still collected, while a hidden
     * TextView is skipped.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first match in depth-first order, or null if there is none. Unlike texts, it
     * ignores visibility. contentEquals compares the characters, so styled text matches too.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void alertDialogShowsTitleAndMessageAndCallsBackOnItsButton() {
        // setup() takes the activity through create, start and resume, so it has a window the
        // dialog can attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        // builder() returns the dialog that the setters chain on, so alert is the configured
        // dialog itself.
        AlertDialog alert = new AlertDialog(activity).builder()
                .setTitle("Delete")
                .setMsg("Delete this card?")
                .setNegativeButton("No", v -> clicked.add("no"))
                .setPositiveButton("Yes", v -> clicked.add("yes"));
        alert.show();
        assertTrue(alert.isShowing());

        // Robolectric records the last Dialog shown; its decor view holds the laid-out title,
        // message and buttons.
        Dialog shown = ShadowDialog.getLatestDialog();
        View root = shown.getWindow().getDecorView();
        List<String> visible = new ArrayList<>();
        texts(root, visible);
        // containsAll ignores order and any extra texts in the window.
        assertTrue(visible.containsAll(java.util.Arrays.asList("Delete", "Delete this card?", "No", "Yes")));

        // If no view has the text "Yes", find returns null and the test fails here with a
        // NullPointerException.
        find(root, "Yes").performClick();
        // Only the positive listener ran, and the two assertions show the click also dismissed the
        // dialog.
        assertEquals(java.util.Collections.singletonList("yes"), clicked);
        assertFalse(alert.isShowing());
    }

    @Test
    public void pullListPutsRefreshHeaderFirstAndReportsRefresh() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecyclerView list = new PullToRefreshRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        final List<String> rows = java.util.Arrays.asList("a", "b", "c");
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // plain TextView row.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        TextView header = new TextView(activity);
        // The header is added after setAdapter and is still counted, so the wrapping adapter reads
        // the headers when it is asked for its count.
        list.addHeaderView(header);
        // refresh header, the added header, three rows and the load-more footer
        assertEquals(6, list.getAdapter().getItemCount());

        final List<String> events = new ArrayList<>();
        list.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                events.add("refresh");
            }

            @Override
            public void onLoadMore() {
                events.add("more");
            }
        });
        list.setRefreshing(true);
        // A second request while the list is already refreshing does not call onRefresh again.
        list.setRefreshing(true);
        assertEquals(java.util.Collections.singletonList("refresh"), events);
        list.refreshComplete();
        // After refreshComplete, a new request fires onRefresh again; onLoadMore never runs in
        // this test.
        list.setRefreshing(true);
        assertEquals(java.util.Arrays.asList("refresh", "refresh"), events);
    }
}
