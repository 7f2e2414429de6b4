/*
 * Fills swipe-card views with homework cards. Each card shows the author's avatar, gender, age and
 * location, the course language, the sentence to practise and a voice player. onBindData looks up
 * the card at a position and wires two actions. The praise button flips the card's praised flag,
 * updates its icon and animation, and reports to the registered listener. The avatar opens the
 * author's home page. getVisibleCardCount allows three cards on screen at once.
 */
package com.evredor.activity.homework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.HomeworkCard;
import com.evredor.utils.AnimUtils;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.PlayVoiceView;
import com.evredor.view.swipecardsview.BaseCardAdapter;

import java.util.List;

public class CardHomeworkAdapter extends BaseCardAdapter {

    private Context context;
    private List<HomeworkCard> datas;
    /**
     * One animation, loaded once and shared by every card's praise overlay; each praise tap
     * replaces its end listener.
     */
    private Animation translateAnim;

    public CardHomeworkAdapter(List<HomeworkCard> datas,Context context) {
        this.datas = datas;
        this.context = context;
        translateAnim = AnimationUtils.loadAnimation(context, R.anim.homework_parise_animation);
    }

    /**
     * Replaces the list reference only; nothing here asks the card view to redraw, so callers
     * refresh it themselves.
     */
    public void setData(List<HomeworkCard> datas){
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must not be null here, unlike in onBindData, which checks for null.
        return datas.size();
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.card_item;
    }

    @Override
    public int getVisibleCardCount() {
        return 3;
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(CardHomeworkAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindData(int position, View cardview) {
        final int pos = position;
        // A null or empty list binds nothing and leaves the card view as it was.
        if (datas==null || datas.size()==0){
            return;
        }
        ImageView imgAvatar = (ImageView) cardview.findViewById(R.id.img_avatar);
        ImageView imgSex = (ImageView)cardview.findViewById(R.id.img_sex);
        final ImageView imgPraise = (ImageView) cardview.findViewById(R.id.img_praise);
        final ImageView imgPraiseAnim = (ImageView) cardview.findViewById(R.id.img_praise_anim);
        PlayVoiceView pl = (PlayVoiceView) cardview.findViewById(R.id.pl_play_voice_view);
        TextView tvName = (TextView) cardview.findViewById(R.id.tv_name);
        TextView tvLanguage = (TextView) cardview.findViewById(R.id.tv_language);
        TextView tvAge = (TextView) cardview.findViewById(R.id.tv_age);
        TextView tvLocation = (TextView) cardview.findViewById(R.id.tv_location);
        TextView tvHomeworkContent = (TextView)cardview.findViewById(R.id.tv_homework_content);
        TextView tvHomeworkTitle = (TextView) cardview.findViewById(R.id.tv_homework_title);
        final HomeworkCard homeworkCard = datas.get(pos);
        if (homeworkCard != null){
            // The author and its location must be non-null for the calls below. The photo is
            // loaded only when its URL is non-empty and a context exists.
            if (!TextUtils.isEmpty(homeworkCard.getAuthor().getPhoto()) && context!= null) {
                ImageLoader.show(context, homeworkCard.getAuthor().getPhoto(), imgAvatar, false);
            }

            String sex = homeworkCard.getAuthor().getGender();
            if (!TextUtils.isEmpty(sex)){
                // Gender strings other than "male" or "female" leave the icon unchanged.
                if ("male".equals(sex)){
                    imgSex.setImageResource(R.drawable.gender_male);
                }else if ("female".equals(sex)){
                    imgSex.setImageResource(R.drawable.gender_female);
                }
            }
            //设置课程类型标签
            tvLanguage.setText("[" + homeworkCard.getLang_name().getSysLanged() + "]");
            tvHomeworkTitle.setText(KuyuApplication.application.getResources().getString(R.string.fm_homework_sound_sentence));
            tvName.setText(homeworkCard.getAuthor().getNickname());
            String age = "";
            try {
                // The birthday is in seconds and is scaled to milliseconds, e.g. 1,000,000,000
                // becomes 1,000,000,000,000. The age is shown with a trailing comma, and any error
                // leaves the field empty.
                age = DateUtils.getAge(homeworkCard.getAuthor().getBirthday() * 1000L) + ",";
            }catch (Exception e){
                e.printStackTrace();
            }
            tvAge.setText(age);
            tvLocation.setText(homeworkCard.getAuthor().getLocation().getLocationStrReverse());
            tvHomeworkContent.setText(homeworkCard.getSentence());
            // The icon follows the card's stored flag, so a card bound again shows the praise
            // state from its last tap.
            if (homeworkCard.isHasPraised()){
                imgPraise.setImageResource(R.drawable.img_praise_clicked);
            }else {
                imgPraise.setImageResource(R.drawable.img_praise_gray);
            }

            imgPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Praising sets the flag, swaps to the clicked icon, pulses the button and
                    // plays the overlay animation, which hides the overlay when it ends. A second
                    // tap clears the flag and restores the gray icon without animation.
                    if (!homeworkCard.isHasPraised()) {
                        homeworkCard.setHasPraised(true);
                        imgPraise.setImageResource(R.drawable.img_praise_clicked);
                        Animation animation = AnimUtils.getPraiseAnimation(imgPraise);
                        imgPraise.startAnimation(animation);
                        imgPraiseAnim.setVisibility(View.VISIBLE);
                        imgPraiseAnim.startAnimation(translateAnim);
                        //监听动画结束
                        translateAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                imgPraiseAnim.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    } else {
                        homeworkCard.setHasPraised(false);
                        imgPraise.setImageResource(R.drawable.img_praise_gray);
                    }
                    // The listener is told after the local state has changed, for both praise and
                    // unpraise.
                    if (onItemClickListener != null) {
                        onItemClickListener.onPraise((ImageView) v);
                    }
                }
            });
            pl.setSoundUrl(homeworkCard.getSound());
            pl.setTime(homeworkCard.getSound_time());

            imgAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap that isFastClick(1000) reports as too fast opens nothing.
                    if (ClickCheckUtils.isFastClick(1000)){
                        return;
                    }
                    Intent intent = new Intent(context, UserHomePageActivity.class);
                    Bundle bundle = new Bundle();
                    // The profile page gets the author's id as other_user_id, with im_user_id set
                    // to false. context must be an Activity for the casts and the transition
                    // below.
                    bundle.putString("other_user_id", homeworkCard.getAuthor().getUser_id());
                    bundle.putBoolean("im_user_id", false);
                    intent.putExtras(bundle);
                    ((Activity)context).startActivity(intent);
                    ((Activity)context).overridePendingTransition(R.anim.activity_totop, R.anim.activity_fade_out);
                }
            });
        }
    }

    /**
     * Callback for card actions; onPraise receives the tapped praise button.
     */
    public interface onItemClickListener{
        void onPraise(ImageView imageView);
        void onAudioClick();
    }
}
