/*
 * Builds the purchase page shown to users who are not yet plus members, inside a host that must be
 * a BaseBuyMemberInfoActivity. onCreateView wires the title bar, bottom bar and list before any
 * data arrives, and getContentData requests the member-center data for the current user. A
 * successful reply flows through processData, which rebuilds the item list, hands it to the
 * adapter and preselects a recommended product. The fields data, list, products and productId
 * carry state between these steps, and productId decides what the subscribe button buys.
 */
package com.evredor.member.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.databinding.FragmentNonMemberBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.live.utils.LiveStateManager;
import com.evredor.member.model.DiscountInfo;
import com.evredor.member.model.MemberProduct;
import com.evredor.member.ui.activity.BaseBuyMemberInfoActivity;
import com.evredor.member.ui.adapter.NonMemberInfoAdapter;
import com.evredor.member.ui.view.TitledMultipleStatusContainer;
import com.evredor.member.ui.vo.NonMemberListItem;
import com.evredor.mine.ui.activity.MemberRecordActivity;
import com.evredor.talklive.bean.MemberInfoBean;
import com.evredor.talklive.bean.MemberProductBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.MathUtil;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.utils.umeng.AppTrackUtils;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 非正式会员界面
 */
public class NonmemberFragment extends BaseMemberFragment implements View.OnClickListener {

    private FragmentNonMemberBinding binding;
    private BaseBuyMemberInfoActivity activity;

    private MemberInfoBean data;

    private NonMemberInfoAdapter adapter;
    private List<NonMemberListItem> list = new ArrayList<>();
    private List<MemberProduct> products = new ArrayList<>();
    /**
     * Fallback original prices, picked by position in the assembled product list (i % 3); with all
     * three groups present, the first product gets 198, the twelve-id product 1298 and the third
     * 498.
     */
    private String[] originMoneys = new String[] {"198", "1298", "498"};

    /**
     * Stays empty until updateCurrentProduct runs; showPay does nothing while it is empty.
     */
    private String productId = "";

    public static NonmemberFragment newInstance() {
        return new NonmemberFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to any other kind of
        // activity.
        activity = (BaseBuyMemberInfoActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment framework attaches the returned view
        // itself.
        binding = FragmentNonMemberBinding.inflate(LayoutInflater.from(getLifecycleActivity()), container, false);
        TitledMultipleStatusContainer rootView = binding.getRoot();
        // This order matters: the status bar call needs the activity set in onAttach, and initView
        // must create the adapter before any reply reaches updateView.
        setStatusBarColor();
        initRegister();
        initData();
        initView();
        getData();
        return rootView;
    }

    private void initRegister() {
        // Paired with removeObserver in onDestroy so the manager does not keep a reference to this
        // fragment after it is destroyed.
        LiveStateManager.getInstance().addObserver(this);
    }

    private void initData() {
        // getContentData reads the user id from this user.
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        // Retry reloads through the inherited retry logic, and back on a status page leaves
        // through the host activity.
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(v -> retry());
        multipleStatusContainer.setBackClickListener(v -> quit());

        LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams)binding.llTitle.getRoot().getLayoutParams();
        // Moves the custom title bar below the status bar by that bar's height.
        titleLayoutParams.topMargin = DensityUtils.getStatusHeight(activity);
        binding.llTitle.tvTitle.setText(activity.getResources().getString(R.string.plus_member));
        binding.llTitle.imgBack.setOnClickListener(this);

        int padding = getResources().getDimensionPixelOffset(R.dimen.dp7);
        binding.llTitle.imgRight.setPadding(padding, padding, padding, padding);
        binding.llTitle.imgRight.setImageResource(R.drawable.icon_payment_history);
        binding.llTitle.imgRight.setVisibility(View.VISIBLE);
        binding.llTitle.imgRight.setOnClickListener(this);

        binding.llBottom.llVoucher.setOnClickListener(this);
        binding.llBottom.imgVoucherEnter.setColorFilter(ContextCompat.getColor(activity, R.color.color_b20000));
        binding.llBottom.tvSubscribe.setOnClickListener(this);

        binding.rvRecycler.setNestedScrollingEnabled(true);
        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NonMemberInfoAdapter(this);
        binding.rvRecycler.setAdapter(adapter);
    }

    private void setStatusBarColor() {
        StatusBarUtil.setColorNoTranslucent(activity, 0xFFFFFFFF);
    }

    @Override
    public void getContentData() {
        // Both callbacks return early once the host is gone or finishing, so no view is touched
        // after the page has closed.
        ApiManager.getMemberCenter(user.getUserId(), new HttpCallback<MemberInfoBean>() {
            @Override
            public void onSuccess(MemberInfoBean response) {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A reply without a data body counts as an error, just like a failed request.
                data = response.getData();
                if (data != null) {
                    processData();
                } else {
                    showError();
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                showError();
            }
        });
    }

    private void processData() {
        // addProductItem must run first, because updateRecommendProduct reads the products list it
        // fills.
        constructDataList();
        updateView();
        updateRecommendProduct();
    }

    private void constructDataList() {
        // Cleared first so that a refresh through updateMemberState rebuilds the list rather than
        // appending duplicates.
        list.clear();
        addHeaderItem();
        addProductItem();
        addBenefitItem();
        addProtocolItem();
    }

    private void addHeaderItem() {
        NonMemberListItem item = new NonMemberListItem(NonMemberListItem.TYPE_MEMBER_HEADER);
        list.add(item);
    }

    private void addProductItem() {
        MemberProductBean memberProducts = data.getMemberProducts();
        MemberInfoBean.ProductIdBean product = data.getAndroidProduct_id();
        // Without both parts no product row is added, and the page shows only header, benefits and
        // protocol.
        if (memberProducts == null || product == null) {
            return;
        }
        List<MemberProduct> productList = new ArrayList<>();
        // Only the first entry of each group is used, and each gets its store id: the one-group
        // gets OneProduct_id, the two-group TwelveProduct_id and the three-group ThreeProduct_id.
        if (CommonUtils.isListValid(memberProducts.getOne())) {
            MemberProduct one = memberProducts.getOne().get(0);
            one.setProduct_id(product.getOneProduct_id());
            productList.add(one);
        }
        if (CommonUtils.isListValid(memberProducts.getTwo())) {
            MemberProduct two = memberProducts.getTwo().get(0);
            two.setProduct_id(product.getTwelveProduct_id());
            productList.add(two);
        }
        if (CommonUtils.isListValid(memberProducts.getThree())) {
            MemberProduct three = memberProducts.getThree().get(0);
            three.setProduct_id(product.getThreeProduct_id());
            productList.add(three);
        }
        // If none of the three groups had an entry, products keeps its earlier contents and no
        // product row is added.
        if (!CommonUtils.isListValid(productList)) {
            return;
        }

        for (int i = 0; i < productList.size(); i++) {
            MemberProduct productBean = productList.get(i);
            DiscountInfo discountInfo = productBean.getDiscountInfo();
            if (TextUtils.isEmpty(productBean.getOriginMoney())) {
                productBean.setOriginMoney(originMoneys[i % 3]);
            }
            // The per-unit price shown in the discount info is cny divided by getProduct(),
            // formatted by MathUtil.formatMoney.
            discountInfo.setSingleMoney(MathUtil.formatMoney(productBean.getCny() / productBean.getProduct()));
        }
        products.clear();
        products.addAll(productList);
        NonMemberListItem item = new NonMemberListItem(NonMemberListItem.TYPE_PRODUCT_LIST);
        // The item holds the same products list object, not a copy, so later changes to products
        // show up in this item.
        item.setMemberProductList(products);
        list.add(item);
    }

    private void addBenefitItem() {
        NonMemberListItem item = new NonMemberListItem(NonMemberListItem.TYPE_MEMBER_BENEFIT);
        // The benefit row is added even when the benefit list is null or empty.
        item.setMemberBenefitList(data.getMemberBenefitList());
        list.add(item);
    }

    private void addProtocolItem() {
        NonMemberListItem item = new NonMemberListItem(NonMemberListItem.TYPE_PRODUCT_PROTOCOL);
        list.add(item);
    }

    private void updateView() {
        if (!CommonUtils.isListValid(list)) {
            showEmpty();
        } else {
            showContent();
            adapter.setList(list);
        }
    }

    private void updateRecommendProduct() {
        // Picks the first product whose discount info has a non-empty stamp; when none has one,
        // productId and the price label keep their earlier values.
        for (int i = 0; i < products.size(); i++) {
            MemberProduct product = products.get(i);
            if (!TextUtils.isEmpty(product.getDiscountInfo().getStamp())) {
                updateCurrentProduct(product);
                break;
            }
        }
    }

    /**
     * Keeps productId and the bottom price label in step with each other; this is public, so code
     * outside this class can also choose a product.
     */
    public void updateCurrentProduct(MemberProduct product) {
        productId = product.getProduct_id();
        binding.llBottom.tvPrice.setText(MathUtil.formatMoney(product.getCny()));
    }

    @Override
    public void onClick(View v) {
        // Clicks that come within 500 ms of the previous one are dropped.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            //退出
            case R.id.img_back:
                quit();
                break;
            //付款记录
            case R.id.img_right:
                viewPaymentHistory();
                AppTrackUtils.uploadPageAction(activity,
                        "VIPPLUS_MemberCenter__PaidHistory");
                break;
            case R.id.ll_voucher:
                if (!NetUtil.isNetworkOk(activity)) {
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                break;
            case R.id.tv_subscribe:
                // Buying is blocked offline with a toast, and the page action is only logged after
                // showPay runs.
                if (!NetUtil.isNetworkOk(activity)) {
                    CustomToast.showNetworkFailed(activity);
                    return;
                }
                showPay();
                AppTrackUtils.uploadPageAction(activity,
                        "VIPPLUS_MemberCenter__BuyNow");
                break;
        }
    }

    private void quit() {
        activity.onBackPressed();
    }

    private void viewPaymentHistory() {
        MemberRecordActivity.newInstance(activity);
    }

    private void showPay() {
        // The purchase flow opens only after a product has been chosen.
        if (!TextUtils.isEmpty(productId)) {
            activity.showMemberPay(productId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on the inherited handler.
        handler.removeCallbacksAndMessages(null);
        LiveStateManager.getInstance().removeObserver(this);
    }

    /**
     * Reloads the member-center data, which rebuilds the whole list and the recommended product on
     * success.
     */
    public void updateMemberState() {
        getContentData();
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
