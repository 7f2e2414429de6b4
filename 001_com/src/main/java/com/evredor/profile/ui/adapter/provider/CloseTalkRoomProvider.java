/*
 * Item provider for talk-room rows of view type 1, which inflates item_talk_room_close; convert
 * binds nothing, so the row shows only the layout's static content.
 */
package com.evredor.profile.ui.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.TalkRoomWrapper;

public class CloseTalkRoomProvider extends BaseItemProvider<TalkRoomWrapper> {

    @Override
    public void convert(BaseViewHolder helper, TalkRoomWrapper data) {

    }

    @Override
    public int getItemViewType() {
        // Differs from OpenTalkRoomProvider's type 0, which is how a multi-type adapter picks one
        // layout or the other.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_talk_room_close;
    }
}
