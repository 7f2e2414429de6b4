/*
 * Binds a radio course row in the member list: cover and avatar images, play count, course name,
 * author nickname and a price line. The price text passes through formatMoney, is placed into one
 * of two format strings chosen by the money type, and the price part inside it gets a sp20 size
 * span.
 */
package com.evredor.member.ui.adapter.provider;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.MemberCourse;
import com.evredor.member.ui.vo.MemberListItem;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.SpannableStringUtils;

public class MemberCenterRadioProvider extends BaseItemProvider<MemberListItem> {
    @Override
    public void convert(BaseViewHolder helper, MemberListItem data) {
        MemberCourse radio = data.getRadio();
        ImageLoader.show(getContext(), radio.getCover(), R.drawable.img_default_cover,
                R.drawable.img_default_cover, (ImageView) helper.getView(R.id.imageCover));
        // Avatar uses the default avatar both while loading and on failure, like the cover above
        // uses the default cover.
        ImageLoader.show(getContext(), radio.getPhoto(), R.drawable.default_avatar,
                R.drawable.default_avatar, (ImageView) helper.getView(R.id.imageAvatar));
        // Concatenating with an empty string turns the numeric play count into text.
        helper.setText(R.id.tvPlayCount, "" + radio.getPlayCount())
                .setText(R.id.tvCourseName, radio.getCourseName())
                .setText(R.id.tvAuthorName, radio.getNickname())
                .setText(R.id.tvPrice, getMoney(radio));
    }

    /**
     * A money type of exactly coins picks the coin format string; any other value, including null,
     * picks the money format, e.g. 12.00 coins becomes the coin text holding 12 with 12 enlarged.
     */
    private SpannableStringBuilder getMoney(MemberCourse course) {
        String price = formatMoney(course.getMoney());
        String priceDesc = "coins".equals(course.getMoneyType()) ?
                String.format(getContext().getResources().getString(R.string.radio_coin_price), price) :
                String.format(getContext().getResources().getString(R.string.radio_money_price), price);
        return SpannableStringUtils.getTextSizeSpan(priceDesc, price,
                (int) getContext().getResources().getDimension(R.dimen.sp20));
    }

    // Drops a ".00" fraction, e.g. "12.00" becomes "12"
    public String formatMoney(String price) {
        // Splitting on a literal dot: 12.50 gives 12 and 50 and is returned unchanged, 12 gives
        // one part, and 12. also gives one part because split drops trailing empty strings.
        String[] prices = price.split("\\.");
        if (prices != null && prices.length == 2 && !TextUtils.isEmpty(prices[1])) {
            if ("00".equals(prices[1])) {
                return prices[0];
            }
        }
        return price;
    }

    @Override
    public int getItemViewType() {
        return MemberListItem.RADIO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_center_radio;
    }
}
