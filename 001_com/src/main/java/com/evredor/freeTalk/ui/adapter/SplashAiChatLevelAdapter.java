/*
 * Shows a list of level choices, each bound to the item_splash_ai_chat_level layout through data
 * binding. The adapter-wide level field decides each row's background and text color. A level of 0
 * paints every row in one style; any other value highlights only the row whose item level equals
 * it and greys the rest.
 */
package com.evredor.freeTalk.ui.adapter;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.databinding.ItemSplashAiChatLevelBinding;
import com.evredor.freeTalk.model.AIChatBean;

import java.util.List;

public class SplashAiChatLevelAdapter extends BaseQuickAdapter<AIChatBean, BaseViewHolder> {

    /**
     * Zero means no row is singled out; any other value is compared with each item's getLevel
     * during convert.
     */
    private int level;

    public SplashAiChatLevelAdapter() {
        super(R.layout.item_splash_ai_chat_level);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Attaching a binding here is what lets helper.getBinding return the generated binding
        // class in convert.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    protected void convert(BaseViewHolder helper, AIChatBean item) {
        if (item == null) {
            return;
        }
        ItemSplashAiChatLevelBinding binding = (ItemSplashAiChatLevelBinding) helper.getBinding();
        if (binding != null) {
            binding.executePendingBindings();
        }
        binding.tvContent.setText(item.getLevelTitle());
        // With level 0, every row gets the ed8146 background. Otherwise, with level 2 for example,
        // an item whose getLevel is 2 gets the ed4664 background and all others get the efefef one
        // with b4b4b4 text.
        if (level == 0) {
            binding.flRoot.setBackgroundResource(R.drawable.shape_ed8146_6_bg);
            binding.tvContent.setTextColor(getContext().getResources().getColor(R.color.color_fdf4f1));
        } else {
            if (level == item.getLevel()) {
                binding.flRoot.setBackgroundResource(R.drawable.shape_ed4664_6_bg);
                binding.tvContent.setTextColor(getContext().getResources().getColor(R.color.color_fdf4f1));
            } else {
                binding.flRoot.setBackgroundResource(R.drawable.shape_efefef_6_bg);
                binding.tvContent.setTextColor(getContext().getResources().getColor(R.color.color_b4b4b4));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AIChatBean data, List<?> payloads) {
        super.convert(holder, data, payloads);
        convert(holder, data);
    }

    /**
     * Only stores the value; rows that are already drawn keep their colors until they are bound
     * again.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
