/*
 * Binds one row type of the non-member multi-type list; the row shows only its layout and reacts
 * to taps. A tap that is not throttled takes the item's voucher URL and appends the current user's
 * device, verify and user id plus a millisecond timestamp as query parameters. It then opens the
 * URL in WebViewActivity through the owning fragment, so the result comes back to that fragment.
 */
package com.evredor.member.ui.adapter.provider;

import android.content.Intent;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.member.ui.fragment.NonmemberFragment;
import com.evredor.member.ui.vo.NonMemberListItem;
import com.evredor.utils.ClickCheckUtils;

public class DrawVoucherProvider extends BaseItemProvider<NonMemberListItem> {
    private NonmemberFragment fragment;

    public DrawVoucherProvider(NonmemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        // The adapter sends items of this view type to this provider, so the value must differ
        // from the other providers' types.
        return 4117;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_draw_voucher_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NonMemberListItem data) {
        helper.itemView.setOnClickListener(v -> {
            if (ClickCheckUtils.isFastClick(600)) {
                return;
            }

            intentToWebPage(data.getDrawVoucherUrl());
        });
    }

    /**
     * 跳转页面
     *
     * @param url String
     */
    private void intentToWebPage(String url) {
        User user = KuyuApplication.getUser_2();
        StringBuilder builder = new StringBuilder();

        // Adds '&' when the URL already has a query string and '?' otherwise, so "a?x=1" becomes
        // "a?x=1&device_id=...".
        builder.append(url).append(url.contains("?") ? "&" : "?")
                .append("device_id=").append(user.getDeviceid())
                .append("&verify=").append(user.getVerify())
                .append("&user_id=").append(user.getUserId())
                .append("&timeStamp=").append(System.currentTimeMillis());
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", builder.toString());
        fragment.startActivityForResult(intent, 100);
    }

}
