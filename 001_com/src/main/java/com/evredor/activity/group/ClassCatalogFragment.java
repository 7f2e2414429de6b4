/*
 * Shows a class's lesson catalog as an expandable list with one group per catalog entry, each
 * holding seven dated rows. The group id arrives through the arguments Bundle. onCreateView binds
 * an adapter to the shared mDatas list. Later, an outside caller passes catalog entries and a date
 * range to updateView. generateCatalog then rebuilds mDatas from each entry's lesson code and the
 * days in that range, notifies the adapter and expands the groups. updateView needs the view to
 * exist first, because generateCatalog uses adapter and lvCatalog.
 */
package com.evredor.activity.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.Catalog;
import com.evredor.Rest.Model.group.CatalogDetail;
import com.evredor.Rest.Model.group.CatalogWrapper;
import com.evredor.adapter.CourseCatalogAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassCatalogFragment extends BaseFragment{

    private User user;
    private KuyuApplication app;
    private List<Catalog> catalog = new ArrayList<Catalog>();

    private CourseCatalogAdapter adapter;
    private ExpandableListView lvCatalog;
    private List<CatalogWrapper> mDatas = new ArrayList<CatalogWrapper>();

    private String groupId;
    private String lanCode;

    /**
     * The id is stored under "groupId", the same key onCreate reads back, so both strings must
     * stay in step.
     */
    public static ClassCatalogFragment  newInstance(String  info){
        Bundle bundle=new Bundle();
        ClassCatalogFragment fragment=new ClassCatalogFragment();
        bundle.putString("groupId",info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId=getArguments().getString("groupId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_detail, null);
        initData();
        initView(view);
        return view;
    }

    private void initView(View view){

        lvCatalog = (ExpandableListView)view.findViewById(R.id.lv_catalog);

        adapter = new CourseCatalogAdapter(getActivity(), mDatas);
        lvCatalog.setAdapter(adapter);

        // At creation mDatas is usually still empty, so this loop expands nothing; generateCatalog
        // expands the groups again once data is filled in.
        int count = lvCatalog.getCount();
        for (int i = 0; i < count; i++) {
            lvCatalog.expandGroup(i);
        }
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();
    }

    /**
     * lanCode is stored even when catalogs is null or empty; in that case the previous catalog and
     * list are left as they were.
     */
    public void updateView(List<Catalog> catalogs ,String startDate ,String endDate ,String lanCode){

        this.lanCode = lanCode;

        if (catalogs == null || catalogs.size() <= 0){
            return;
        }

        catalog.clear();
        catalog.addAll(catalogs);

        generateCatalog(catalog ,startDate ,endDate);
    }

    private void generateCatalog(List<Catalog> catalogs ,String startDate ,String endDate){



        // Each catalog entry consumes seven consecutive days: entry i reads indices i*7 to i*7+6.
        // With two entries, indices 0 to 13 are read, so the range must yield at least 14 days or
        // get throws.
        List<String> dayOfNum = DateUtils.getDayBetween(startDate ,endDate);
        int count = catalog.size();

        mDatas.clear();
        for(int i = 0; i < count ; i++){

            Catalog catalog = catalogs.get(i);
            String code = catalog.getLesson_code();

            // The code must split on "-" into at least four parts. The third part needs at least
            // six characters, and its character at index 5 becomes the level. The fourth part
            // needs at least five characters, and its character at index 4 becomes the unit.
            String[] str = code.split("-");
            CatalogWrapper catalogData = new CatalogWrapper();
            catalogData.setSection("");

            List<CatalogDetail> details = new ArrayList<CatalogDetail>();
            String name = "";
            // Rows j = 0 to 5 are named lessons 1 to 6, and row j = 6 is the unit test.
            for( int j = 0; j < 7; j++){
                CatalogDetail detail = new CatalogDetail();
                detail.setDate(dayOfNum.get(i*7+j));
                if (j == 6){
                    name = generateTestName(str[2].charAt(5) ,str[3].charAt(4));
                }else {
                    name = generateTextName(str[2].charAt(5) ,str[3].charAt(4) ,j+1);
                }
                detail.setTextDetail(name);

                details.add(detail);
            }
            catalogData.setDetails(details);

            mDatas.add(catalogData);
        }

        // The groups are expanded after the adapter is notified, so each entry's days show without
        // a tap.
        adapter.notifyDataSetChanged();

        int groupCount = lvCatalog.getCount();
        for (int i = 0; i < groupCount; i++) {
            lvCatalog.expandGroup(i);
        }
    }

    /**
     * For example, level '2', unit '3' and lesson 4 give "Level 2.Unit 3.Lesson 4".
     */
    private String generateTextName(char level ,char unit ,int lesson){
        StringBuilder sb = new StringBuilder();
        sb.append("Level").append(" ").append(level)
                .append(".").append("Unit").append(" ").append(unit)
                .append(".").append("Lesson").append(" ").append(lesson);

        return sb.toString();
    }

    /**
     * With the same inputs as generateTextName, this ends in ".Test" instead of a lesson number,
     * for example "Level 2.Unit 3.Test".
     */
    private String generateTestName(char level ,char unit){
        StringBuilder sb = new StringBuilder();
        sb.append("Level").append(" ").append(level)
                .append(".").append("Unit").append(" ").append(unit)
                .append(".").append("Test");

        return sb.toString();
    }
}
