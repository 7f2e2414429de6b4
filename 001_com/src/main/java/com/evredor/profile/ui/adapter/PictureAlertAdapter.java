/*
 * List adapter that shows each string of the given list as one text row, such as the choices of a
 * bottom picture menu. The constructor keeps the caller's list reference rather than copying it,
 * so later changes to that list appear once the adapter is told to refresh.
 */
package com.evredor.profile.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evredor.databinding.ItemPictureAlertBinding;

import java.util.List;

/**
 * 底部选图菜单的选项（拍照、相册……）
 */
public class PictureAlertAdapter extends BaseAdapter {
    private final List<String> datas;

    public PictureAlertAdapter(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id follows its slot and not the string in it when
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPictureAlertBinding binding;
        // A recycled row already holds its binding as the view tag from when it was first
        // inflated, so the view lookup is not repeated.
        if (convertView == null) {
            binding = ItemPictureAlertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPictureAlertBinding) convertView.getTag();
        }
        binding.tvAlert.setText(getItem(position));
        return convertView;
    }
}
