/*
 * Renders partner cards as two equal columns, each styled by one of six rotating palettes picked
 * from its position. Card size is computed when a holder is created and applied on every bind.
 * Each card owns a play view for the partner's greeting audio. Its start, stop and error callbacks
 * swap the body image between an animated APNG and the static picture. The card whose default flag
 * is 1 starts playing as soon as it is bound, and a nested flexbox list shows the partner's labels
 * in the palette's text colour.
 */
package com.evredor.login.ui.adapter;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.view.recyclerview.NoTouchRecyclerView;
import com.evredor.login.model.PartnerBean;
import com.evredor.mine.ui.view.PartnerPlayView;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;

import java.util.List;

import oupson.apng.decoder.ApngDecoder;

public class PartnerListAdapter extends BaseQuickAdapter<PartnerBean, BaseViewHolder> {

    /**
     * Cell size in pixels, set by onCreateViewHolder and read in convert. The six palette arrays
     * below all hold six entries and are indexed together by position % 6, so they must stay the
     * same length.
     */
    private int itemWidth, itemHeight;

    /**
     * 背景颜色
     */
    private int[] background = new int[]{
            R.drawable.img_partner_bg_1, R.drawable.img_partner_bg_2, R.drawable.img_partner_bg_3,
            R.drawable.img_partner_bg_4, R.drawable.img_partner_bg_5, R.drawable.img_partner_bg_6,
    };
    /**
     * 选中边框
     */
    private int[] selectBorder = new int[]{
            R.drawable.img_partner_border_1, R.drawable.img_partner_border_2, R.drawable.img_partner_border_3,
            R.drawable.img_partner_border_4, R.drawable.img_partner_border_5, R.drawable.img_partner_border_6,
    };
    /**
     * 底部背景
     */
    private int[] bottomBg = new int[]{
            R.drawable.img_partner_name_bg_1, R.drawable.img_partner_name_bg_2, R.drawable.img_partner_name_bg_3,
            R.drawable.img_partner_name_bg_4, R.drawable.img_partner_name_bg_5, R.drawable.img_partner_name_bg_6,
    };
    /**
     * 标签背景
     */
    private int[] labelBg = new int[]{
            R.drawable.img_partner_tab_bg_1, R.drawable.img_partner_tab_bg_2, R.drawable.img_partner_tab_bg_3,
            R.drawable.img_partner_tab_bg_4, R.drawable.img_partner_tab_bg_5, R.drawable.img_partner_tab_bg_6,
    };
    /**
     * 主题色-播放音频
     */
    private int[] themeColor = new int[]{
            R.color.color_dc2f56, R.color.color_eb752d, R.color.color_0d9a6a,
            R.color.color_3475da, R.color.color_1f94cc, R.color.color_5a4cd9,
    };
    /**
     * 主题色-标签字体颜色
     */
    private int[] textColor = new int[]{
            R.color.color_e1636c, R.color.color_d46f29, R.color.color_44bg98,
            R.color.color_769de2, R.color.color_6fafce, R.color.color_6f66ed,
    };

    public PartnerListAdapter(List<PartnerBean> data) {
        super(R.layout.item_language_partner, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: a 1080 px screen where dp20 is 60 px and dp15 is 45 px gives width (1080 - 120
        // - 45) / 2 = 457 and height (int)(457 * 1.175) = 536. The size is recomputed on each
        // holder creation, so it follows the current screen width.
        int screenWidth = DensityUtils.getScreenWidth();
        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.dp20);
        int divider = getContext().getResources().getDimensionPixelOffset(R.dimen.dp15);
        itemWidth = (screenWidth - margin * 2 - divider) / 2;
        itemHeight = (int) (itemWidth * 1.175f);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerBean item) {
        // Marks the holder non-recyclable, so RecyclerView does not hand its views, with their
        // play view and listener, to another position.
        helper.setIsRecyclable(false);
        int adapterPosition = helper.getAdapterPosition();

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        // Cards at the last two positions get the dp20 bottom margin and all others get none; with
        // 6 items that is positions 4 and 5.
        layoutParams.bottomMargin = helper.getAdapterPosition() >= getItemCount() - 2 ? getContext().getResources().getDimensionPixelOffset(R.dimen.dp20) : 0;
        helper.itemView.setLayoutParams(layoutParams);

        View llContent = helper.getView(R.id.llContent);
        View llBottomBg = helper.getView(R.id.llBottomBg);
        View llLabelBg = helper.getView(R.id.llLabelBg);
        ImageView imgPartner = helper.getView(R.id.imgPartner);
        ImageView imgMemberSign = helper.getView(R.id.imgMemberSign);
        View imgSelected = helper.getView(R.id.imgSelected);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCountry = helper.getView(R.id.tvCountry);
        PartnerPlayView playView = helper.getView(R.id.playView);

        // Palette choice example: position 7 uses index 7 % 6 = 1, the second entry of every
        // array, so colours repeat every six cards.
        llContent.setBackgroundResource(background[adapterPosition % 6]);
        llBottomBg.setBackgroundResource(bottomBg[adapterPosition % 6]);
        llLabelBg.setBackgroundResource(labelBg[adapterPosition % 6]);
        imgSelected.setBackgroundResource(selectBorder[adapterPosition % 6]);
        playView.setBackgroundColor(getContext().getResources().getColor(themeColor[adapterPosition % 6]));
        playView.setSoundUrl(item.getGreetingVoiceUrl());
        // Start swaps in the speaking animation, while stop and error both restore the static body
        // image, so a failed clip does not leave the card animating.
        playView.setOnRecordListener(new PartnerPlayView.onRecordListener() {
            @Override
            public void onAudioStart() {
                showSpeakingState(item, imgPartner);
            }

            @Override
            public void onAudioStop() {
                showStaticState(item, imgPartner);
            }

            @Override
            public void onAudioError() {
                showStaticState(item, imgPartner);
            }
        });
        // SRC_IN tints the country badge's existing background with the palette theme colour while
        // keeping its shape.
        tvCountry.getBackground().setColorFilter(getContext().getResources().getColor(themeColor[adapterPosition % 6]), PorterDuff.Mode.SRC_IN);

        ImageLoader.show(getContext(), item.getV2BodyImgUrl(), imgPartner, false);
        tvName.setTypeface(KuyuApplication.mediumTypeface);
        tvCountry.setTypeface(KuyuApplication.normalTypeface);
        tvName.setText(item.getName());
        tvCountry.setText(item.getAccent());
        imgMemberSign.setVisibility(item.isVipPartner() ? View.VISIBLE : View.GONE);

        // Flag 1 marks the default partner: its card shows the selection border and plays the
        // greeting right away. Any other value hides the border and stops the play animation.
        boolean isSelected = item.getDefaultFlag() == 1; // 0不默认，1默认
        imgSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (isSelected) {
            playView.play(item.getGreetingVoiceUrl());
            imgSelected.setVisibility(View.VISIBLE);
        } else {
            playView.stopPlayingAnim();
            imgSelected.setVisibility(View.GONE);
        }

        initLabelView(helper, item);
    }

    /**
     * Loads the animated speaking image asynchronously into the body view; with an empty animation
     * URL the current image is left in place.
     */
    private void showSpeakingState(PartnerBean item, ImageView imgBody) {
        // 播放语音时图片
        if (!TextUtils.isEmpty(item.getV2Img1Url())) {
            ApngDecoder.decodeApngAsyncInto(getContext(), item.getV2Img1Url(), imgBody);
        }
    }

    /**
     * Puts the static body image back; with an empty URL nothing is reloaded.
     */
    private void showStaticState(PartnerBean item, ImageView imgBody) {
        // 静止状态图片
        if (!TextUtils.isEmpty(item.getV2BodyImgUrl())) {
            ImageLoader.show(getContext(), item.getV2BodyImgUrl(), imgBody, false);
        }
    }

    /**
     * Builds a fresh flexbox layout and label adapter on each bind, so labels wrap across lines
     * and take their text colour from the same palette index as the card.
     */
    private void initLabelView(BaseViewHolder helper, PartnerBean bean) {
        NoTouchRecyclerView rvLabel = helper.getView(R.id.rvLabel);
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        rvLabel.setLayoutManager(layoutManager);

        PartnerLabelAdapter adapter = new PartnerLabelAdapter(textColor[helper.getAdapterPosition() % 6]);
        rvLabel.setAdapter(adapter);
        adapter.setList(bean.getLabels());
    }
}
