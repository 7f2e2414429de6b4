/*
 * Binds the single header row above the replies to a written homework. The binder keeps the
 * homework list, the fragment (used as the image-loading and resource context), a status string, a
 * fixed words text and the user's photo. bindViewHolder shows or hides the sentence area and the
 * browse area from the status, then fills the name, number, form label and the view and praise
 * counts. updateHeader replaces the shown homework in place. The new values appear only on the
 * next bind.
 */
package com.evredor.RecyclerViewsAdapter.RecyclerViewsHolders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.R;
import com.evredor.fragments.Homework.Fragment_homework_part2_write;
import com.evredor.utils.ImageLoader;
import com.marshalchen.ultimaterecyclerview.UltimateDifferentViewTypeAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.multiViewTypes.DataBinder;

import java.util.List;

/**
 * 写作题目头item
 */
public class HomeworkWriteHeaderViewsHolders extends DataBinder<HomeworkWriteHeaderViewsHolders.ViewHolder> {

    /**
     * Kept by reference, not copied, so updateHeader also changes the caller's list.
     */
    private List<Homework> dataSet;
    private Fragment_homework_part2_write context;
    private String status;
    private String words;
    private String photo;

    public HomeworkWriteHeaderViewsHolders(UltimateDifferentViewTypeAdapter dataBindAdapter, List<Homework> objects, Fragment_homework_part2_write context, String status, String words, String photo) {
        super(dataBindAdapter);
        dataSet = objects;
        this.context = context;
        this.status = status;
        this.words = words;
        this.photo = photo;
    }

    /**
     * Clears the list and adds h, leaving exactly one element. The next bind then shows h under
     * the new status.
     */
    public void updateHeader(Homework h, String status) {
        this.status = status;
        dataSet.clear();
        dataSet.add(h);
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_layout_homework_part2_write_header, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // status must not be null here, because equals is called on it. Only the exact string "1"
        // hides the sentence and its header row and skips loading the user photo.
        if (status.equals("1")) {
            holder.textsentence.setVisibility(View.GONE);
            holder.rl_sentenceheader.setVisibility(View.GONE);
        } else {
            holder.textsentence.setVisibility(View.VISIBLE);
            holder.rl_sentenceheader.setVisibility(View.VISIBLE);
            ImageLoader.show(context, photo, R.drawable.default_icon, R.drawable.default_icon, holder.iv_userhead, false);
        }
        // The sentence text is set even while hidden, so it is already filled if a later bind
        // shows it.
        holder.textsentence.setText(dataSet.get(position).getUser_answer_sentence());

        // The homework's flag value is the image source for the middle icon, with default_icon
        // passed for both drawable arguments.
        ImageLoader.show(context, dataSet.get(position).getFlag(), R.drawable.default_icon, R.drawable.default_icon, holder.iv_middle, false);
        holder.t1.setText("[" + dataSet.get(position).getName() + "]");
        holder.t3.setText(dataSet.get(position).getNumber());

        // Only the form types repeatSpeakH and writeWordsH set t4. For any other type, t4 keeps
        // whatever text it already had.
        if (dataSet.get(position).getForm_show_type().equals("repeatSpeakH")) {
            holder.t4.setText(R.string.fm_homework_sound_sentence);
        } else if (dataSet.get(position).getForm_show_type().equals("writeWordsH")) {
            holder.t4.setText(R.string.fm_homework_write_sentence);
        }
        // t2 shows the words string given to the constructor. It is the same on every bind.
        holder.t2.setText(words);
        // The view and praise counts fill the placeholders of the xx_review and xx_praise format
        // strings, which are read from the fragment's resources.
        holder.view_count.setText(String.format(context.getResources().getString(R.string.xx_review), dataSet.get(position).getView_count()));
        holder.priase_count.setText(String.format(context.getResources().getString(R.string.xx_praise), dataSet.get(position).getPraise_count()));

        // browse is hidden for status "1" and shown for any other status.
        if ("1".equals(status)) {
            holder.browse.setVisibility(View.GONE);
        } else {
            holder.browse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, so bindViewHolder is only ever called with position 0.
        return 1;
    }

    static class ViewHolder extends UltimateRecyclerviewViewHolder {
        public TextView t1;
        public TextView t2;
        public TextView t3;
        public TextView t4;
        public ImageView iv_middle;
        public ImageView iv_userhead;
        private TextView textsentence;
        public String sound = "";
        public RelativeLayout rl_sentenceheader;
        public TextView view_count;
        public TextView priase_count;
        public ImageView priase;

        public View browse;

        public ViewHolder(View view) {
            super(view);
            t1 = (TextView) view.findViewById(R.id.t1);
            t2 = (TextView) view.findViewById(R.id.t2);
            t3 = (TextView) view.findViewById(R.id.t3);
            t4 = (TextView) view.findViewById(R.id.t_word);
            textsentence = (TextView) view.findViewById(R.id.textsentence);
            iv_middle = (ImageView) view.findViewById(R.id.iv_head);
            iv_userhead = (ImageView) view.findViewById(R.id.iv_userhead);
            rl_sentenceheader = (RelativeLayout) view.findViewById(R.id.rl_sentenceheader);
            view_count = (TextView) view.findViewById(R.id.tv_view_count);
            priase_count = (TextView) view.findViewById(R.id.tv_priase_count);
            browse = view.findViewById(R.id.ll_browse);
            priase = (ImageView) view.findViewById(R.id.iv_priase);
        }
    }

}
