/*
 * Backs a ListView of search results with one recycled view binding per row. getView inflates a
 * row binding once, stores it as the view's tag and reuses it when the list hands the view back.
 * The caller's list is held by reference, so later changes to it show once the caller notifies the
 * adapter.
 */
package com.evredor.rongyun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.databinding.ItemRcSearchContactsBinding;
import com.evredor.utils.ImageLoader;

import java.util.List;

/**
 * Friends matching a contact search: avatar and name of each, over the caller's list.
 */
public class FilteredFriendsAdapter extends BaseAdapter {
    private final Context context;
    private final List<Friend> friends;

    public FilteredFriendsAdapter(Context context, List<Friend> friends) {
        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView asks for no items or views.
        return friends == null ? 0 : friends.size();
    }

    @Override
    public Friend getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow rows and do not follow friends when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRcSearchContactsBinding binding;
        if (convertView == null) {
            binding = ItemRcSearchContactsBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // A recycled view always carries the binding set as its tag when it was inflated.
            binding = (ItemRcSearchContactsBinding) convertView.getTag();
        }
        Friend friend = friends.get(position);
        binding.friendname.setText(friend.getName());
        ImageLoader.show(context, friend.getPhoto(), binding.imgAvatar, false);
        return convertView;
    }
}
