/*
 * Adapts a list of CardBackgroudMusic to a list widget using the platform two-line row layout,
 * with the name in text1 and the length in text2.
 */
package com.evredor.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evredor.Rest.Model.Card.CardBackgroudMusic;

import java.util.List;

/**
 * List of the background music a card can use: each row shows the music's name and length.
 */
public class CardBackgroudAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's list is kept by reference, so later changes to it show up after the adapter is
     * told its data changed.
     */
    private final List<CardBackgroudMusic> list;

    public CardBackgroudAdapter(Context context, List<CardBackgroudMusic> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back as convertView is reused and only a null one is inflated; both texts
        // are set on every call, so a reused row shows no old values.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CardBackgroudMusic music = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(music.getName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(music.getTime());
        return convertView;
    }
}
