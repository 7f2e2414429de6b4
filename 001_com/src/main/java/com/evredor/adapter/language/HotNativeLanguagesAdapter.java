package com.evredor.adapter.language;

import android.content.Context;

import com.evredor.Rest.Model.Course.CourseBean;

import java.util.List;

/**
 * 热门母语列表，行样式和选中高亮同全部母语列表
 */
public class HotNativeLanguagesAdapter extends AllNativeLanguagesAdapter {
    public HotNativeLanguagesAdapter(Context context, List<CourseBean> dataList) {
        super(context, dataList);
    }
}
