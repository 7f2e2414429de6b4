/*
 * Member purchase screen: it lists member products in a three-column grid, scrolls through past
 * purchases in a title-bar marquee, and starts payment for the selected product. doInit reads
 * optional partner extras and the user, builds the title, grid, protocol link, buy button, scroll
 * hint and cover images, then calls the inherited getData; getContentData requests the product
 * list. The response picks a default product and fills the grid and the marquee. productId holds
 * the current choice, set by that default or by a tap, and the buy button passes it to
 * showMemberPay. showMember clears the choice, scrolls to the top, reloads, and binds the launch
 * partner once. The marquee starts and stops with resume and pause.
 */
package com.evredor.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.google.gson.Gson;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.WebViewActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.PayResultEvent;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.databinding.ActivityMemberProductBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.login.model.BindPartnerParams;
import com.evredor.member.ui.activity.BaseBuyMemberInfoActivity;
import com.evredor.mine.model.MemberProductBean;
import com.evredor.mine.model.MemberProductItem;
import com.evredor.mine.ui.adapter.MemberProductAdapter;
import com.evredor.mine.ui.dialog.PaymentHistoryPopupWindow;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.StringUtil;
import com.evredor.view.CustomLinkMovementMethod;
import com.evredor.view.GridItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MemberProductActivity extends BaseBuyMemberInfoActivity implements View.OnClickListener, OnItemClickListener {
    private ActivityMemberProductBinding binding;

    private APNGDrawable apngDrawable;
    private MemberProductAdapter adapter;
    /**
     * An empty string means no product is chosen, and the buy button does nothing while it is
     * empty; showMember resets it to empty.
     */
    private String productId = "";
    /**
     * Stays -1 until a default item or a tap sets it; updateView applies the default only while it
     * is still -1, so a choice the user made survives a reload.
     */
    private int memberProductPosition = -1;

    /**
     * Both partner values come only from the three-argument newInstance; showMember uses them once
     * for bindPartner and then blanks them.
     */
    private String lastVipLanCode;
    private String lastVipPartnerId;

    public static void newInstance(Context context) {
        Intent intent = new Intent(context, MemberProductActivity.class);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String lastVipLanCode, String lastVipPartnerId) {
        Intent intent = new Intent(context, MemberProductActivity.class);
        intent.putExtra("lastVipLanCode", lastVipLanCode);
        intent.putExtra("lastVipPartnerId", lastVipPartnerId);
        context.startActivity(intent);
    }

    @Override
    public void doInit() {
        super.doInit();
        binding = ActivityMemberProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.TRANSPARENT);
        StatusBarUtil.setDarkMode(this);
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            lastVipLanCode = intent.getStringExtra("lastVipLanCode");
            lastVipPartnerId = intent.getStringExtra("lastVipPartnerId");
        }
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        initTitleView();
        initMemberProductView();
        initProtocolView();
        initBottomView();
        initScrollAnimView();
        calcProductCoverHeight();
    }

    private void initTitleView() {
        multipleStatusContainer = findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        ((FrameLayout.LayoutParams) binding.llTitle.getRoot().getLayoutParams()).topMargin = DensityUtils.getStatusHeight(this);
        // The top padding adds the status bar, the title bar and two more spacings, so the
        // scrolling content starts below the title bar that sits over it.
        binding.scrollView.setPadding(
                0,
                DensityUtils.getStatusHeight(this) +
                        getResources().getDimensionPixelOffset(R.dimen.head_include) +
                        getResources().getDimensionPixelOffset(R.dimen.dp28) +
                        getResources().getDimensionPixelOffset(R.dimen.dp10),
                0,
                0
        );
        binding.llTitle.imgBack.setOnClickListener(this);
        binding.llTitle.tvTitle.setText(getResources().getString(R.string.member_center));
        binding.llTitle.tvTitle.setTypeface(KuyuApplication.mediumTypeface);
        binding.llTitle.imgRight.setImageResource(R.drawable.icon_member_product_more);
        binding.llTitle.imgRight.setVisibility(View.VISIBLE);
        binding.llTitle.imgRight.setOnClickListener(this);
    }

    private void initMemberProductView() {
        binding.llBottom.rvProduct.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        binding.llBottom.rvProduct.addItemDecoration(getGridItemDecoration());
        adapter = new MemberProductAdapter();
        binding.llBottom.rvProduct.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private GridItemDecoration getGridItemDecoration() {
        return new GridItemDecoration.Builder(this)
                .setVerticalSpan(R.dimen.dp12)
                .setHorizontalSpan(R.dimen.dp12)
                .setColorResource(R.color.transparent)
                .setShowLastLine(false)
                .build();
    }

    private void initProtocolView() {
        // CustomLinkMovementMethod sends taps on the text to its ClickableSpan; focus and
        // long-click are turned off on this view.
        binding.llBottom.tvProtocol.setMovementMethod(CustomLinkMovementMethod.getInstance());
        binding.llBottom.tvProtocol.setFocusable(false);
        binding.llBottom.tvProtocol.setLongClickable(false);
        binding.llBottom.tvProtocol.setText(addClickablePart(), TextView.BufferType.SPANNABLE);
        binding.llBottom.tvProtocol.setTypeface(KuyuApplication.normalTypeface);
    }

    private void initBottomView() {
        binding.llBottom.tvBuy.setOnClickListener(this);
    }

    private void initScrollAnimView() {
        AssetStreamLoader loader = new AssetStreamLoader(this, "apng/img_member_scroll.png");
        apngDrawable = new APNGDrawable(loader);
        apngDrawable.setLoopLimit(-1);
        binding.imgScrollTip.setImageDrawable(apngDrawable);
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Title and status bar fade in over the first 200 px of scroll: scrollY 50 gives a
            // fraction of 0.25 (alpha 63 if the color is fully opaque), and 200 or more gives 1.
            float percentage = Math.min(1, scrollY * 1f / 200);
            int color = changeAlpha(getResources().getColor(R.color.color_f9eade), percentage);
            binding.llTitle.getRoot().setBackgroundColor(color);
            StatusBarUtil.setColor(MemberProductActivity.this, color, 0);
            // The content height minus the viewport height is the largest possible scrollY, so the
            // hint stays visible until the user reaches the bottom.
            if (scrollY < v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                binding.imgScrollTip.setVisibility(View.VISIBLE);
            } else {
                binding.imgScrollTip.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Each cover fills the screen width at a fixed height ratio; on a screen 1080 px wide the
     * first two are 4298 px tall and the third is 5140 px.
     */
    private void calcProductCoverHeight() {
        int screenWidth = DensityUtils.getScreenWidth();
        int height1 = (int) (screenWidth * 3.98F);
        int height2 = (int) (screenWidth * 3.98F);
        int height3 = (int) (screenWidth * 4.76F);
        binding.imgCover1.getLayoutParams().width = screenWidth;
        binding.imgCover1.getLayoutParams().height = height1;
        binding.imgCover2.getLayoutParams().width = screenWidth;
        binding.imgCover2.getLayoutParams().height = height2;
        binding.imgCover3.getLayoutParams().width = screenWidth;
        binding.imgCover3.getLayoutParams().height = height3;
    }

    /**
     * Only the last place where the service-protocol text appears becomes clickable, because the
     * code uses lastIndexOf. If the text does not appear at all, the plain string is returned with
     * no link.
     */
    private SpannableStringBuilder addClickablePart() {
        String str = getResources().getString(R.string.member_product_protocol);
        SpannableString spannableString = new SpannableString(str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannableString);
        String clickStr = getResources().getString(R.string.member_service_protocol);
        if (str.contains(clickStr)) {
            int start = str.lastIndexOf(clickStr);
            ClickableSpan what = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A 600 ms debounce and a network check come before the agreement page opens
                    // in WebViewActivity.
                    if (ClickCheckUtils.isFastClick(600)) {
                        return;
                    }
                    if (isNetworkAvailable()) {
                        openBrowserWithURL("https://mobile-static.example/agreement/vip-agreement.html");
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link styling from the parent class but sets the link's own color.
                    ds.setColor(ContextCompat.getColor(MemberProductActivity.this, R.color.color_4e67da));
                }
            };
            spannableStringBuilder.setSpan(what, start, start + clickStr.length(), 0);
        }
        return spannableStringBuilder;
    }

    private void openBrowserWithURL(String url) {
        WebViewActivity.newInstance(this, url);
    }

    /**
     * Scales the color's existing alpha by fraction and keeps its RGB; alpha 255 with fraction 0.5
     * gives 127.5, which is cut to 127.
     */
    public int changeAlpha(int color, float fraction) {
        float alpha = Color.alpha(color) * fraction;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb((int) alpha, red, green, blue);
    }

    /**
     * Fills the base class's content-loading hook with the member product request.
     */
    @Override
    public void getContentData() {
        getMemberProduct();
    }

    private void getMemberProduct() {
        ApiManager.getMemberProduct(user.getUserId(), new HttpCallback<MemberProductBean>() {
            @Override
            public void onSuccess(MemberProductBean t) {
                if (isFinishing()) {
                    return;
                }
                MemberProductBean bean = t.getData();
                // With no payload, the method returns and leaves the status views as they are.
                if (bean == null){
                    return;
                }
                // An empty product list counts as an error, so the purchase records are shown only
                // together with products.
                if (CommonUtils.isListValid(bean.getMemberInfoList())) {
                    showContent();
                    updateView(bean.getMemberInfoList());
                    updateRecord(bean.getPurchaseRecord());
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure() {
                if (isFinishing()) {
                    return;
                }
                if (NetUtil.isNetworkOk(MemberProductActivity.this)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * Stops at the first item with its default flag set; for flags [false, true, true] the
     * position is 1. If no item is a default and nothing was chosen, or a kept position is outside
     * the new list, the method returns and the grid is not filled.
     */
    private void updateView(List<MemberProductItem> memberProductItems) {
        for (int i = 0; i < memberProductItems.size(); i++) {
            MemberProductItem item = memberProductItems.get(i);
            if (item.isDefaultFlag()) {
                if (memberProductPosition == -1) {
                    memberProductPosition = i;
                }
                break;
            }
        }
        if (!CommonUtils.isListPositionValid(memberProductItems, memberProductPosition)) {
            return;
        }
        productId = memberProductItems.get(memberProductPosition).getProductId();
        // The selection is set before the list, so the grid draws with the chosen cell already
        // highlighted.
        adapter.setSelectedPosition(memberProductPosition);
        adapter.setList(memberProductItems);
    }

    private void updateRecord(List<String> purchaseRecord) {
        // The marquee is filled only once: later reloads keep the first set of records, and an
        // empty or invalid record list changes nothing.
        if (binding.llTitle.viewFlipper.getChildCount() != 0 || !CommonUtils.isListValid(purchaseRecord)) {
            return;
        }
        binding.llTitle.viewFlipper.removeAllViews();
        for (String purchase : purchaseRecord) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_member_record_marquee, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setTypeface(KuyuApplication.normalTypeface);
            tvTitle.setText(purchase);
            binding.llTitle.viewFlipper.addView(view);
        }
        // Started here because onResume may have run before the flipper had any children.
        startMarqueeText();
    }

    @Override
    public void onClick(View v) {
        // One 500 ms debounce covers back, more and buy.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back: // 返回
                finish();
                break;
            case R.id.img_right: // 更多
                showOptionDialog();
                break;
            case R.id.tvBuy: // 购买
                // Payment needs both a chosen product and a working network.
                if (!TextUtils.isEmpty(productId) && isNetworkAvailable()) {
                    showMemberPay(productId);
                }
                break;
            default:
                break;
        }
    }

    private void showOptionDialog() {
        PaymentHistoryPopupWindow popupWindow = new PaymentHistoryPopupWindow(this);
        popupWindow.setCallback(new PaymentHistoryPopupWindow.Callback() {

            @Override
            public void onCoinsClick() {
                if (isNetworkAvailable()) {
                    CoinRecordActivity.newInstance(MemberProductActivity.this);
                }
            }

            @Override
            public void onMemberClick() {
                if (isNetworkAvailable()) {
                    MemberRecordActivity.newInstance(MemberProductActivity.this);
                }
            }
        });
        popupWindow.showPopupWindow(binding.llTitle.imgRight);
    }

    /**
     * The adapter parameter shadows the field, so the field is reached as this.adapter.
     * notifyDataSetChanged redraws every cell, which clears the old highlight.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        List<?> data = adapter.getData();
        if (!CommonUtils.isListPositionValid(data, position)) {
            return;
        }
        this.adapter.setSelectedPosition(position);
        this.adapter.notifyDataSetChanged();
        memberProductPosition = position;
        MemberProductItem item = (MemberProductItem) data.get(position);
        productId = item.getProductId();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        startMarqueeText();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        stopMarqueeText();
    }

    /**
     * Runs through the handler on the main thread. productId is cleared so an old choice cannot be
     * bought during the reload, while memberProductPosition is kept so the reload selects the same
     * cell again.
     */
    @Override
    public void showMember() {
        handler.post(() -> {
            productId = "";
            binding.scrollView.fullScroll(View.FOCUS_UP);
            getMemberProduct();
            if (!TextUtils.isEmpty(lastVipLanCode) && !TextUtils.isEmpty(lastVipPartnerId)) {
                bindPartner();
                lastVipLanCode = "";
                lastVipPartnerId = "";
            }
        });
    }

    @Override
    public void onPayResult(PayResultEvent event) {
        // The event is handled only when the activityName field matches this class's name.
        if (this.activityName.equals(getClass().getName())) {
            int resultType = event.getResultType();
            showTipMsg(resultType);
        }
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        // The scroll hint animation is stopped, reset and released only if it is still running.
        if (apngDrawable != null && apngDrawable.isRunning()) {
            apngDrawable.stop();
            apngDrawable.reset();
            apngDrawable = null;
        }
    }

    private void bindPartner() {
        // The partner id string is turned into an int, and the parameters are sent as a Gson JSON
        // body. Both callbacks are empty, so the outcome is ignored.
        BindPartnerParams params = new BindPartnerParams(lastVipLanCode, StringUtil.convertToInt(lastVipPartnerId), user.getUserId());
        Gson gson = new Gson();
        String partnerJson = gson.toJson(params);
        ApiManager.bindPartner(partnerJson, new HttpCallback<GeneralEntity>() {

            @Override
            public void onSuccess(GeneralEntity generalEntity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void stopMarqueeText() {
        // Stops only while flipping, so calling this again on pause has no effect.
        if (binding.llTitle.viewFlipper.isFlipping()) {
            binding.llTitle.viewFlipper.stopFlipping();
        }
    }

    private void startMarqueeText() {
        // Starts only when records exist and the flipper is not already running, so repeated calls
        // from onResume and updateRecord don't restart it.
        if (binding.llTitle.viewFlipper.getChildCount() > 0 &&
                !binding.llTitle.viewFlipper.isFlipping()) {
            binding.llTitle.viewFlipper.startFlipping();
        }
    }

    @Override
    public void genLogJson() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
