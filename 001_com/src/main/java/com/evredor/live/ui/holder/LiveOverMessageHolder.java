/*
 * Row holder that binds no views, so every inherited view field stays null.
 */
package com.evredor.live.ui.holder;

import android.content.Context;
import android.view.View;

public class LiveOverMessageHolder extends BaseLiveMessageHolder {

    public LiveOverMessageHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initView(View itemView) {

    }

}
