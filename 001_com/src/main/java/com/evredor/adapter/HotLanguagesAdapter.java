/*
 * Adds nothing to RegisterLanguageAdapter and overrides no method; the context and language list
 * go straight to the parent constructor, so these rows behave exactly like the parent's.
 */
package com.evredor.adapter;

import android.content.Context;

import com.evredor.activity.register.adapter.RegisterLanguageAdapter;
import com.evredor.Rest.Model.User.RegisterLanguage;

import java.util.List;

/**
 * 注册选语言页的热门语言，行样式和选中颜色同全部语言列表
 */
public class HotLanguagesAdapter extends RegisterLanguageAdapter {
    public HotLanguagesAdapter(Context context, List<RegisterLanguage> datas) {
        super(context, datas);
    }
}
