/*
 * Shows country search results as rows in layout_language_with_line, each with a flag image and a
 * country name. A tap reports the row view and its adapter position to the listener. Binding
 * matches LanguageItemAdapter, except for the row layout and the position call used on click.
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

public class SearchCountryAdapter extends RecyclerView.Adapter<SearchCountryAdapter.MyViewHolder> {

    private Context context;
    private List<CountriesInfoBean> data;
    private MyItemClickListener itemClickListener;

    /**
     * The list is held by reference, so after its contents change for a new search, the caller
     * must notify the adapter before RecyclerView reads the count again.
     */
    public SearchCountryAdapter(Context mcontext, List <CountriesInfoBean> mdata,
                                MyItemClickListener listener) {
        this.context = mcontext;
        this.data = mdata;
        this.itemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_language_with_line,
                viewGroup, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SearchCountryAdapter.MyViewHolder myViewHolder, int i) {
        CountriesInfoBean countriesInfoBean = data.get(i);
        // The flag value goes to the ImageLoader overload that takes no placeholder drawables, and
        // a name is set on every bind so recycled rows are overwritten.
        ImageLoader.show(context, countriesInfoBean.getFlag(), myViewHolder.imgCountry, false);
        myViewHolder.tvCountry.setText(countriesInfoBean.getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View
            .OnClickListener {

        public TextView tvCountry;
        public ImageView imgCountry;

        public MyViewHolder(View view) {
            super(view);
            tvCountry = (TextView) view.findViewById(R.id.tv_country);
            imgCountry = (ImageView) view.findViewById(R.id.img_country);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // getAdapterPosition accounts for adapter changes that are not yet laid out, so it
                // indexes the current data list; while a row is being removed it can be
                // RecyclerView.NO_POSITION (-1).
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Tap callback for a search result row, giving the clicked view and its position in the result
     * list.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
