/*
 * Binds registration language entries into rows of a letter-indexed sorted list view, showing each
 * language's name and flag image. The sidebar base adapter inflates the row layout, asks
 * getViewHolder for the row's views and calls bindValues for each position. The only extra state,
 * the selected language code, decides each row's text color.
 */
package com.evredor.activity.register.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.User.RegisterLanguage;
import com.evredor.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.zhouzhuo.zzletterssidebar.adapter.BaseSortListViewAdapter;
import me.zhouzhuo.zzletterssidebar.viewholder.BaseViewHolder;

/**
 * 介绍：选择语言Adapter
 */
public class RegisterLanguageAdapter extends BaseSortListViewAdapter<RegisterLanguage, RegisterLanguageAdapter.ViewHolder> {

    private Context context;

    //选中的语言code
    private String selectLanCode = "";

    public RegisterLanguageAdapter(Context context, List<RegisterLanguage> datas) {
        super(context, datas);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_select_language_item;
    }

    @Override
    public ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tvName = (TextView) convertView.findViewById(R.id.item_name);
        viewHolder.imgCountry = (CircleImageView) convertView.findViewById(R.id.img_icon);
        return viewHolder;
    }

    @Override
    public void bindValues(ViewHolder viewHolder, int position) {
        RegisterLanguage bean = mDatas.get(position);
        viewHolder.tvName.setText(bean.getLanguageName());
        ImageLoader.show(context, bean.getFlag(), viewHolder.imgCountry, false);

        //被选中的颜色
        if(selectLanCode != null && selectLanCode.equals(bean.getLan_code())){
            // Blue only when the row's lan_code equals the selected code; a null selected code
            // matches nothing, so every row falls back to gray.
            viewHolder.tvName.setTextColor(Color.parseColor("#34a0e1"));
        } else {
            viewHolder.tvName.setTextColor(Color.parseColor("#666666"));
        }
    }

    public static class ViewHolder extends BaseViewHolder {
        protected TextView tvName;
        protected CircleImageView imgCountry;
    }

    public String getSelectLanCode() {
        return selectLanCode;
    }

    /**
     * Changing the code only recolors rows bound after the change; rows already on screen keep
     * their old color until the list rebinds them.
     */
    public void setSelectLanCode(String selectLanCode) {
        this.selectLanCode = selectLanCode;
    }
}
