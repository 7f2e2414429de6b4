// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library): the library's binding mapper; it ships no bound layouts.
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * This stub returns null for every id, where a generated mapper returns "_all" for id 0.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
