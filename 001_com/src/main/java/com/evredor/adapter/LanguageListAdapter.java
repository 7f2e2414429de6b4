/*
 * Shows language-map areas, where each row has a localized area title and a nested vertical list
 * of that area's countries. Binding a row builds a fresh layout manager and LanguageItemAdapter
 * for its inner RecyclerView. A country tap goes to gotoCountryPage, which starts
 * CountryDetailActivity with the country's code, name and flag unless isFastClick flags the tap as
 * too quick.
 */
package com.evredor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.course.CountryDetailActivity;
import com.evredor.bean.languagemap.AreasInfoBean;
import com.evredor.bean.languagemap.CountriesInfoBean;
import com.evredor.utils.ClickCheckUtils;

import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.MyViewHolder> {

    private Context mcontext;
    private List<AreasInfoBean> data;

    public LanguageListAdapter(Context mcontext, List<AreasInfoBean> mdata) {
        this.mcontext = mcontext;
        this.data = mdata;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(mcontext).inflate(R.layout.language_list_item, viewGroup, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(LanguageListAdapter.MyViewHolder myViewHolder, int i) {
        AreasInfoBean areasInfoBean = data.get(i);
        // 按名称查找本地化的区域名称，找不到时直接显示原名称
        try {
            // Turns the area name into a resource name by replacing spaces and hyphens with
            // underscores, so "North America" becomes "North_America", then looks up a string
            // resource by that name in this package.
            String name = areasInfoBean.getName().replace(" ", "_").replace("-", "_");
            // getIdentifier returns 0 when no such string exists, and getString(0) then throws, so
            // the catch shows the raw name instead. Any other exception thrown here, such as one
            // from a null name, ends up in the same fallback.
            int resId = mcontext.getResources().getIdentifier(name,"string", mcontext.getPackageName());
            myViewHolder.tvType.setText(mcontext.getString(resId));
        }catch (Exception e){
            myViewHolder.tvType.setText(areasInfoBean.getName());
        }

        //设置子recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mcontext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        myViewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        // The listener captures this area's list, so the position from the inner adapter indexes
        // the same list it displays.
        List<CountriesInfoBean> list = areasInfoBean.getCountriesInfo();
        LanguageItemAdapter itemAdapter = new LanguageItemAdapter(mcontext, list, new LanguageItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                CountriesInfoBean countriesInfoBean = list.get(postion);
                gotoCountryPage(countriesInfoBean.getCode(),countriesInfoBean.getName(),countriesInfoBean.getFlag());
            }
        });
        myViewHolder.recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView     tvType;
        public RecyclerView recyclerView;

        public MyViewHolder(View view) {
            super(view);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            recyclerView = view.findViewById(R.id.recycler_view);
        }
    }

    /**
     * Skips the launch when ClickCheckUtils.isFastClick(500) reports a repeated tap, which keeps
     * quick double taps from opening the page twice. The extra keys are the names
     * CountryDetailActivity must read.
     */
    private void gotoCountryPage(String countryCode,String countryName,String countryFlag){
        if( !ClickCheckUtils.isFastClick(500)){
            Intent intent = new Intent(mcontext, CountryDetailActivity.class);
            intent.putExtra("countryCode",countryCode);
            intent.putExtra("countryName",countryName);
            intent.putExtra("countryFlag",countryFlag);
            mcontext.startActivity(intent);
        }
    }
}
