/*
 * Click callback that also receives the item of type T at that position.
 */
package com.evredor.listener;

import android.view.View;

/**
 * 通用item点击事件
 */
public interface OnItemClickListener<T> {

    public void onItemClick(View view, int position, T content);
}
