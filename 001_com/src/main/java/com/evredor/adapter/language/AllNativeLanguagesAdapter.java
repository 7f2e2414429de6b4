/*
 * Feeds a letter-sidebar sort list of native languages, showing each CourseBean's name and
 * highlighting the row whose code matches selectLanCode. The base adapter inflates
 * item_native_all_language, calls getViewHolder for new rows and calls bindValues for each
 * position in mDatas.
 */
package com.evredor.adapter.language;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evredor.R;
import com.evredor.Rest.Model.Course.CourseBean;

import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortListViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseViewHolder;

public class AllNativeLanguagesAdapter extends BaseSortListViewAdapter<CourseBean, AllNativeLanguagesAdapter.ViewHolder> {

    private Context context;
    /**
     * Code of the highlighted language. A null or unmatched code leaves every row white. Setting
     * it changes only rows bound afterwards, because the setter triggers no redraw.
     */
    private String selectLanCode = "";

    public AllNativeLanguagesAdapter(Context context, List<CourseBean> dataList) {
        super(context, dataList);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.llItem = convertView.findViewById(R.id.ll_item);
        holder.tvName = (TextView)convertView.findViewById(R.id.item_name);
        return holder;
    }

    @Override
    public void bindValues(ViewHolder holder, int position) {
        CourseBean course = mDatas.get(position);
        holder.tvName.setText(course.getName());
        // Each row's background is set in both branches, so a recycled row doesn't keep an old
        // highlight.
        if (selectLanCode != null && selectLanCode.equals(course.getCode())) {
            holder.llItem.setBackgroundColor(ContextCompat.getColor(context , R.color.test_complete_background));
        } else {
            holder.llItem.setBackgroundColor(Color.WHITE);
        }
    }

    public String getSelectLanCode() {
        return selectLanCode;
    }

    public void setSelectLanCode(String selectLanCode) {
        this.selectLanCode = selectLanCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_native_all_language;
    }

    public static class ViewHolder extends BaseViewHolder {
        protected TextView tvName;
        private View llItem;
    }
}
