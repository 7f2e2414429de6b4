/*
 * Binds a list of favourite teacher entries to RecyclerView rows built from the item_bespeak
 * layout. The constructor keeps the caller's list and click listener. onCreateViewHolder inflates
 * a row and wraps it in a ViewHolder, which looks up its child views once. onBindViewHolder then
 * fills those views from the entry at the given position. Row clicks go through the holder to the
 * adapter's listener, along with the row's adapter position.
 */
package com.evredor.activity.wal.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.wal.FavoriteTeachers;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.StringUtil;
import com.evredor.view.AudioAppointmentView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.ViewHolder> {

    private List<FavoriteTeachers.TeacherInfosBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private MyItemClickListener itemClickListener;

    public MyCollectionAdapter(List<FavoriteTeachers.TeacherInfosBean> datas,
                               MyItemClickListener myItemClickListener,
                               Context context) {
        // The caller's list is stored by reference, so later edits to it are seen by getItemCount
        // and onBindViewHolder once the adapter is notified.
        this.datas = datas;
        this.itemClickListener = myItemClickListener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params from the RecyclerView, while
        // attachToRoot is false because RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.item_bespeak, parent, false);
        return new ViewHolder(view, itemClickListener);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FavoriteTeachers.TeacherInfosBean bean = datas.get(position);
        // The default avatar serves as both the placeholder and the error image, so a missing or
        // failed photo still shows a picture.
        ImageLoader.show(context, bean.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, holder.imgAvatar, false);
        // Appending an empty string turns the number into text; a bare int passed to setText would
        // be read as a string resource id.
        holder.tvCoins.setText(bean.getLearn_coins() + "");
        holder.tvName.setText(bean.getNickname());
        // INVISIBLE rather than GONE keeps the label's space, so rows with and without a booking
        // share one layout; any value other than 0 shows it.
        holder.tvBespeaked.setVisibility(bean.getHas_dated() == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.tvScore.setText(bean.getAverage_star() + "");
        // The format string gets two arguments: the localized language name, whose resource id
        // StringUtil.getLanguage picks from the language code, and the teaching count as text.
        holder.tvFrequency.setText(String.format(context.getString(R.string.has_class_num),
                context.getString(StringUtil.getLanguage(bean.getLan_code())),
                bean.getTech_total_num() + ""));
        holder.voiceView.setSoundUrl(bean.getSound_url());
        // Nationality is compared with a fixed code: a match shows one teacher label and any other
        // value shows the other.
        holder.tvTag.setText(bean.getNationality().equals("zj") ?
                context.getString(R.string.chinese_teacher) :
                context.getString(R.string.abroad_teacher));
        holder.tvDesc.setText(bean.getIntroduction());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public MyItemClickListener itemClickListencer;

        private CircleImageView imgAvatar;
        private TextView tvCoins;
        private TextView tvName;
        private TextView tvTag;
        private TextView tvBespeaked;
        private com.evredor.view.AudioAppointmentView voiceView;
        private TextView tvScore;
        private TextView tvFrequency;
        private TextView tvDesc;


        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView);
            this.itemClickListencer = myItemClickListener;
            imgAvatar = itemView.findViewById(R.id.img_avatar);
            tvCoins = itemView.findViewById(R.id.tv_coins);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvBespeaked = itemView.findViewById(R.id.tv_bespeaked);
            voiceView = itemView.findViewById(R.id.voice_view);
            tvScore = itemView.findViewById(R.id.tv_score);
            tvFrequency = itemView.findViewById(R.id.tv_frequency);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            // The whole row is the click target, and the holder itself handles the click.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored.
            if (null != itemClickListener) {
                itemClickListener.onItemClick(itemView, getPosition());
            }
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
