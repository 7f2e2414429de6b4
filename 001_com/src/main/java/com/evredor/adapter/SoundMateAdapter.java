/*
 * Lists recordings inside LearnActivity; each row shows the author's avatar and nickname, a play
 * view for the recording, and a praise toggle with its count. A praise tap changes the model and
 * the row at once and then asks the activity to send praiseSound or cancelPraiseSound with the
 * record id. The adapter does not wait for or check a response. One translate animation, loaded in
 * the constructor, is shared by every row for the floating praise icon.
 */
package com.evredor.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.activity.LearnActivity;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.SoundMateInfo;
import com.evredor.bean.SoundMateModel;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.TinyLineRectPlayView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SoundMateAdapter extends BaseAdapter {

    private List<SoundMateModel> mDatas;
    /**
     * Typed as LearnActivity rather than Context because the praise handler calls isFinishing,
     * praiseSound and cancelPraiseSound on it.
     */
    private LearnActivity context;
    private LayoutInflater inflater;

    /**
     * Loaded once and reused: every row starts this same Animation object.
     */
    private Animation translateAnim;

    public SoundMateAdapter(LearnActivity context, List<SoundMateModel> mDatas) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        translateAnim = AnimationUtils.loadAnimation(context, R.anim.homework_praise_anim);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_soundmate_list, parent, false);
            holder = new ViewHolder();
            holder.avatar = (CircleImageView) convertView.findViewById(R.id.img_avatar);
            holder.tvNickname = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvPraiseNum = (TextView) convertView.findViewById(R.id.tv_praise_num);
            holder.sound = (TinyLineRectPlayView) convertView.findViewById(R.id.pl_play_voice_view);
            holder.imgPraise = (ImageView) convertView.findViewById(R.id.img_praise);
            holder.imgPraiseAnim = (ImageView) convertView.findViewById(R.id.img_praise_anim);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final for capture by the listeners. getUserInfo must not return null, because its
        // nickname is read directly.
        final SoundMateModel model = mDatas.get(position);
        final SoundMateInfo infoBean = model.getUserInfo();

        holder.tvNickname.setText(infoBean.getNickname());
        // Set on every bind so a recycled play view points at this row's recording.
        holder.sound.setSoundUrl(model.getSoundUrl());
        ImageLoader.show(context, infoBean.getPhoto(), R.drawable.default_avatar, R.drawable.default_avatar, holder.avatar, false);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止快速点击
                if (ClickCheckUtils.isFastClick(500)) {
                    return;
                }
                Intent intent = new Intent(context, UserHomePageActivity.class);
                intent.putExtra("other_user_id", infoBean.getUserId());
                context.startActivity(intent);
            }
        });

        // The initial look comes from the model. Not praised shows the empty icon with light text;
        // praised shows the filled icon with black text.
        holder.tvPraiseNum.setText(String.valueOf(model.getPraiseNum()));
        if (!model.isPraised()) {  // 未点赞
            holder.imgPraise.setImageResource(R.drawable.icon_not_praised);
            holder.tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_d4dcf3));
        } else {
            holder.imgPraise.setImageResource(R.drawable.icon_praised);
            holder.tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // isPraised is read at tap time, not bind time, so repeated taps alternate. Example: count
        // 3, not praised, tap gives praised 4 and a praiseSound call; tap again gives not praised
        // 3 and a cancelPraiseSound call.
        holder.imgPraise.setOnClickListener(v -> {
            // 未点赞时点击则点赞，否则取消点赞
            if (!model.isPraised()) {
                model.setPraised(true);
                model.setPraiseNum(model.getPraiseNum() + 1);
                holder.tvPraiseNum.setText(String.valueOf(model.getPraiseNum()));
                holder.tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.imgPraise.setImageResource(R.drawable.icon_praised);
                // Animates the praise icon itself, separately from the floating icon below.
                Animation praiseAnimation = AnimUtils.getPraiseAnimation(holder.imgPraise);
                holder.imgPraise.startAnimation(praiseAnimation);

                // 添加点赞动画
                holder.imgPraiseAnim.setVisibility(View.VISIBLE);
                holder.imgPraiseAnim.startAnimation(translateAnim);
                translateAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 隐藏点赞动画
                        holder.imgPraiseAnim.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                // 增加点赞请求接口
                if (context != null && !context.isFinishing()) {
                    context.praiseSound(model.getRecordId());
                }
            } else {
                model.setPraised(false);
                if (model.getPraiseNum() > 0) {  // 等于0和负数，不改变原点赞数
                    model.setPraiseNum(model.getPraiseNum() - 1);
                }
                holder.tvPraiseNum.setText(String.valueOf(model.getPraiseNum()));
                holder.tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_d8d8d8));
                holder.imgPraise.setImageResource(R.drawable.icon_not_praised);

                // 取消点赞
                if (context != null && !context.isFinishing()) {
                    context.cancelPraiseSound(model.getRecordId());
                }
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one row; it is public so the praise lambda can update the same
     * views.
     */
    class ViewHolder {
        public CircleImageView avatar;
        public TextView tvNickname;
        public TextView tvPraiseNum;
        public TinyLineRectPlayView sound;
        public ImageView imgPraise;
        public ImageView imgPraiseAnim;
    }
}
