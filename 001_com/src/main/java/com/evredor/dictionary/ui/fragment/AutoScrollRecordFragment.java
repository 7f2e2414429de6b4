/*
 * Shows a text line above a marquee list of recordings in a bottom sheet. Callers fill it through
 * setRecordData before the dialog is created. The records are passed to CommonUtils.splitList with
 * a size of 12, and each resulting list becomes one adapter element. The marquee pauses once an
 * audio clip reports its duration and resumes when playback ends, so the list stays still while a
 * clip plays.
 */
package com.evredor.dictionary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.R;
import com.evredor.component.recyclerview.marquee.MarqueeRecyclerView;
import com.evredor.dictionary.model.RecordItem;
import com.evredor.dictionary.ui.adapter.AutoScrollRecordAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollRecordFragment extends BaseDictionaryCardFragment {
    private TextView tvContent;
    private AutoScrollRecordAdapter adapter;
    /**
     * Each element is one of the lists returned by splitList, not a single record.
     */
    private List<List<RecordItem>> dataList = new ArrayList<>();
    private MarqueeRecyclerView recyclerView;

    @Override
    public int getLayout() {
        return R.layout.dialog_dictionary_auto_scroll_record;
    }

    @Override
    public void initView(View view) {
        tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(content);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setAutoRun(true);
        // Five row views are cached off screen.
        recyclerView.setItemViewCacheSize(5);
        adapter = new AutoScrollRecordAdapter(getContext(),dataList,this);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.start();
    }

    public void setRecordData(String content, List<RecordItem> data){
        // heightRatio and content must be set before onCreateDialog runs, because the base class
        // reads heightRatio for the sheet height and initView reads content.
        this.heightRatio = 0.8f;
        this.content = content;
        dataList.addAll(CommonUtils.splitList(data, 12));
    }

    @Override
    public void obtainedDuration(boolean isSuccess, String audioUrl, long totalTime, float playSpeed) {
        // Scrolling stops only when the duration was obtained, so a failed load leaves the marquee
        // running.
        if (isSuccess)
            recyclerView.stop();
    }

    @Override
    public void playEnded(String audioUrl) {
        recyclerView.start();
    }
}
