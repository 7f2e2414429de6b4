/*
 * Shows one membership product card: card type, length in months, price, an optional
 * struck-through original price and a buy button. newInstance packs the product and a discount
 * flag into the arguments, onCreate unpacks them, and onCreateView binds the views and fills them
 * through updateView. With a discount, the shown price comes from the product's first discount
 * entry and the full price appears struck through. Without one, the full price is shown, and the
 * limit-time and original-price views are hidden but keep their space. The host must be a
 * MemberShipActivity, which receives the buy tap.
 */
package com.evredor.fragments.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.mine.MemberShipActivity;
import com.evredor.bean.product.DiscountInfoBean;
import com.evredor.bean.product.ProductsBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ZhugeUtils;

public class MemberProductFragment extends BaseFragment {

    private MemberShipActivity activity;
    private ProductsBean productsBean;
    private TextView tvType;
    private TextView tvDuration;
    private TextView tvPrice;
    private TextView tvOriginalPrice;
    private TextView tvBuy;
    private String moneyType;
    private TextView tvLimitTime;
    private boolean hasDiscount = false;

    /**
     * The product goes into the arguments as a Serializable together with the flag, so both are
     * read back in onCreate.
     */
    public static MemberProductFragment newInstance(ProductsBean pb, boolean hasDiscount) {
        Bundle args = new Bundle();
        MemberProductFragment fragment = new MemberProductFragment();
        args.putSerializable("productsBean", pb);
        args.putBoolean("hasDiscount", hasDiscount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is a MemberShipActivity; the reference
        // supplies strings, assets and the buy callback.
        activity = (MemberShipActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            productsBean = (ProductsBean) arguments.getSerializable("productsBean");
            hasDiscount = arguments.getBoolean("hasDiscount");
            // The currency symbol is set only when arguments exist; it prefixes both prices.
            moneyType = "¥";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_product, container, false);
        initView(view);
        updateView();
        return view;
    }

    public void initView(View view) {
        tvLimitTime = view.findViewById(R.id.tv_limit_time);

        tvType = view.findViewById(R.id.tv_member_type);

        tvPrice = view.findViewById(R.id.tv_price);
        // The price uses the Impact.ttf font loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "Impact.ttf");
        tvPrice.setTypeface(typeface);

        tvOriginalPrice = view.findViewById(R.id.tv_original_price);

        tvDuration = view.findViewById(R.id.tv_duration);

        tvBuy = view.findViewById(R.id.tv_buy);
    }

    private void updateView() {
        final String strMoney;

        if (hasDiscount) {
            tvLimitTime.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            // Only the first discount entry is read; a null entry leaves the price text empty.
            DiscountInfoBean discountInfoBean = productsBean.getDiscountInfo().get(0);
            if (discountInfoBean != null) {
                strMoney = discountInfoBean.getTotal_money();
            } else {
                strMoney = "";
            }
        } else {
            tvLimitTime.setVisibility(View.INVISIBLE);
            tvOriginalPrice.setVisibility(View.INVISIBLE);
            strMoney = productsBean.getTotal_money();
        }

        String showMoney = strMoney;
        // Decimals are cut off, not rounded: "199.90" is shown as "199".
        if (strMoney.contains(".")) {
            showMoney = strMoney.substring(0, strMoney.indexOf("."));
        }
        // Gives, for example, "¥ 199", with the "¥ " prefix enlarged by getSpannableSize.
        tvPrice.setText(getSpannableSize(moneyType + " " + showMoney, moneyType + " "));

        final int duration = productsBean.getProduct();
        tvType.setText(getMonthNum(duration));
        // More than one month uses the plural format xx_months, for example 6; otherwise xx_month
        // is used, for example 1.
        if (duration > 1) {
            tvDuration.setText(String.format(activity.getString(R.string.xx_months), duration + ""));
        } else {
            tvDuration.setText(String.format(activity.getString(R.string.xx_month), duration + ""));
        }

        String total_money = productsBean.getTotal_money();
        if (total_money.contains(".")) {
            total_money = total_money.substring(0, total_money.indexOf("."));
        }
        // The original price is always set, even when hidden: the currency symbol, then whole
        // units with no space, all struck through.
        tvOriginalPrice.setText(getSpannableStrikethough(moneyType + total_money));

        // A buy tap passes the discount flag to the activity and sends two page-action analytics
        // events; the second carries the card label from getMonthNum.
        tvBuy.setOnClickListener(view -> {
            activity.onItemClick(hasDiscount);
            ZhugeUtils.uploadPageAction(activity, "点击立即开通");
            ZhugeUtils.uploadPageAction(activity, "选择会员卡期限", "会员期限", getMonthNum(duration));
        });
    }

    /**
     * 12, 6 and 3 map to the year, half-year and season card labels; every other length, 1
     * included, gets the month card label.
     */
    private String getMonthNum(int duration) {
        StringBuilder sb = new StringBuilder();
        switch (duration) {
            case 12:
                sb.append(activity.getString(R.string.year_card));
                break;
            case 6:
                sb.append(activity.getString(R.string.harf_year_card));
                break;
            case 3:
                sb.append(activity.getString(R.string.season_card));
                break;
            default:
                sb.append(activity.getString(R.string.month_card));
                break;
        }
        return sb.toString();
    }

    /**
     * Enlarges the last occurrence of moneyType to 32 dp converted to pixels; for "¥ 199" that is
     * indexes 0 to 2. Text without the prefix is returned unstyled.
     */
    private SpannableStringBuilder getSpannableSize(String money, String moneyType) {
        SpannableString spannableStringMoney = new SpannableString(money);
        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(spannableStringMoney);
        if(!money.contains(moneyType)) {
            return spannableStrBuilder;
        }
        int moneyIndex = money.lastIndexOf(moneyType);
        spannableStrBuilder.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(getActivity(), 32)), moneyIndex, moneyIndex + moneyType.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStrBuilder;
    }

    /**
     * Strikes through the whole string, from index 0 to its length.
     */
    private SpannableStringBuilder getSpannableStrikethough(String money) {
        SpannableString spannableStringMoney = new SpannableString(money);
        SpannableStringBuilder spannableStrBuilder = new SpannableStringBuilder(spannableStringMoney);
        spannableStrBuilder.setSpan(new StrikethroughSpan(), 0, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStrBuilder;
    }

}
