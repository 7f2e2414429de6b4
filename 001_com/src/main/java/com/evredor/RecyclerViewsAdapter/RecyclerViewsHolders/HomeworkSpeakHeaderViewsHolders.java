/*
 * Binds the single header row shown above a list of spoken-answer homework. The binder keeps a
 * homework list, the owning fragment and a status string. newViewHolder inflates the header
 * layout, and bindViewHolder copies the homework's name, number and answer recording into the
 * holder. The holder's sound button passes that stored recording to the fragment, so a bind must
 * have run before the button is tapped. updateHeader replaces the shown homework in place.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.R;
import com.evredor.fragments.Homework.Fragment_homework_part2_sound;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 录音题目头item
 */
public class HomeworkSpeakHeaderViewsHolders extends DataBinder<HomeworkSpeakHeaderViewsHolders.ViewHolder> {

    /**
     * Kept by reference, not copied, so updateHeader also changes the caller's list.
     */
    private List<Homework> dataSet;
    private Fragment_homework_part2_sound frag;
    private String mData;
    private Context context;
    private String status;

    public HomeworkSpeakHeaderViewsHolders(UltimateDifferentViewTypeAdapter dataBindAdapter, List<Homework> objects, Context context, Fragment_homework_part2_sound frag, String status, String mData) {
        super(dataBindAdapter);
        dataSet = objects;
        this.mData = mData;
        this.context = context;
        this.frag = frag;
        this.status = status;
    }

    /**
     * Empties the list and adds h, so afterwards it holds exactly one element. Nothing here asks
     * the adapter to redraw, so the new name and number appear only on the next bind.
     */
    public void updateHeader(Homework h,String status){
        this.status = status;
        dataSet.clear();
        dataSet.add(h);
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_layout_homework_part2_sound_item_header, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position)
    {
        // Position is always 0 because getItemCount returns 1, so the list must hold at least one
        // homework or get throws.
        holder.sound = dataSet.get(position).getUser_answer_sound();
        holder.frag = frag;
        // The name is wrapped in square brackets, so a name of Unit 1 is shown as [Unit 1].
        holder.t1.setText("[" + dataSet.get(position).getName() + "]");
        holder.t3.setText(dataSet.get(position).getNumber());
    }

    @Override
    public int getItemCount()
    {
        return 1;
    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder
    {
        /**
         * Replaced on every bind. The sound button listener reads it when tapped, so it sends the
         * recording stored by the latest bind.
         */
        public String sound = "";
        public TextView t1;
        public TextView t2;
        public TextView t3;
        public TextView t4;
        public ImageView bt_sound;
        public ImageView iv_middle;
        public TextView textsound;
        public TextView view_count;
        public TextView priase_count;
        public ImageView priase;
        public View browse;
        public ImageView iv_course;
        public RelativeLayout rl_soundheader;
        public Fragment_homework_part2_sound frag;

        public ViewHolder(View view)
        {
            super(view);
            t1 = (TextView)view.findViewById(R.id.t1);
            t2 = (TextView)view.findViewById(R.id.t2);
            t3 = (TextView)view.findViewById(R.id.t3);
            t4 = (TextView)view.findViewById(R.id.t4);
            bt_sound = (ImageView)view.findViewById(R.id.btsound);
            iv_middle = (ImageView)view.findViewById(R.id.iv_head);
            textsound = (TextView)view.findViewById(R.id.textsound);

            bt_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    frag.onSoundClick(sound);
                }
            });

            view_count = (TextView)view.findViewById(R.id.tv_view_count);
            priase_count = (TextView)view.findViewById(R.id.tv_priase_count);
            priase = (ImageView)view.findViewById(R.id.iv_priase);
            browse = view.findViewById(R.id.ll_browse);
            iv_course = (ImageView)view.findViewById(R.id.iv_course);
        }
    }

}
