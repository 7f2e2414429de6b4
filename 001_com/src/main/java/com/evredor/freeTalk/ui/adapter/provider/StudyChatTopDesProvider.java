/*
 * Binds the type 4 header row, which shows the role description and hides it when there is none.
 */
package com.evredor.freeTalk.ui.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.freeTalk.model.AIChatBean;

public class StudyChatTopDesProvider extends BaseItemProvider<AIChatBean> {

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study_chat_list_top_des;
    }

    @Override
    public void convert(BaseViewHolder helper, AIChatBean item) {
        helper.setText(R.id.tv_content, item.getRoleDesc());
        // TextUtils.isEmpty is true for null as well as "", so either case hides the text view.
        helper.setGone(R.id.tv_content, TextUtils.isEmpty(item.getRoleDesc()));
    }
}
