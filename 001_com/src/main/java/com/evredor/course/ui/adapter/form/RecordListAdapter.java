/*
 * Lists form recordings, each row showing a user's avatar, nickname, formatted follow-read score
 * and a circular audio player. Rows are built from the FormRecord list the caller passed in, which
 * is read directly at bind time. Every row's player is given the single IPlayerClickListener
 * supplied to the constructor. That listener therefore receives player clicks from all rows.
 */
package com.evredor.course.ui.adapter.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.FormRecord;
import com.evredor.bean.SoundMateInfo;
import com.evredor.course.ui.view.CircleLinePlayer;
import com.evredor.dictionary.ui.view.player.IPlayerClickListener;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.ViewHolder> {

    private Context context;
    private List<FormRecord> recordList;
    /**
     * Shared by every row's player rather than created per row.
     */
    private IPlayerClickListener playerClickListener;

    public RecordListAdapter(Context context, List<FormRecord> recordList, IPlayerClickListener playerClickListener) {
        this.context = context;
        this.recordList = recordList;
        this.playerClickListener = playerClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_form_record, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FormRecord formRecord = recordList.get(position);
        // Each FormRecord is expected to carry user info, because its getters are called here
        // without a check.
        SoundMateInfo userInfo = formRecord.getUserInfo();
        // The default avatar serves as both the loading image and the error image.
        ImageLoader.show(context, userInfo.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imageAvatar);
        holder.tvName.setText(userInfo.getNickname());
        // The score is inserted into the string resource's format. That text is then passed with
        // the unit string and the value 12 to SpannableStringUtils.getTextSizeSpan to build what
        // tvScore shows.
        String followScore = String.format(context.getResources().getString(R.string.study_system_form_follow_read_score), formRecord.getScore());
        String scoreUnit = context.getResources().getString(R.string.fen);
        holder.tvScore.setText(SpannableStringUtils.getTextSizeSpan(context, followScore, scoreUnit, 12));

        // The audio URL and listener are set again on each bind, so a recycled player always takes
        // the current row's recording.
        holder.player.setAudioUrl(formRecord.getSoundUrl());
        holder.player.setPlayerClickListener(playerClickListener);
    }

    @Override
    public int getItemCount() {
        // One row per record, with no cap, so an empty list shows nothing.
        return recordList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageAvatar;
        public TextView tvName;
        public TextView tvScore;
        public CircleLinePlayer player;

        public ViewHolder(View itemView) {
            super(itemView);
            imageAvatar = itemView.findViewById(R.id.imageAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvScore = itemView.findViewById(R.id.tvScore);
            player = itemView.findViewById(R.id.player);
        }
    }
}
