/*
 * Lists gift billing records as an avatar, a name and a sent or received description, with the
 * wording chosen by the isReceived flag fixed at construction. For received records with role 1 or
 * 2, the row shows the gift image. Otherwise it shows a signed amount and a currency label,
 * computed from cost and count and, for received records, from the ratio given to setCashRatio.
 * setRole and setCashRatio only change fields, so rows already on screen show new values only
 * after a refresh.
 */
package com.evredor.talklive.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.BillingItem;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.MathUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class GiftBillingAdapter extends BaseQuickAdapter<BillingItem, BaseViewHolder> {

    /**
     * Stays -1 until setRole is called; -1 matches neither 1 nor 2, so the amount layout is used.
     */
    private int role = -1;
    private boolean isReceived;
    /**
     * Multiplier applied to received amounts. It stays 0.0 until it is set, which makes the
     * received product 0 before formatting.
     */
    private double cashRatio;

    public GiftBillingAdapter(boolean isReceived) {
        super(R.layout.item_gift_billing);
        this.isReceived = isReceived;
    }

    @Override
    protected void convert(BaseViewHolder holder, BillingItem item) {
        CircleImageView imageAvatar = holder.getView(R.id.imageAvatar);
        ImageView imageGift = holder.getView(R.id.imageGift);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvDesc = holder.getView(R.id.tvDesc);
        ImageLoader.show(getContext(), item.getPhoto(), imageAvatar, false);
        tvName.setText(item.getUserName());
        tvDesc.setText(isReceived ? String.format(getContext().getResources().getString(R.string.received_something_xx), item.getGiftNum(), item.getTitle()) : String.format(getContext().getResources().getString(R.string.sent_something_xx), item.getGiftNum(), item.getTitle()));
        if (isReceived && (role == 1 || role == 2)) {
            holder.setGone(R.id.tv_type, true)
                    .setGone(R.id.tv_gift_num, true)
                    .setGone(R.id.tv_gift_coin, true).
                    setGone(R.id.fl_gift, false)
                    .setGone(R.id.imageGift, false);
            ImageLoader.show(getContext(), item.getGiftUrl(),imageGift,  false);
        } else {
            holder.setGone(R.id.tv_type, false)
                    .setGone(R.id.tv_gift_num, false)
                    .setGone(R.id.tv_gift_coin, false)
                    .setGone(R.id.fl_gift, true)
                    .setGone(R.id.imageGift, true);

            // Cost and gift count are parsed as ints, so both must be numeric strings or parsing
            // throws. Example: cost "10", count "3" and ratio 0.5 pass 15.0 to
            // MathUtil.getNoZeroNum when received; when sent, the row shows "30".
            String giftNum = isReceived ? MathUtil.getNoZeroNum((Integer.parseInt(item.getCost()) * cashRatio) * Integer.parseInt(item.getGiftNum())) : String.valueOf(Integer.parseInt(item.getCost()) * Integer.parseInt(item.getGiftNum()));

            // The currency label is show-coins only when the cost type equals "showCoin" exactly;
            // any other value, including null, gets coins.
            holder.setText(R.id.tv_type, isReceived ?  "+" : "-")
                    .setText(R.id.tv_gift_num, giftNum)
                    .setText(R.id.tv_gift_coin, TextUtils.equals(item.getCostType(), "showCoin") ? R.string.show_coins : R.string.coins);
        }
    }

    public void setRole(int role) {
        this.role = role;
    }

    public double getCashRatio() {
        return this.cashRatio;
    }

    public void setCashRatio(double cashRatio) {
        this.cashRatio = cashRatio;
    }
}
