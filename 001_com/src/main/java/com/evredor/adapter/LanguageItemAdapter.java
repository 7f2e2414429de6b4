/*
 * Lists CountriesInfoBean entries as rows showing a flag image and a name, and reports the tapped
 * row's view and position to a listener. LanguageListAdapter creates one of these for each area
 * row to fill that area's nested country list, with a listener that opens the country page.
 */
package com.evredor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.bean.languagemap.CountriesInfoBean;
import com.evredor.utils.ImageLoader;

import java.util.List;

public class LanguageItemAdapter extends RecyclerView.Adapter<LanguageItemAdapter.MyViewHolder> {

    private Context context;
    private List <CountriesInfoBean> data;
    private MyItemClickListener itemClickListener;

    /**
     * The list is held by reference, so the row count and contents always follow the caller's
     * list.
     */
    public LanguageItemAdapter(Context mcontext, List <CountriesInfoBean> mdata, MyItemClickListener listener) {
        this.context = mcontext;
        this.data = mdata;
        this.itemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_language_item, viewGroup, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(LanguageItemAdapter.MyViewHolder myViewHolder, int i) {
        CountriesInfoBean countriesInfoBean = data.get(i);
        // The flag value goes straight to the ImageLoader overload that takes no placeholder
        // drawables.
        ImageLoader.show(context, countriesInfoBean.getFlag(), myViewHolder.imgCountry, false);
        myViewHolder.tvCountry.setText(countriesInfoBean.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Declared as a non-static inner class so that onClick can reach the adapter's listener field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        public TextView  tvCountry;
        public ImageView imgCountry;

        public MyViewHolder(View view) {
            super(view);
            tvCountry = (TextView) view.findViewById(R.id.tv_country);
            imgCountry = (ImageView) view.findViewById(R.id.img_country);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If the listener is null, taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getPosition());
            }
        }


    }

    /**
     * The position refers to this adapter's data list, and callers use it to index that same list.
     */
    public static interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
