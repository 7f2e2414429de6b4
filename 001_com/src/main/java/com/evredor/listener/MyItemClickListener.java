/*
 * Callback given the clicked view and its position in the list.
 */
package com.evredor.listener;

import android.view.View;

/**
 * 点击
 */
public interface MyItemClickListener {
    public void onItemClick(View view,int postion);
}
