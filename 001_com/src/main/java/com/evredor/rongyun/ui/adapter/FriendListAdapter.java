/*
 * Binds a letter-sorted friend list to a ListView and shows a letter heading only on the first row
 * of each run of equal letters. updateListView swaps in a new list and redraws, and
 * getPositionForSection lets a side bar jump to a letter. Both rely on the caller passing a list
 * already sorted by letters, since neither method sorts.
 */
package com.evredor.rongyun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evredor.DB.Mapping.rongcloud.Friend;
import com.evredor.databinding.ItemRcContactsBinding;
import com.evredor.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The contact list, sorted by letter: each friend with avatar and name, and the letter heading
 * above the first friend of each letter.
 */
public class FriendListAdapter extends BaseAdapter {
    private final Context context;
    private List<Friend> friends;

    public FriendListAdapter(Context context, List<Friend> friends) {
        this.context = context;
        // A null list becomes an empty one, so getCount and the scans need no null checks.
        this.friends = friends == null ? new ArrayList<>() : friends;
    }

    public void updateListView(List<Friend> friends) {
        // Applies the same null rule as the constructor. The list is held, not copied.
        this.friends = friends == null ? new ArrayList<>() : friends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Friend getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** First position whose letter is the given section letter, or -1. */
    public int getPositionForSection(int section) {
        // Linear scan from the top that compares section, as a char code, with the upper-cased
        // first letter; for example, section 66 matches letters starting with "b" or "B". Null or
        // empty letters never match.
        for (int i = 0; i < getCount(); i++) {
            String letters = friends.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemRcContactsBinding binding;
        if (convertView == null) {
            binding = ItemRcContactsBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemRcContactsBinding) convertView.getTag();
        }
        Friend friend = friends.get(position);
        String letters = friend.getLetters();
        // The heading shows on row 0, on rows with null letters, and wherever the whole letters
        // string differs from the row above. For example, letters A, A, B give headings on rows 0
        // and 2.
        boolean firstOfSection = position == 0 || letters == null
                || !letters.equals(friends.get(position - 1).getLetters());
        binding.catalog.setVisibility(firstOfSection ? View.VISIBLE : View.GONE);
        // The text is set even when the heading is hidden, so a recycled row never keeps an
        // earlier letter.
        binding.catalog.setText(letters);
        binding.friendname.setText(friend.getName());
        ImageLoader.show(context, friend.getPhoto(), binding.imgAvatar, false);
        return convertView;
    }
}
