/*
 * Lists evaluation tags as toggleable chips. Each bind sets the chip's text and picks its look
 * from the tag's selected flag. A selected tag gets an orange background with white text; an
 * unselected one gets a white background and a darker text colour. A tap flips both the look and
 * the flag on the tag object itself. As a result, the caller's list shows which tags are chosen
 * without any callback.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.wal.EvaluateTags;

import java.util.ArrayList;
import java.util.List;

public class TeacherEvaluateAdapter extends RecyclerView.Adapter<TeacherEvaluateAdapter.MyViewHolder> {

    private List<EvaluateTags.TagsBeanX.TagsBean> datas = new ArrayList<>();
    private Context context;

    public TeacherEvaluateAdapter(List<EvaluateTags.TagsBeanX.TagsBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_tag, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        EvaluateTags.TagsBeanX.TagsBean tag = datas.get(position);
        holder.tvTag.setText(tag.getTag_name());
        // Both branches must set the colour and the background because holders are reused;
        // otherwise a recycled chip could keep the previous tag's look.
        if (tag.isSelected()) {
            holder.tvTag.setTextColor(Color.WHITE);
            holder.tvTag.setBackgroundResource(R.drawable.shape_radis_orange);
        } else {
            holder.tvTag.setTextColor(context.getResources().getColor(R.color.weekview_chapter_name_color));
            holder.tvTag.setBackgroundResource(R.drawable.shape_radis_white);
        }
        // Each bind replaces the old listener with a new one, so a tap always acts on the tag now
        // shown in this holder.
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is updated directly and the flag flipped, so no notify call is needed,
                // and a later rebind reads the same flag and draws the same state. Example: an
                // unselected tag tapped once turns orange with selected true; tapped again, it
                // turns white with selected false.
                if (tag.isSelected()) {
                    holder.tvTag.setTextColor(context.getResources().getColor(R.color.weekview_chapter_name_color));
                    holder.tvTag.setBackgroundResource(R.drawable.shape_radis_white);
                    tag.setSelected(false);
                } else {
                    holder.tvTag.setTextColor(Color.WHITE);
                    holder.tvTag.setBackgroundResource(R.drawable.shape_radis_orange);
                    tag.setSelected(true);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTag;

        public MyViewHolder(View view) {
            super(view);
            tvTag = view.findViewById(R.id.tv_tag);
        }
    }
}
