/*
 * Fills the rows of a letter-indexed list of languages with each language's localized name and
 * flag image, and colors the row whose code matches selectLanCode differently from the rest.
 * getLayoutId names the row layout, getViewHolder looks up the two views once per row view, and
 * bindValues reads the item at each position from the base class's mDatas.
 */
package com.evredor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.User.LanguageBean;
import com.evredor.utils.ImageLoader;
import com.evredor.view.RoundAngleImageView;

import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortListViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseViewHolder;

/**
 * 世界语言适配器
 */
public class LanguageLetterAdapter extends BaseSortListViewAdapter<LanguageBean, LanguageLetterAdapter.ViewHolder> {
    private Context context;
    private String selectLanCode = "";

    public LanguageLetterAdapter(Context context, List<LanguageBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.tvName = convertView.findViewById(R.id.item_name);
        holder.imgCountry = convertView.findViewById(R.id.img_icon);
        return holder;
    }

    @Override
    public void bindValues(ViewHolder viewHolder, int position) {
        LanguageBean lan = mDatas.get(position);
        viewHolder.tvName.setText(lan.getName().getSysLanged());
        ImageLoader.show(context, lan.getFlag(), viewHolder.imgCountry, false);
        // The null check keeps equals from being called on a null code. The matching row gets the
        // first color and every other row gets the second.
        if (selectLanCode != null && selectLanCode.equals(lan.getLan_code())) {
            viewHolder.tvName.setTextColor(Color.parseColor("#34a0e1"));
        } else {
            viewHolder.tvName.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_world_language;
    }

    public static class ViewHolder extends BaseViewHolder {
        protected TextView tvName;
        protected RoundAngleImageView imgCountry;
    }
}
