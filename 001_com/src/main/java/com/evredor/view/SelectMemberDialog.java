/*
 * Keeps two parallel lists, the members and their nicknames in the adapter, filled together by
 * setDataSet so that a tapped list position indexes the matching member. The dialog's content is a
 * plain ListView anchored to the bottom of the window.
 */
package com.evredor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evredor.R;
import com.evredor.bean.CourseEditMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of course members (by nickname); tapping one hands it to the callback and closes.
 */
public class SelectMemberDialog extends Dialog {

    public interface SelectMemberCallBack {
        void onItemSelected(CourseEditMember member);
    }

    private final ArrayAdapter<String> adapter;
    /**
     * Same order and length as the adapter's nicknames; the click handler relies on this.
     */
    private final List<CourseEditMember> members = new ArrayList<>();
    private SelectMemberCallBack callBack;

    public SelectMemberDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Dismisses before calling back, and does so even when no callback is set.
            dismiss();
            if (callBack != null) {
                callBack.onItemSelected(members.get(position));
            }
        });
        setContentView(listView);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void setCallBack(SelectMemberCallBack callBack) {
        this.callBack = callBack;
    }

    public void setDataSet(List<CourseEditMember> list) {
        // Both lists are cleared first, so each call replaces the data rather than appending; null
        // leaves the dialog empty.
        members.clear();
        adapter.clear();
        if (list != null) {
            members.addAll(list);
            for (CourseEditMember member : list) {
                adapter.add(member.getNickname());
            }
        }
    }
}
