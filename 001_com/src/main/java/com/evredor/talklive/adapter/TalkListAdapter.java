/*
 * Binds a talk room card: cover, optional voice intro, language, a play-type tag, title, host name
 * and a status line. The status picks the status icon and its size, the status text and colour,
 * whether the audience count shows, and a colour that is applied as a tint over the bottom bar's
 * background at the end. Status 1 is a preview, 2 is live, and any other value is treated as
 * finished.
 */
package com.evredor.talklive.adapter;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomItem;
import com.evredor.talklive.weight.LiverIntroPlayView;
import com.evredor.utils.DateUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;

public class TalkListAdapter extends BaseQuickAdapter<TalkRoomItem, BaseViewHolder> {

    public TalkListAdapter() {
        super(R.layout.item_talk_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TalkRoomItem item) {
        ImageView imgCover = holder.getView(R.id.imgCover);
        LiverIntroPlayView playView = holder.getView(R.id.playView);
        TextView tvLanguage = holder.getView(R.id.tvLanguage);
        TextView tvScene = holder.getView(R.id.tvScene);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvName = holder.getView(R.id.tvName);
        ImageView imgState = holder.getView(R.id.imgState);
        TextView tvState = holder.getView(R.id.tvState);
        TextView tvNum = holder.getView(R.id.tvNum);
        View llBottom = holder.getView(R.id.llBottom);

        // Holds the colour resource chosen by the status branch; every branch assigns it before
        // the tint is applied.
        int color;
        ImageLoader.show(getContext(), item.getCoverUrl(),
                imgCover, false);
        tvLanguage.setTypeface(KuyuApplication.normalTypeface);
        tvScene.setTypeface(KuyuApplication.normalTypeface);
        tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        tvName.setTypeface(KuyuApplication.normalTypeface);
        tvState.setTypeface(KuyuApplication.normalTypeface);
        tvNum.setTypeface(KuyuApplication.normalTypeface);
        tvLanguage.setText(item.getLanName());
        tvTitle.setText(item.getTitle());
        tvName.setText(item.getNickname());
        // With a voice intro, tapping the cover acts as a tap on the play view; without one the
        // cover's listener is cleared so a recycled row does not keep the previous item's action.
        if(!TextUtils.isEmpty(item.getVoiceUrl())){
            playView.setVisibility(View.VISIBLE);
            playView.setSoundUrl(item.getVoiceUrl());
            imgCover.setOnClickListener(v -> playView.performClick());
        }else{
            playView.setVisibility(View.GONE);
            imgCover.setOnClickListener(null);
        }

        // Play type 1 gets the scene style; any other value falls back to the study style.
        if (item.getPlayType() == 1) {
            tvScene.setTextColor(getContext().getResources().getColor(R.color.color_1d7c90));
            tvScene.setBackgroundResource(R.drawable.shape_talk_room_scene_bg);
            tvScene.setText(getContext().getResources().getString(R.string.room_play_type_scene));
        } else {
            tvScene.setTextColor(getContext().getResources().getColor(R.color.color_3934af));
            tvScene.setBackgroundResource(R.drawable.shape_talk_room_practice_bg);
            tvScene.setText(getContext().getResources().getString(R.string.room_play_type_study));
        }
        int status = item.getStatus();
        // The icon's existing layout params are edited in place, so each branch sets both width
        // and height to overwrite the size left by the row's previous item.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgState.getLayoutParams();
        // Preview: a 14dp square icon, the start time formatted by DateUtils into the preview
        // text, and no audience count.
        if (status == 1) {
            color = R.color.color_e8ffe6;
            lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp14);
            lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp14);
            imgState.setImageResource(R.drawable.img_room_type_preview);
            tvState.setText(String.format(getContext()
                    .getResources().getString(R.string.room_state_preview_xx),
                    DateUtils.descriptiveData(getContext(), String.valueOf(item.getPreviewStartTime()))));
            tvState.setTextColor(getContext().getColor(R.color.color_26da06));
            tvNum.setVisibility(View.GONE);
        } else if (status == 2) {
            // Live: a 12dp square icon and the audience count formatted by MathUtil.
            color = R.color.color_fff4f6;
            lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp12);
            lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp12);
            imgState.setImageResource(R.drawable.img_room_type_living);
            tvState.setText(getContext().getResources().getString(R.string.room_state_living));
            tvState.setTextColor(getContext().getColor(R.color.color_ff8a8a));
            tvNum.setText(String.format(getContext().getResources().getString(R.string.room_living_num_xx),
                    MathUtil.getNumFormatW(item.getLiveUserNum())));
            tvNum.setVisibility(View.VISIBLE);
        } else {
            // Finished or any unknown status: a 16 by 15 dp icon and no count.
            color = R.color.color_e3e3e3;
            lp.width = getContext().getResources().getDimensionPixelOffset(R.dimen.dp16);
            lp.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp15);
            imgState.setImageResource(R.drawable.img_room_type_finish);
            tvState.setText(getContext().getResources().getString(R.string.room_state_finish));
            tvState.setTextColor(getContext().getColor(R.color.color_bcbcbc));
            tvNum.setVisibility(View.GONE);
        }
        // SRC_IN keeps the background's shape and transparency but replaces its colours with the
        // chosen tint.
        llBottom.getBackground()
                .setColorFilter(getContext().getResources().getColor(color), PorterDuff.Mode.SRC_IN);
    }
}
