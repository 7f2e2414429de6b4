package com.evredor.component.view.recyclerview;

/**
 * Callback for a tapped row, given the adapter position of the tapped item.
 */
public interface OnRecyclerItemClickListener {

    /**
     * item点击事件
     *
     * @param position item位置
     */
    void onItemClick(int position);

}
