/*
 * Lists play types from the room-creation entity, one item_play_type row per entry, each showing
 * its dictionary name as the title.
 */
package com.evredor.talklive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evredor.R;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;

import java.util.List;

public class PlayTypeAdapter extends BaseQuickAdapter<FoundRoomBeforeEntity.WangfaxiangListDTO, BaseViewHolder> {


    /**
     * The list goes to the base adapter at construction, so its rows show without a later setList
     * call.
     */
    public PlayTypeAdapter(List<FoundRoomBeforeEntity.WangfaxiangListDTO> list) {
        super(R.layout.item_play_type, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoundRoomBeforeEntity.WangfaxiangListDTO item) {

        helper.setText(R.id.tvTitle, item.getDatadictionary_name());
    }
}
