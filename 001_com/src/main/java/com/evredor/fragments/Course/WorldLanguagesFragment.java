package com.evredor.fragments.Course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.R;
import com.evredor.adapter.LanguageListAdapter;
import com.evredor.bean.languagemap.AreasInfoBean;
import com.evredor.bean.languagemap.MapsBean;
import com.evredor.fragments.ScrollAbleFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One continent page of the world languages map: its areas, each with its countries; a country
 * opens its detail page. The page scrolls inside the activity's scrollable layout.
 */
public class WorldLanguagesFragment extends ScrollAbleFragment {

    private MapsBean mapsBean;
    private RecyclerView recyclerView;

    /**
     * The map data is held in a field (it is not serializable), so a page rebuilt by the system
     * shows an empty list.
     */
    public static WorldLanguagesFragment getInstance(MapsBean mapsBean) {
        WorldLanguagesFragment fragment = new WorldLanguagesFragment();
        fragment.mapsBean = mapsBean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_world_language_map, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The outer scrollable layout drives the scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        // A missing map or area list shows an empty page.
        List<AreasInfoBean> areas = mapsBean != null && mapsBean.getAreasInfo() != null
                ? mapsBean.getAreasInfo() : new ArrayList<>();
        recyclerView.setAdapter(new LanguageListAdapter(getContext(), areas));
        return view;
    }

    /**
     * Returns null until onCreateView has run.
     */
    @Override
    public View getScrollableView() {
        return recyclerView;
    }
}
