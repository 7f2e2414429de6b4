// Stand-in for pickerview (com.bigkoo.pickerview): lets the app wire its own picker layout's views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
