/*
 * Binds listen-and-repeat sentence rows: play buttons for the sample voice, a player for the
 * user's recording, a 1-based number and a score area shown only once a recording exists. The row
 * whose position equals select is highlighted. setSelect only stores the value, so callers must
 * refresh the affected rows themselves.
 */
package com.evredor.freeTalk.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.databinding.ItemBrainwashAndFollowBinding;
import com.evredor.freeTalk.model.AIChatBean;
import com.evredor.utils.DensityUtil;

import java.util.List;

public class BrainwashAndFollowAdapter extends BaseQuickAdapter<AIChatBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted row; it starts at 0, so the first row is highlighted
     * until setSelect changes it.
     */
    private int select = 0;

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public BrainwashAndFollowAdapter() {
        super(R.layout.item_brainwash_and_follow);

    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Binds the item view when the holder is created so convert can fetch the binding through
        // getBinding.
        DataBindingUtil.bind(viewHolder.itemView);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AIChatBean item) {
        if (item == null) return;
        ItemBrainwashAndFollowBinding binding = (ItemBrainwashAndFollowBinding) baseViewHolder.getBinding();

        if (binding != null)
            binding.executePendingBindings();

        binding.imgPlaySingle.setSoundUrl(item.getVoiceUrl());
        binding.imgPlayLoop.setSoundUrl(item.getVoiceUrl());
        binding.tvContent.setText(item.getContent());
        binding.playRecord.setSoundUrl(item.getRecordVoiceUrl());
        binding.playRecord.setText(item);
        // Numbers rows from 1, e.g. the row at position 2 shows "3".
        binding.tvIndex.setText(String.valueOf(baseViewHolder.getAdapterPosition() + 1));
        // INVISIBLE rather than GONE keeps the score area's space, so rows with and without a
        // recording keep the same layout.
        if(TextUtils.isEmpty(item.getRecordVoiceUrl())){
            binding.flScore.setVisibility(View.INVISIBLE);
        }else {
            binding.flScore.setVisibility(View.VISIBLE);
        }
        if (baseViewHolder.getAdapterPosition() == select) {
            binding.tvContent.setTextColor(getContext().getResources().getColor(R.color.color_ee2a58));
            binding.imgSelect.setVisibility(View.VISIBLE);
            binding.flSelect.setBackgroundResource(R.drawable.shape_f24b6c_13);
        } else {
            binding.tvContent.setTextColor(getContext().getResources().getColor(R.color.black33));
            binding.imgSelect.setVisibility(View.GONE);
            binding.flSelect.setBackgroundResource(R.drawable.shape_efefef_13_bg);
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.llRoot.getLayoutParams();
        // Gives the last row a 60 dp bottom margin and every other row 10 dp, e.g. in a list of 5
        // only position 4 gets 60 dp; both branches set it because views are recycled.
        if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
            params.bottomMargin = DensityUtil.dp2px(60);
        }else{
            params.bottomMargin = DensityUtil.dp2px(10);
        }
        binding.llRoot.setLayoutParams(params);
    }


    @Override
    protected void convert(BaseViewHolder holder, AIChatBean item, List<?> payloads) {
        // Payload updates ignore the payloads and rebind the whole row through the two-argument
        // convert.
        super.convert(holder, item, payloads);
        convert(holder, item);

    }

}
