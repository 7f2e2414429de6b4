/*
 * Shows the product grid row of the non-member list and moves a highlight background under the
 * chosen product. On the first bind it builds a three-column grid backed by MemberProductAdapter
 * and preselects the first product that has a discount stamp. After layout it sizes the background
 * to that card. Each click tells the owning fragment which product is current, animates the
 * background to the clicked card and uploads a tracking action.
 */
package com.evredor.member.ui.adapter.provider;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.member.model.MemberProduct;
import com.evredor.member.ui.adapter.MemberProductAdapter;
import com.evredor.member.ui.fragment.NonmemberFragment;
import com.evredor.member.ui.vo.NonMemberListItem;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.List;

public class NonMemberProductProvider extends BaseItemProvider<NonMemberListItem> {

    private final NonmemberFragment fragment;
    /**
     * Set when the grid is built and read by both background methods to look up cards by position.
     */
    private GridLayoutManager manager;
    private View itemBackground;

    public NonMemberProductProvider(NonmemberFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        return NonMemberListItem.TYPE_PRODUCT_LIST;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_nonmember_product_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NonMemberListItem item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_recycler);
        itemBackground = helper.getView(R.id.item_background);
        // The null-adapter check runs the setup only once per RecyclerView, even though convert
        // runs on every rebind.
        if(item != null && recyclerView.getAdapter() == null){
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager = new GridLayoutManager(getContext(),3));
            List<MemberProduct> mDataList = item.getMemberProductList();
            int defaultPosition = getRecommendPosition(mDataList);
            // With no stamped product there is nothing to preselect, so no adapter is attached and
            // the grid stays empty.
            if(defaultPosition == -1){
                return;
            }
            MemberProductAdapter adapter = new MemberProductAdapter(mDataList,defaultPosition);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                fragment.updateCurrentProduct(mDataList.get(position));
                moveItemBackground(position);
                uploadSelectedProductTrack(mDataList.get(position));
            });
            // Card sizes are only known after layout, so the background is sized in a one-shot
            // listener that removes itself before it runs.
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    initItemBackground(defaultPosition);
                }
            });
        }
    }

    private int getRecommendPosition(List<MemberProduct> data){
        int position = -1;
        for(int i = 0 ; i < data.size();i++){
            if(!TextUtils.isEmpty(data.get(i).getDiscountInfo().getStamp())){
                position = i;
                break;
            }
        }
        return position;
    }

    private void initItemBackground(int position){
        View view = manager.findViewByPosition(position);
        if(null != view){
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemBackground.getLayoutParams();
            // The background takes the card's width, is dp10 shorter than the card, and is offset
            // by width times position, which relies on equal column widths; for example, position
            // 1 with 300 px cards gives a leftMargin of 300.
            params.width = view.getWidth();
            params.height = view.getHeight() - context.getResources().getDimensionPixelOffset(R.dimen.dp10);
            params.leftMargin = view.getWidth() * position;
            itemBackground.setLayoutParams(params);
        }
    }

    private void moveItemBackground(int position){
        View view = manager.findViewByPosition(position);
        // translationX is measured from the background's laid-out left edge, so each click sets
        // the absolute offset rather than adding to the last one; for example, a background laid
        // out at 300 and a clicked card at 600 animate to a translation of 300 over 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(itemBackground,"translationX",view.getLeft() - itemBackground.getLeft());
        animator.setDuration(300);
        animator.start();
    }

    private void uploadSelectedProductTrack(MemberProduct item){
        String track_name;
        switch (item.getProduct()){
            case 1 :
                track_name = "VIPPLUS_MemberCenter__1MonthVIPPLUS";
                break;
            case 3 :
                track_name = "VIPPLUS_MemberCenter__2MonthesVIPPLUS";
                break;
            case 12 :
                track_name = "VIPPLUS_MemberCenter__12MonthesVIPPLUS";
                break;
            // Products other than 1, 3 and 12 upload an empty action name.
            default:
                track_name = "";
        }
        AppTrackUtils.uploadPageAction(context,track_name);
    }
}
