/*
 * Renders each Region as an original-text and translated-text pair with four icon buttons that
 * pass the tapped position to a single onViewClickListener. The list is the caller's instance,
 * held by reference, so changes made to it show after notifyDataSetChanged. Taps are ignored while
 * no listener is set.
 */
package com.evredor.translate.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.youdao.sdk.ydonlinetranslate.Region;

import java.util.List;

public class TranslateResultAdapter extends RecyclerView.Adapter<TranslateResultAdapter.ViewHolder> {
    private Activity activity;
    private List<Region> datas;
    private onViewClickListener onViewClickListener;


    public TranslateResultAdapter(Activity activity, List<Region> datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tanslate_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Click listeners are reattached on every bind, each capturing the position passed to this
        // bind.
        Region region = datas.get(position);
        holder.tvOriginalText.setText(region.getContext());
        holder.tvTranslateText.setText(region.getTranContent());

        // ivTextRead1 maps to followRead2, ivTextPlay to play1, ivTextRead to followRead1 and
        // ivTextHear1 to play2.
        holder.ivTextRead1.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.followRead2(position);
            }
        });

        holder.ivTextPlay.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.play1(position);
            }
        });

        holder.ivTextRead.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.followRead1(position);
            }
        });

        holder.ivTextHear1.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.play2(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count reads the shared list directly, so the adapter must be notified after the
        // activity changes it.
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOriginalText;
        TextView tvTranslateText;
        ImageView ivTextRead1;

        ImageView ivTextPlay;
        ImageView ivTextRead;
        ImageView ivTextHear1;


        public ViewHolder(View view) {
            super(view);
            tvTranslateText = (TextView) view.findViewById(R.id.tv_translate_text);
            // Only the translated text gets the application's medium typeface.
            tvTranslateText.setTypeface(KuyuApplication.mediumTypeface);
            tvOriginalText = (TextView) view.findViewById(R.id.tv_original_text);
            ivTextPlay = (ImageView) view.findViewById(R.id.iv_text_play);
            ivTextRead = (ImageView) view.findViewById(R.id.iv_text_read);
            ivTextHear1 = (ImageView) view.findViewById(R.id.iv_text_hear1);
            ivTextRead1 = (ImageView) view.findViewById(R.id.iv_text_read1);
        }
    }

    public void setOnViewClickListener(onViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * In TranslateResultActivity, the callbacks numbered 1 act on Region.getContext() and those
     * numbered 2 on getTranContent().
     */
    public interface onViewClickListener {
        void play1(int position);

        void play2(int position);

        void followRead1(int position);

        void followRead2(int position);
    }
}
