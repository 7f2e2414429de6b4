/*
 * Share-platform grid that behaves exactly like ShareDialogAdapter; every argument is passed
 * straight through.
 */
package com.evredor.adapter;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 内容分享弹窗的平台格子，同 ShareDialogAdapter（每项 "img" 图标资源、"text" 文案）
 */
public class ContentShareDialogAdapter extends ShareDialogAdapter {
    public ContentShareDialogAdapter(Context context, List<Map<String, Object>> list, boolean landscape) {
        super(context, list, landscape);
    }
}
