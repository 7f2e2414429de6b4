/*
 * Callback through which the list dialogs report the zero-based index of a tapped row.
 */
package com.evredor.view.dialog;

public interface OnActionItemClickListener {
    void onActionItemClick(int position);
}
