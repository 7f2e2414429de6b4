/*
 * Displays up to eight recommended courses as cards, each showing a cover image, a bold title and
 * a media duration. onBindViewHolder reads the entry at the given position from the list the
 * caller passed in, which is kept by reference. A tap on a card is debounced and logged as a
 * tracking event. It then opens one of two detail screens, chosen by whether the entry is an
 * album.
 */
package com.evredor.course.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evredor.R;
import com.evredor.course.ui.view.GlideRoundTransform;
import com.evredor.mate.CurriculumRecommendDetailActivity;
import com.evredor.mate.MateCurriculumDetailActivity;
import com.evredor.mate.entity.MateRecommendEntity;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.TimeUtils;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.feed.tools.divider.Dp2Px;

import java.util.HashMap;
import java.util.List;

public class StudyRecommendAdapter extends RecyclerView.Adapter<StudyRecommendAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as given, not copied; getItemCount and onBindViewHolder read it
     * directly on each call.
     */
    private List<MateRecommendEntity.DataDTO.ListDTO> list;

    public StudyRecommendAdapter(Context context, List<MateRecommendEntity.DataDTO.ListDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach set to false gives the item the parent's layout params while
        // leaving RecyclerView to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_recommend, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.rlParent.getLayoutParams();

        MateRecommendEntity.DataDTO.ListDTO relatedAlbumsDTO = list.get(position);

        // Round only the top corners of the cover image
        GlideRoundTransform roundTransform = new GlideRoundTransform(context, Dp2Px.convert(context, 8.0f));
        roundTransform.setExceptCorner(false, false, true, true);
        // skipMemoryCache(true) makes each bind fetch the cover again instead of using Glide's
        // memory cache. thumbnail(0.2f) shows a fifth-size version first, and the same default
        // drawable serves as both placeholder and error image.
        Glide.with(context).asBitmap().skipMemoryCache(true).load(relatedAlbumsDTO.getCover()).thumbnail(0.2f)
                .error(R.drawable.bg_default).placeholder(R.drawable.bg_default).transform(roundTransform)
                .into(holder.ivPic);

        // The bold font is loaded from assets on every bind rather than once per adapter.
        Typeface type = Typeface.createFromAsset(context.getAssets(), "GoogleSans_Bold.ttf");
        holder.tvTitle.setTypeface(type);
        holder.tvTitle.setText(relatedAlbumsDTO.getTitle());

        // Duration falls back to 0 when content_info is absent. The double is cut to a long before
        // formatting, so 95.7 is passed as 95.
        double media_time = 0;
        if (relatedAlbumsDTO.getContent_info() != null) {
            media_time = relatedAlbumsDTO.getContent_info().getMedia_time();
        }
        holder.tvTime.setText(TimeUtils.getMediaTime((long) media_time));


        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when ClickCheckUtils reports a click within the 500 ms window, so
                // a quick double tap neither logs twice nor opens two screens.
                if (ClickCheckUtils.isFastClick(500)) return;


                // The tracking payload carries the course title, the course type turned into a
                // string, and a fixed source label. It is uploaded before navigation begins.
                HashMap<String, String> params = new HashMap<>();
                params.put("discover_course", relatedAlbumsDTO.getTitle());
                params.put("course_type", "" + relatedAlbumsDTO.getCourse_type());
                params.put("from", "talk首页");
                AppTrackUtils.uploadPageAction(context, "MyStudy_District_ReminderTime", params);

                // Entries whose is_album flag is true open MateCurriculumDetailActivity. All other
                // entries open CurriculumRecommendDetailActivity.
                if (relatedAlbumsDTO != null && relatedAlbumsDTO.isIs_album()) {
                    MateCurriculumDetailActivity.newIntence(context, relatedAlbumsDTO);
                } else {
                    CurriculumRecommendDetailActivity.newIntence(context, relatedAlbumsDTO);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the row count at eight: a list of 12 shows 8 rows, and a list of 5 shows 5. Entries
        // past index 7 are never bound.
        return list.size() <= 8 ? list.size() : 8;
    }

    /**
     * Looks up the card's four views by id once, so later binds reuse them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlParent;
        ImageView ivPic;
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            rlParent = itemView.findViewById(R.id.rl_parent);
            ivPic = itemView.findViewById(R.id.iv_pic);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
