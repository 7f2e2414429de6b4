/*
 * Binds each reply row under a written homework: avatar, nickname, location, display time and
 * either the comment text or a praise message. bindViewHolder stores the position, the fragment
 * and the reply in the holder. The avatar click listener, made once per holder, reads them when
 * tapped and passes the current reply to the fragment's person-detail handler. Row count equals
 * the size of the reply list.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Reply;
import com.evredor.R;
import com.evredor.fragments.Homework.Fragment_homework_part2_write;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.TimeUtils;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 课后作业写作题type2  评论item
 */
public class HomeworkWriteViewsHolders extends DataBinder<HomeworkWriteViewsHolders.ViewHolder> {
    /**
     * Kept by reference, not copied, so changes the caller makes to the list show up on the next
     * bind.
     */
    private List<Reply> dataSet;
    private Fragment_homework_part2_write context;

    public HomeworkWriteViewsHolders(UltimateDifferentViewTypeAdapter dataBindAdapter, List<Reply> objects, Fragment_homework_part2_write context) {
        super(dataBindAdapter);
        dataSet = objects;
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_layout_homework_part2_write_item, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // These are stored in the holder because the avatar listener is created once in the
        // constructor. A recycled holder must act on the reply of its latest bind, not its first.
        holder.pos = position;
        holder.frg = context;
        holder.reply = dataSet.get(position);
        ImageLoader.show(context, dataSet.get(position).getPhoto(), R.drawable.default_icon, holder.img, false);
        holder.aft1.setText(dataSet.get(position).getNickname());
        holder.aft2.setText(dataSet.get(position).getLocation());
        holder.aft4.setText(dataSet.get(position).getComment() + "");

        String dateTime = dataSet.get(position).getCreated_at();
        // The raw created_at string is turned into display text by TimeUtils.timeToShow.
        holder.aft3.setText(TimeUtils.timeToShow(dateTime));
        //判断是点赞还是评论
        if (TextUtils.isEmpty(dataSet.get(position).getComment())) {
            // TextUtils.isEmpty is true for both null and empty strings, so either case shows aft4
            // and hides the comment view.
            holder.aft4.setVisibility(View.VISIBLE);
            holder.comment.setVisibility(View.GONE);
            holder.comment.setText(dataSet.get(position).getComment());
        } else {
            // A comment exactly equal to the marker TAK-HO-PRAISE is shown as the
            // give_you_a_big_praise string instead of the raw text. Any other comment is shown as
            // written.
            if (dataSet.get(position).getComment().equals("TAK-HO-PRAISE"))
                holder.comment.setText(context.getString(R.string.give_you_a_big_praise));
            else
                holder.comment.setText(dataSet.get(position).getComment());

            // A non-empty comment swaps the visibility: aft4 is hidden and the comment view shown,
            // the reverse of the empty case.
            holder.aft4.setVisibility(View.GONE);
            holder.comment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Formats the current system time as year-month-day with hyphens, using a four-digit year,
     * two-digit month and two-digit day in the default time zone.
     */
    public String getCurrentTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public int getItemCount() {
        // One row per reply, so an empty list shows no rows.
        return dataSet.size();
    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder {

        private CircleImageView img;
        private TextView aft1;
        private TextView aft2;
        private TextView aft3;
        private TextView aft4;
        private RatingBar r1;
        public int pos;
        public Fragment_homework_part2_write frg;
        public String sound;
        public Reply reply;
        public TextView comment;

        public ViewHolder(View view) {
            super(view);
            img = (CircleImageView) view.findViewById(R.id.iv_head);
            aft1 = (TextView) view.findViewById(R.id.t1);
            aft2 = (TextView) view.findViewById(R.id.t2);
            aft3 = (TextView) view.findViewById(R.id.t3);
            aft4 = (TextView) view.findViewById(R.id.t4);
            comment = (TextView) view.findViewById(R.id.tv_comment);

            // The listener reads frg and reply when tapped, not when it is created, so it uses the
            // values from the latest bindViewHolder call.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frg.onPersonDetailClick(reply);
                }
            });
        }
    }

}
