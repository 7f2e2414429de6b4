/*
 * Shows dictionary items side by side in a two-column grid inside a bottom sheet at 64% of screen
 * height. setCompareData must be called before the dialog is created, because initView builds the
 * adapter over the list it fills.
 */
package com.evredor.dictionary.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.dictionary.model.DictionaryItem;
import com.evredor.dictionary.ui.adapter.CompareCardAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

public class CompareCardFragment extends BaseDictionaryCardFragment {
    private RecyclerView recyclerView;
    private CompareCardAdapter adapter;
    private List<DictionaryItem> dataList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.dialog_dictionary_compare_card;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        adapter = new CompareCardAdapter(getContext(),dataList,this);
        GridLayoutManager manager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(manager);
        // Spacing comes from the dp16 dimension. The second argument is true here, while the
        // feedback dialog passes false.
        GridSpaceItemDecoration divider =
                new GridSpaceItemDecoration((int) getContext().getResources().getDimension(R.dimen.dp16),
                        true)
                .setNoShowSpace(0, 0);
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(adapter);
    }

    public void setCompareData(List<DictionaryItem> data){
        heightRatio = 0.64f;

        // Data that CommonUtils.isListValid rejects is ignored, which leaves an empty grid. The
        // sheet height is still set to 0.64.
        if (CommonUtils.isListValid(data)){
            dataList.addAll(data);
        }
    }
}
