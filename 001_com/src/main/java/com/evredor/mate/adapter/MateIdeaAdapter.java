/*
 * Binds a list of topics, showing each topic's title and English title, and opens the detail
 * screen that matches the topic type when an item is tapped. The list is read by reference from
 * the caller. MateHomeAdapter builds one of these over its topics list for the horizontal strip in
 * its banner row.
 */
package com.evredor.mate.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.feed.NormalTopicDetailsActivity;
import com.evredor.activity.feed.dialect.DialectTopicDetailActivity;
import com.evredor.activity.feed.lantopic.LanTopicDetailActivity;
import com.evredor.activity.feed.lantopic.PoemTopicDetailActivity;
import com.evredor.activity.feed.olympic.OlympicTopicDetailActivity;
import com.evredor.certificate.topic.ui.activity.CertTopicDetailActivity;
import com.evredor.mate.entity.TopicsEntity;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class MateIdeaAdapter extends RecyclerView.Adapter<MateIdeaAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be non-null, since getItemCount reads its size.
     */
    private List<TopicsEntity> ideaLsit;

    public MateIdeaAdapter(Context context, List<TopicsEntity> ideaLsit) {
        this.context = context;
        this.ideaLsit = ideaLsit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_idea, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TopicsEntity topicsEntity = ideaLsit.get(position);
        holder.tvZh.setText(topicsEntity.getTopic_title());
        holder.tvEn.setText(topicsEntity.getTopic_title_en());

        // Only the last item shows viewRight; every other item hides it, which also resets
        // recycled holders.
        if (position == (ideaLsit.size() - 1)) {
            holder.viewRight.setVisibility(View.VISIBLE);
        } else {
            holder.viewRight.setVisibility(View.GONE);
        }

        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickCheckUtils.isFastClick(400)) {
                    return;
                }
                // The topic type picks one of six activities; literals are compared first, so a
                // null type matches nothing, and an unknown or null type leaves intent null so the
                // tap does nothing.
                Intent intent = null;
                if ("dialect".equals(topicsEntity.getTopic_type())) {
                    intent = new Intent(context, DialectTopicDetailActivity.class);

                } else if ("normal".equals(topicsEntity.getTopic_type())) {
                    intent = new Intent(context, NormalTopicDetailsActivity.class);

                } else if ("officialTopicCourse".equals(topicsEntity.getTopic_type())) {
                    intent = new Intent(context, LanTopicDetailActivity.class);

                } else if ("poem".equals(topicsEntity.getTopic_type())) {
                    intent = new Intent(context, PoemTopicDetailActivity.class);

                } else if ("dongAo".equals(topicsEntity.getTopic_type())) {
                    intent = new Intent(context, OlympicTopicDetailActivity.class);

                } else if ("cert".equals(topicsEntity.getTopic_type())) {
                    intent = new Intent(context, CertTopicDetailActivity.class);
                }
                if (intent != null) {
                    // Every detail screen gets the same extras; note that pub_num travels under
                    // the key subNum.
                    intent.putExtra("topicKey", topicsEntity.getTopic_key());
                    intent.putExtra("topicTitle", topicsEntity.getTopic_title());
                    intent.putExtra("coverUrl", topicsEntity.getCover_url());
                    intent.putExtra("description", topicsEntity.getDescription());
                    intent.putExtra("subNum", topicsEntity.getPub_num());
                    intent.putExtra("bannerUrl", topicsEntity.getBanner_img_url());
                    intent.putExtra("lanCode", topicsEntity.getLan_code());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return ideaLsit.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View viewRight;
        RelativeLayout rlParent;
        TextView tvZh;
        TextView tvEn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvZh = itemView.findViewById(R.id.tv_zh);
            tvEn = itemView.findViewById(R.id.tv_en);
            rlParent = itemView.findViewById(R.id.rl_parent);
            viewRight = itemView.findViewById(R.id.view_right);
        }
    }
}
