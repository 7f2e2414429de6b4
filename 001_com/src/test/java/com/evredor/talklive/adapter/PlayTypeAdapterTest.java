/*
 * Tests PlayTypeAdapter alone, in a bare Application with no app activity. Two play types are
 * bound into a RecyclerView, which layOut lays out at a fixed 480 by 800 px, because a
 * RecyclerView creates no rows until it is laid out. A click on the second row must reach the item
 * listener as position 1. After setList replaces the data, a second layout must show one row.
 */
package com.evredor.talklive.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The play-type list (a BaseQuickAdapter) shows each type's name and reports taps by row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayTypeAdapterTest {

    /**
     * Only the name is set, because the row's tvTitle is the only field read back.
     */
    private static FoundRoomBeforeEntity.WangfaxiangListDTO playType(String name) {
        FoundRoomBeforeEntity.WangfaxiangListDTO type = new FoundRoomBeforeEntity.WangfaxiangListDTO();
        type.setDatadictionary_name(name);
        return type;
    }

    /**
     * Both specs are EXACTLY, so the list is 480 by 800 whatever its parent is, and the rows are
     * created in this pass.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /**
     * Child index equals adapter position here only because the list is never scrolled.
     */
    private static String titleOfRow(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void showsEachPlayTypeNameAndReportsTheTappedRow() {
        Context context = RuntimeEnvironment.getApplication();
        List<FoundRoomBeforeEntity.WangfaxiangListDTO> types =
                new ArrayList<>(Arrays.asList(playType("Free talk"), playType("Debate")));
        PlayTypeAdapter adapter = new PlayTypeAdapter(types);
        // The one-element array lets the lambda record the position; -1 means no click arrived.
        int[] tapped = {-1};
        adapter.setOnItemClickListener((a, view, position) -> tapped[0] = position);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        layOut(list);

        assertEquals(2, list.getChildCount());
        assertEquals("Free talk", titleOfRow(list, 0));
        assertEquals("Debate", titleOfRow(list, 1));
        // The click goes through the adapter's own row handling, which turns the row view into its
        // position, 1.
        list.getChildAt(1).performClick();
        assertEquals(1, tapped[0]);

        // setList replaces both earlier types; the children show the new data only after another
        // layout pass.
        adapter.setList(Collections.singletonList(playType("Quiz")));
        layOut(list);
        assertEquals(1, list.getChildCount());
        assertEquals("Quiz", titleOfRow(list, 0));
    }
}
