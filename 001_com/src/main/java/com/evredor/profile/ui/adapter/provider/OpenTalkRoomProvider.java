/*
 * Item provider for talk-room rows of view type 0, which inflates item_talk_room; convert binds
 * nothing, so the row shows only the layout's static content.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomWrapper;

public class OpenTalkRoomProvider extends BaseItemProvider<TalkRoomWrapper> {
    @Override
    public void convert(BaseViewHolder helper, TalkRoomWrapper data) {

    }

    @Override
    public int getItemViewType() {
        // Differs from CloseTalkRoomProvider's type 1, which keeps open-room and closed-room
        // layouts apart.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_talk_room;
    }
}
