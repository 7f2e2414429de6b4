/*
 * Shows a vertical list of countries inside a CourseDetailActivity and opens a country detail
 * screen when a row is tapped. onAttach keeps the host cast to CourseDetailActivity. onCreateView
 * inflates the layout and wires the RecyclerView to an adapter that shares the datas list.
 * updateView later refills that list, or shows an error panel when the new list is not valid.
 * getScrollableView exposes the RecyclerView to the scrollable container that hosts this fragment.
 */
package com.evredor.fragments.Course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.activity.course.CountryDetailActivity;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.adapter.CountryItemAdapter;
import com.evredor.bean.CountryBean;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CountriesListFragment extends ScrollAbleFragment {
    private CourseDetailActivity activity;
    private CountryItemAdapter adapter;

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled; assigning a
     * new list would leave the adapter showing stale rows.
     */
    private List<CountryBean> datas = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayout errorLayout;
    private ImageView imgError;
    private TextView tvError;


    public static CountriesListFragment getInstance() {
        return new CountriesListFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        activity = (CourseDetailActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_countries_list, container, false);

        initView(view);
        return view;
    }

    private void initView(View view) {
        errorLayout = view.findViewById(R.id.error_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        imgError = view.findViewById(R.id.hintImg);
        tvError = view.findViewById(R.id.hintTv);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is off for the list; the enclosing container reaches it through
        // getScrollableView instead.
        recyclerView.setNestedScrollingEnabled(false);
        // The divider takes a 72 dp value converted to pixels for the screen density, plus a
        // colour from resources.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(activity, 72), 0, getResources().getColor(R.color.bgColor_alert_button_press)));
        adapter = new CountryItemAdapter(activity, datas, new CountryItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the shared datas list, which the adapter shows in the same
                // order.
                CountryBean data = datas.get(position);
                gotoCountryPage(data.getCode(), data.getName(), data.getFlag());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void gotoCountryPage(String countryCode, String countyName, String countryFlag) {
        if (activity == null) {
            return;
        }
        // A tap within 500 ms of the previous one is ignored, so a double tap opens only one
        // detail screen.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        Intent intent = new Intent(activity, CountryDetailActivity.class);
        // The country travels as three string extras under these keys.
        intent.putExtra("countryCode", countryCode);
        intent.putExtra("countryName", countyName);
        intent.putExtra("countryFlag", countryFlag);
        activity.startActivity(intent);
    }

    /**
     * Must run after onCreateView because it touches the views and adapter. For example, three
     * valid countries replace the old rows, and the error panel is hidden. A list that
     * CommonUtils.isListValid rejects hides the list and shows the logo with the disconnected
     * text. In that case the old rows stay in datas.
     */
    public void updateView(List<CountryBean> datas) {
        if (CommonUtils.isListValid(datas)) {
            this.datas.clear();
            this.datas.addAll(datas);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            imgError.setImageResource(R.drawable.img_talkmate_logo);
            tvError.setText(getString(R.string.net_disconnected));
        }

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
