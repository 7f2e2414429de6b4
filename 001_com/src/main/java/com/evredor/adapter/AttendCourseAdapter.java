/*
 * Shows attended courses as rows with the module name, the leader's avatar and name, an optional
 * flag image, and either an online label or a completion percentage. Each bind sets every view it
 * touches in both branches, so recycled rows keep no avatar, flag or progress from an earlier
 * item. Taps are throttled through ClickCheckUtils and then reported to Callback with the course
 * code and province icon.
 */
package com.evredor.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.AttendCourse;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AttendCourseAdapter extends RecyclerView.Adapter<AttendCourseAdapter.MyViewHolder> {

    private Context context;
    /**
     * The empty list is replaced by the constructor argument, so the adapter holds the caller's
     * list reference and shows its changes once notified.
     */
    private List<AttendCourse> list = new ArrayList<>();
    private Callback callback;

    public AttendCourseAdapter(Context context, List<AttendCourse> list, Callback callback) {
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
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AttendCourse attendCourse = list.get(position);

        holder.tvLanguage.setText(attendCourse.getModule_name());
        // Without leader info the avatar falls back to the default drawable and the name is
        // cleared, so a recycled row shows nothing stale.
        if (attendCourse.getLeader_info() != null) {
            ImageLoader.show(context, attendCourse.getLeader_info().getPhoto(), R.drawable.default_avatar,
                    R.drawable.default_avatar, holder.imgAvatar, false);
            holder.tvName.setText(attendCourse.getLeader_info().getNickname());
        }else {
            ImageLoader.show(context, R.drawable.default_avatar, holder.imgAvatar, false);
            holder.tvName.setText("");
        }

        // The flag image is shown only for a non-empty flag URL; null or an empty string hides it
        // with GONE.
        if(!TextUtils.isEmpty(attendCourse.getFlag())){
            ImageLoader.show(context, attendCourse.getFlag(), holder
                    .imgTag, false);
            holder.imgTag.setVisibility(View.VISIBLE);
        }else {
            holder.imgTag.setVisibility(View.GONE);
        }


        //2 已上线
        if (attendCourse.getStatus() == 2) {
            // Status 2 hides the progress image and shows the online text. Any other status shows
            // the finish rate as a percentage with one decimal, so 0.456 becomes "45.6%".
            holder.imgProgress.setVisibility(View.GONE);
            holder.tvAudit.setText(context.getResources().getString(R.string.has_been_on_line));
        }else {
            holder.imgProgress.setVisibility(View.VISIBLE);
            holder.tvAudit.setText(String.format("%.1f%%", attendCourse.getFinish_rate() * 100));
        }

        // A new listener is set on each bind and captures this item and position. A tap that
        // isFastClick(1000) flags as too soon after the last one is dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickCheckUtils.isFastClick(1000)) {
                    callback.onItemClick(position, v, attendCourse.getCode(),attendCourse.getProvince_icon());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views; its itemView field hides the base class field but holds the same
     * root view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private TextView tvLanguage;
        private RoundAngleImageView imgTag;
        private CircleImageView imgAvatar;
        private TextView tvName, tvAudit, tvState;
        private ImageView imgProgress;

        public MyViewHolder(View v) {
            super(v);
            this.itemView = v;
            tvLanguage = (TextView) v.findViewById(R.id.tv_language);
            imgTag = (RoundAngleImageView) v.findViewById(R.id.img_tag);
            imgAvatar = (CircleImageView) v.findViewById(R.id.img_avatar);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            imgProgress = (ImageView) v.findViewById(R.id.img_progress);
            tvAudit = (TextView) v.findViewById(R.id.tv_audit);
            tvState = (TextView) v.findViewById(R.id.tv_state);
        }
    }

    /**
     * Receives the tapped position, the row view, the course code and the province icon URL.
     */
    public interface Callback {
        void onItemClick(int position, View v, String countryCode, String mapUrl);
    }
}
