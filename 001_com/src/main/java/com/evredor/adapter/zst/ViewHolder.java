/*
 * Holds one row's TextView so a list adapter can reuse the row view without looking it up again.
 */
package com.evredor.adapter.zst;

import android.widget.TextView;

class ViewHolder {
    TextView textView;
}
