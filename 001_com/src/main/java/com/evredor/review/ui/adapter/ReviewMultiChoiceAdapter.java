/*
 * Shows answer strings as tappable rows for a multiple-choice review question and reports the
 * tapped position to an onItemClickListener. move() only signals row moves to the RecyclerView for
 * two- or three-answer lists and leaves mDatas as it is, so the answer order itself is changed
 * elsewhere.
 */
package com.evredor.review.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.view.TYTextView;

import java.util.List;

/**
 * 多项选择适配器
 *
 */
public class ReviewMultiChoiceAdapter extends RecyclerView.Adapter<ReviewMultiChoiceAdapter.MyViewHolder> {

    private List<String> mDatas;
    private Context mContext;
    private LayoutInflater inflater;
    private onItemClickListener onItemClickListener;

    public ReviewMultiChoiceAdapter(List<String> mDatas, Context context) {
        this.mDatas = mDatas;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The application's normalTypeface is set on every bind, so a recycled holder always shows
        // answers in that face.
        holder.tvAnswer.setTypeface(KuyuApplication.normalTypeface);
        holder.tvAnswer.setText(mDatas.get(position));

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is fixed when the row is bound, and the listener comes from
                // setOnItemClickListener, which is called before a tap.
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_multi_choice_answer, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void setOnItemClickListener(ReviewMultiChoiceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TYTextView tvAnswer;
        public LinearLayout llRoot;
        public TextView tvResult;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvAnswer = itemView.findViewById(R.id.item_answer);
            llRoot = itemView.findViewById(R.id.ll_root);
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Sends move notifications only, and only for lists of two or three answers; other sizes get
     * none.
     */
    public void move() {

        int count = mDatas.size();

        if (count == 3) {
            notifyItemMoved(0, 2);
            notifyItemMoved(2, 3);
            notifyItemMoved(1,0 );
            notifyItemMoved(3, 1);
        } else if (count == 2) {
            // With two answers, one move from 0 to 1 swaps the two rows on screen.
            notifyItemMoved(0, 1);
        }
    }


}
