/*
 * Callbacks for actions on a comment list item, each identified only by the item's adapter
 * position.
 */
package com.evredor.fragments.feed.architecture;

public interface CommentAdapterListener {


    public void onMoreClicked(int position);

    public void onUserClicked(int position);

    public void onItemClicked(int position);

    public void onRewardClicked(int position);

    public void onDelete(int position);

}
