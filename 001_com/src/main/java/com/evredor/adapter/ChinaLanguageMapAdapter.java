/*
 * Renders dialect modules. Each row shows the module name, a status label, the leader's avatar and
 * nickname, an optional flag image, and either a finish percentage or an online label. Status 2
 * marks a finished module: it gets the grey ended label and the online text, and its progress
 * image is hidden. Every other status shows whether applying is possible and shows the finish
 * rate. Row taps are throttled and then passed to the callback with the module's code and province
 * icon.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.DialectBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ChinaLanguageMapAdapter extends RecyclerView.Adapter<ChinaLanguageMapAdapter.MyViewHolder>{

    private Context context;
    private Callback callback;
    private List<DialectBean> list = new ArrayList<>();

    /**
     * The callback is called on every tap with no null check, so it must not be null.
     */
    public ChinaLanguageMapAdapter(Context context, List<DialectBean> list, Callback callback) {
        this.context = context;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_china_map, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final DialectBean dialectBean = list.get(position);
        holder.tvLanguage.setText(dialectBean.getModule_name());

        // Status is checked before can_apply, so a finished module shows the ended label even when
        // applying is still flagged as allowed.
        if (dialectBean.getStatus() == 2) {
            holder.tvState.setText(context.getResources().getString(R.string.has_been_end));
            holder.tvState.setTextColor(Color.parseColor("#B3B3B3"));
        } else {
            if (dialectBean.getCan_apply() == 1) {
                holder.tvState.setText(context.getResources().getString(R.string.can_apply));
                holder.tvState.setTextColor(Color.parseColor("#58A5FA"));
            } else {
                holder.tvState.setText(context.getResources().getString(R.string.cannot_apply));
                holder.tvState.setTextColor(Color.parseColor("#B3B3B3"));
            }
        }

        // With no leader info, the default avatar and an empty name are set explicitly. This keeps
        // a recycled row from showing the previous row's leader.
        if (dialectBean.getLeader_Info() != null) {
            ImageLoader.show(context, dialectBean.getLeader_Info().getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false);
            holder.tvName.setText(dialectBean.getLeader_Info().getNickname());
        } else {
            ImageLoader.show(context, R.drawable.default_avatar, holder.imgAvatar, false);
            holder.tvName.setText("");
        }

        // If the flag URL is null or empty, the flag view is hidden. Otherwise the flag is loaded
        // and the view is made visible again, since a recycled view may have been hidden.
        if (!TextUtils.isEmpty(dialectBean.getFlag())) {
            ImageLoader.show(context, dialectBean.getFlag(), holder.imgTag, false);
            holder.imgTag.setVisibility(View.VISIBLE);
        } else {
            holder.imgTag.setVisibility(View.GONE);
        }

        // The same status check as above decides between the online label and the finish
        // percentage.
        if (dialectBean.getStatus() == 2) {
            holder.imgProgress.setVisibility(View.GONE);
            holder.tvAudit.setText(context.getResources().getString(R.string.has_been_on_line));
        } else {
            holder.imgProgress.setVisibility(View.VISIBLE);
            // finish_rate is a fraction. For example, 0.456 becomes 45.6 and is shown as "45.6%",
            // with one decimal place.
            holder.tvAudit.setText(String.format("%.1f%%", dialectBean.getFinish_rate() * 100f));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is dropped when ClickCheckUtils.isFastClick reports it came within 1000 ms
                // of an earlier one.
                if(!ClickCheckUtils.isFastClick(1000)) {
                    callback.onItemClick(position, v, dialectBean.getCode(), dialectBean.getProvince_icon());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvLanguage;
        private RoundAngleImageView imgTag;
        private CircleImageView imgAvatar;
        private TextView tvName;
        private ImageView imgProgress;
        private TextView tvAudit;
        private TextView tvState;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvLanguage = (TextView) itemView.findViewById(R.id.tv_language);
            imgTag = (RoundAngleImageView) itemView.findViewById(R.id.img_tag);
            imgAvatar = (CircleImageView) itemView.findViewById(R.id.img_avatar);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            imgProgress = (ImageView) itemView.findViewById(R.id.img_progress);
            tvAudit = (TextView) itemView.findViewById(R.id.tv_audit);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }

    public interface Callback {
        void onItemClick(int position, View view, String code, String urlIcon);
    }
}
