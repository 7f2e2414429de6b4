/*
 * Shows friends' recorded courses with a cover, an avatar, a name, a record count and a like
 * button whose state lives in each RecordCourse bean. Binding goes through the payload overload.
 * An empty payload list does a full bind. A like tap changes the bean, requests a partial rebind
 * with a payload, and reports the course id through ItemClick. Row taps reach onItemClick with the
 * adapter position, and like taps change the list's beans in place.
 */
package com.evredor.adapter.studysystem;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.SoundMatesRecordsBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 友人录音列表
 */

public class OtherMatesSoundAdapter extends RecyclerView.Adapter<OtherMatesSoundAdapter.ViewHolder> {

    private Context context;
    private ItemClick itemClick;
    private List<SoundMatesRecordsBean.RecordCourse> data = new ArrayList<>();

    public OtherMatesSoundAdapter(Context context, List<SoundMatesRecordsBean.RecordCourse> data, ItemClick itemClick) {
        this.itemClick = itemClick;
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_other_mates_sounds_list,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Left empty because RecyclerView calls the three-argument overload below, which does all the
     * binding.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position, final List<Object> list) {
        final SoundMatesRecordsBean.RecordCourse recordsBean = data.get(position);
        // Empty payloads mean a full bind, as on first display or after notifyDataSetChanged. Any
        // payload, such as the 1 sent by the like handler, takes the else branch and refreshes
        // only the like views, leaving images and text untouched.
        if(list.isEmpty()) {
            ImageLoader.show(context, recordsBean.getCover(), R.drawable.talkmate_bg, R.drawable.talkmate_bg, holder.imgCover, false); //封面
            ImageLoader.show(context, recordsBean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.imgAvatar, false); //头像

            String nickName = recordsBean.getNickname();
            // A null or empty nickname falls back to the default_user_nickname pattern filled with
            // the user's talkmate id.
            if(TextUtils.isEmpty(nickName)){
                nickName = String.format(context.getString(R.string.default_user_nickname), recordsBean.getTalkmate_id());
            }
            holder.tvName.setText(nickName); //用户名

            // The record count is turned into a string before it is placed into the xx_records
            // pattern.
            holder.tvRecord.setText(String.format(context.getResources().getString(R.string.xx_records),recordsBean.getRecord_count()+""));

            //点赞按钮状态变化
            if (recordsBean.isPraise()) {
                holder.imgPraise.setImageResource(R.drawable.img_thumbed);//已点赞
                holder.tvPraise.setTextColor(context.getResources().getColor(R.color.global_app_color));
            } else {
                holder.imgPraise.setImageResource(R.drawable.img_unthumb);//未点赞
                holder.tvPraise.setTextColor(context.getResources().getColor(R.color.third_text_color));
            }
            // Counts above 9999 are capped in the label: 10000 shows "9999+", while 9999 shows
            // "9999".
            holder.tvPraise.setText(recordsBean.getPraise_count() > 9999 ? "9999+" : "" + recordsBean.getPraise_count());
            // This listener is set only during full binds. Later partial binds keep it, and it
            // still acts on the right data because it refers to the same bean object.
            holder.imgPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the like locally first and changes the count by one so the row
                    // updates at once. For example, 5 unliked becomes 6 liked, and a second tap
                    // returns it to 5.
                    if (!recordsBean.isPraise()) {
                        recordsBean.setPraise(true);
                        recordsBean.setPraise_count(recordsBean.getPraise_count() + 1);
                    } else {
                        recordsBean.setPraise(false);
                        recordsBean.setPraise_count(recordsBean.getPraise_count() - 1);
                    }
                    // Payload 1 routes the rebind to the partial branch, so only the like icon,
                    // colour and count are redrawn.
                    notifyItemChanged(position,1);
                    // Called after the bean is already toggled, so the host sees the new state
                    // when it handles the course id.
                    itemClick.onPraiseClick(recordsBean.getCourse_id());
                }
            });
        }else{
            //点赞按钮状态变化
            if (recordsBean.isPraise()) {
                holder.imgPraise.setImageResource(R.drawable.img_thumbed);//已点赞
                holder.tvPraise.setTextColor(context.getResources().getColor(R.color.global_app_color));
            } else {
                holder.imgPraise.setImageResource(R.drawable.img_unthumb);//未点赞
                holder.tvPraise.setTextColor(context.getResources().getColor(R.color.third_text_color));
            }
            holder.tvPraise.setText(recordsBean.getPraise_count() > 9999 ? "9999+" : "" + recordsBean.getPraise_count());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CircleImageView imgAvatar;
        private TextView tvName;
        private TextView tvPraise;
        private ImageView imgPraise;
        private TextView tvRecord;
        private RoundAngleImageView imgCover;

        public ViewHolder(View view) {
            super(view);

            imgAvatar = (CircleImageView) view.findViewById(R.id.img_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPraise = (TextView) view.findViewById(R.id.tv_praise);
            imgPraise = (ImageView) view.findViewById(R.id.img_praise);
            tvRecord = (TextView) view.findViewById(R.id.tv_record);
            imgCover = (RoundAngleImageView) view.findViewById(R.id.img_cover);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClick != null) {

                itemClick.onItemClick(v, getPosition());
            }

        }
    }

    /**
     * Implemented by the host screen: onItemClick for row taps, and onPraiseClick with the course
     * id after a like toggle.
     */
    public interface ItemClick {
        void onItemClick(View v, int position);
        void onPraiseClick(String courseId);
    }

}
