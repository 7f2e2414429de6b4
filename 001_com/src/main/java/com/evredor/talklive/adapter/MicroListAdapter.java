/*
 * Renders microphone seats in item_micro_seat rows. An occupied seat shows its nickname, avatar
 * and a muted or offline overlay, and an empty seat shows a locked or empty icon with a
 * placeholder name. The settings icon depends on the role field and on whether the seat belongs to
 * the user read from KuyuApplication when the adapter is built. A payload bind does not redraw the
 * seat; it only starts or stops the avatar's wave animation.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.talklive.bean.BroadCasterBean;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RippleImageView;

import java.util.List;

public class MicroListAdapter extends BaseQuickAdapter<BroadCasterBean, BaseViewHolder> {

    /**
     * Stays at the int default 0 until setRole runs, which shows the settings icon on every seat.
     * setRole does not refresh rows, so a new value appears only on later binds.
     */
    private int role;
    private User user = KuyuApplication.getUser_2();

    public MicroListAdapter() {
        super(R.layout.item_micro_seat);
    }

    @Override
    protected void convert(BaseViewHolder holder, BroadCasterBean item) {
        RippleImageView rippleImageView = (RippleImageView) holder.getView(R.id.imgAvatar);
        TextView tvPosition = holder.getView(R.id.tvPosition);
        TextView tvName = holder.getView(R.id.tvName);
        ImageView imgSetting = holder.getView(R.id.imgSetting);
        ImageView imgProps = holder.getView(R.id.img_prop);
        FrameLayout flProps = holder.getView(R.id.fl_prop);
        View muted_layout = holder.getView(R.id.mutedLayout);
        ImageView imgMuted = holder.getView(R.id.imgMuted);
        ImageView imgOffline = holder.getView(R.id.imgOffline);

        tvPosition.setText(item.getPosition());
        if (item.isOccupied()) {
            tvName.setText(item.getNickName());
            rippleImageView.setImageUrl(item.getPhoto());
            // One overlay serves both states and offline wins. An offline seat shows only the
            // offline icon even when muted, and an online muted seat shows only the muted icon.
            if (item.isMuted() || !item.isOnline()) {
                muted_layout.setVisibility(View.VISIBLE);
                imgMuted.setVisibility(!item.isOnline() ? View.GONE : View.VISIBLE);
                imgOffline.setVisibility(!item.isOnline() ? View.VISIBLE : View.GONE);
            } else {
                muted_layout.setVisibility(View.GONE);
            }
        } else {
            rippleImageView.setImageResource(item.isLocked() ? R.drawable.icon_position_locked : R.drawable.icon_position_empty);
            tvName.setText(getContext().getResources().getString(R.string.broad_caster_empty));
            muted_layout.setVisibility(View.GONE);
        }
        imgSetting.setVisibility(role == 0 || user.getUserId().equals(item.getUserId()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(item.getPropUrl())) {
            ImageLoader.showThumbnailNoDefault(getContext(), item.getPropUrl(), imgProps, false);
            flProps.setVisibility(View.VISIBLE);
        } else {
            flProps.setVisibility(View.GONE);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, BroadCasterBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        if (!CommonUtils.isListValid(payloads)) {
            convert(holder, item);
        } else {
            RippleImageView imgAvatar = (RippleImageView) holder.getView(R.id.imgAvatar);
            // Only the first payload is read, and it is cast to String; "14" starts the wave, and
            // any other value stops it.
            String status = (String) payloads.get(0);
            if (status.equals("14")) {
                imgAvatar.startWaveAnimation();
            } else {
                imgAvatar.stopWaveAnimation();
            }
        }
    }

    public void setRole(int role) {
        this.role = role;
    }
}
