/*
 * Shows a text line above a RecordCloudView of at most twelve recordings in a bottom sheet at 80%
 * of screen height. setRecordData must run before the dialog is created, because initView reads
 * content and the list. The cloud view reports player taps to the base class's clickPlayer.
 */
package com.evredor.dictionary.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.dictionary.model.RecordItem;
import com.evredor.dictionary.ui.view.RecordCloudView;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseDictionaryCardFragment {
    private RecordCloudView recordCloudView;
    private TextView tvContent;
    private List<RecordItem> dataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.dialog_dictionary_record;
    }

    @Override
    public void initView(View view) {
        tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(content);

        recordCloudView = view.findViewById(R.id.recordCloudView);
        recordCloudView.setPlayerClickListener(this);
        recordCloudView.setData(dataList);
    }

    public void setRecordData(String content, List<RecordItem> data){
        this.heightRatio = 0.8f;
        this.content = content;
        dataList.addAll(getDataList(data));
    }

    private List<RecordItem> getDataList(List<RecordItem> data) {
        List<RecordItem> list = data;
        // Only the first 12 records are kept. For 20 records, indexes 0 to 11 are shown. addAll
        // copies the elements out of the subList into dataList.
        if (data.size() > 12)
            list = data.subList(0,12);
        return list;
    }
}
