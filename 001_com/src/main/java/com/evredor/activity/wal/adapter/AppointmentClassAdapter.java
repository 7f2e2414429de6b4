/*
 * Shows a list of teacher schedule entries, one card per entry, and reports taps back to the
 * caller. The constructor keeps the list, listener and context and builds the inflater once.
 * onCreateViewHolder inflates item_bespeak and looks up its child views, and onBindViewHolder
 * fills them from the entry at the bound position. The adapter keeps the caller's list and reads
 * it when counting and binding, so the caller must notify the adapter after changing that list.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.wal.TeacherSchedule;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.AudioAppointmentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AppointmentClassAdapter extends RecyclerView.Adapter<AppointmentClassAdapter.ViewHolder> {

    private MyItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private List<TeacherSchedule.ScheduleInfosBean> datas;
    private Context context;

    public interface MyItemClickListener {
        /**
         * Receives the whole row view and the adapter position of the tapped item.
         */
        void onItemClick(View view,int postion);
    }
    public AppointmentClassAdapter(List<TeacherSchedule.ScheduleInfosBean>datas, MyItemClickListener itemClickListener,
                                   Context context){
        this.datas = datas;
        this.itemClickListener = itemClickListener;
        this.context = context;
        // Created once here so each onCreateViewHolder call reuses it instead of looking up an
        // inflater per row.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public AppointmentClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params apply.
        View v = inflater.inflate(R.layout.item_bespeak, parent, false);
        ViewHolder holder = new ViewHolder(v,itemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(AppointmentClassAdapter.ViewHolder holder, int position) {
        TeacherSchedule.ScheduleInfosBean bean = datas.get(position);
        ImageLoader.show(context,bean.getPhoto(), R.drawable.default_avatar,R.drawable.default_avatar,holder.imgAvatar,false);
        holder.tvCoins.setText(bean.getLearn_coins()+"");
        holder.tvName.setText(bean.getNickname());
        // INVISIBLE rather than GONE keeps the badge's space, so a card whose has_dated is 0 keeps
        // the same layout as a booked one.
        holder.tvBespeaked.setVisibility(bean.getHas_dated()==0?View.INVISIBLE:View.VISIBLE);
        holder.tvScore.setText(bean.getAverage_star()+"");
        // Fills has_class_num with two values: the language name looked up from lan_code through
        // StringUtil.getLanguage, used as a string resource id, and the teacher's total lesson
        // count as text.
        holder.tvFrequency.setText(String.format(context.getString(R.string.has_class_num), context.getString(StringUtil.getLanguage(bean.getLan_code())),bean.getTech_total_num()+""));
        holder.voiceView.setSoundUrl(bean.getSound_url());
        // Only the exact value "zj" selects chinese_teacher; any other value, including different
        // case, selects abroad_teacher, and a null nationality throws here.
        holder.tvTag.setText(bean.getNationality().equals("zj")? context.getString(R.string.chinese_teacher):context.getString(R.string.abroad_teacher));
        holder.tvDesc.setText(bean.getIntroduction());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public MyItemClickListener itemClickListencer;
        private CircleImageView imgAvatar;    // 老师头像
        private TextView tvCoins;            //学习币
        private TextView tvName;             // 老师名字
        private TextView tvBespeaked;         // 已被预约
        private AudioAppointmentView voiceView;  // 音频
        private TextView tvScore;              // 平均评分
        private TextView tvFrequency;         // 授过课程次数
        private TextView tvDesc;              // 老师描述
        private TextView tvTag;               // 老师Tag

        public ViewHolder(View itemView,MyItemClickListener itemClickListener) {
            super(itemView);
            this.itemClickListencer = itemClickListener;
            imgAvatar = (CircleImageView)itemView.findViewById(R.id.img_avatar);
            tvCoins = (TextView)itemView.findViewById(R.id.tv_coins);
            tvName = (TextView)itemView.findViewById(R.id.tv_name);
            tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
            tvBespeaked = (TextView)itemView.findViewById(R.id.tv_bespeaked);
            voiceView = (AudioAppointmentView)itemView.findViewById(R.id.voice_view);
            tvScore = (TextView)itemView.findViewById(R.id.tv_score);
            tvFrequency = (TextView)itemView.findViewById(R.id.tv_frequency);
            tvDesc = (TextView)itemView.findViewById(R.id.tv_desc);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the adapter's listener field, so a null listener makes taps do nothing.
            if (itemClickListener != null ){
                // getPosition gives the holder's position in the adapter, so the caller can index
                // the same list used for binding.
                itemClickListener.onItemClick(itemView ,getPosition());
            }
        }
    }
}
