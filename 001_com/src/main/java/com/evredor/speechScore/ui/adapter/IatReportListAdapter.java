/*
 * Binds a list of speech recognition results to rows that show each sentence with its score,
 * coloring the score and its background by score band. onCreateViewHolder inflates the row layout,
 * and MyViewHolder looks up its views and applies the app's shared fonts once per created view.
 * onBindViewHolder then fills those views from the list entry at the row's position. A tap on a
 * row's voice icon is forwarded with that position to the listener registered through
 * setOnItemClickListener.
 */
package com.evredor.speechScore.ui.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.ifly.model.IatResult;
import com.evredor.utils.DensityUtils;

import java.util.List;

public class IatReportListAdapter extends RecyclerView.Adapter<IatReportListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Backing data read directly for the row count and for binding, so later changes to it appear
     * only after the RecyclerView is notified.
     */
    private List<IatResult> list;
    /**
     * Receives the row position when a row's voice icon is tapped; assigned through
     * setOnItemClickListener or directly, since it is public.
     */
    public MyItemClickListener itemClickListener;

    public IatReportListAdapter(Context context, List<IatResult> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_iat_report, parent, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(IatReportListAdapter.MyViewHolder holder, int position) {
        IatResult iatResult = list.get(position);
        int score = iatResult.getScore();
        // Score bands are up to 60, 61 to 70, 71 to 80 and above 80, each with its own color; for
        // example 75 fails the first two checks and takes the third color.
        int color = 0;
        if (score <= 60) {
            color = context.getResources().getColor(R.color.color_83ee2a);
        } else if (score <= 70){
            color = context.getResources().getColor(R.color.color_2aa6ee);
        } else if (score <= 80){
            color = context.getResources().getColor(R.color.color_eeb72a);
        } else{
            color = context.getResources().getColor(R.color.color_ee2a58);
        }

        // SRC_IN tints the score container's background drawable with the band color while keeping
        // the drawable's shape.
        holder.llScore.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        holder.tvScore.setTextColor(color);
        holder.tvScore.setText(String.valueOf(score));
        // Scores of 100 or more get three digits and are drawn at 11 instead of 14.
        holder.tvScore.setTextSize(score >= 100 ? 11 : 14);
        holder.tvSentence.setText(iatResult.getSentence());
        // The lambda captures the position given to this bind, and the listener is set again on
        // every bind, so a recycled row reports the entry it currently shows.
        holder.imgVoice.setOnClickListener(view -> {
            itemClickListener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgVoice;
        private TextView tvSentence;
        private View llScore;
        private TextView tvScore;
        private TextView tvScoreTip;

        /**
         * Fonts are set here once per created view instead of on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            imgVoice = view.findViewById(R.id.img_voice);
            tvSentence = view.findViewById(R.id.tv_sentence);
            tvSentence.setTypeface(KuyuApplication.normalTypeface);
            llScore = view.findViewById(R.id.llScore);
            tvScore = view.findViewById(R.id.tv_score);
            tvScore.setTypeface(KuyuApplication.boldTypeface);
            tvScoreTip = view.findViewById(R.id.tvScoreTip);
            tvScoreTip.setTypeface(KuyuApplication.boldTypeface);
        }
    }

    /**
     * 为文本中最后一次出现的 value 设置字号
     */
    private SpannableStringBuilder getSizeSpannableString(String rawTxt, String value) {
        SpannableString spanText = new SpannableString(rawTxt);
        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(spanText);

        // Without a match the text is returned with no span, which also keeps lastIndexOf from
        // returning -1 as a span start.
        if (!rawTxt.contains(value)) {
            return spanStrBuilder;
        }

        // For rawTxt "85 / 85" and value "85", lastIndexOf gives 5, so the 14dp size covers
        // indices 5 to 7 and the first "85" keeps its size.
        int start = rawTxt.lastIndexOf(value);
        spanStrBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(context, 14)), start, start + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStrBuilder;

    }

    public interface MyItemClickListener{
        public void onItemClick(int position);
    }
}
