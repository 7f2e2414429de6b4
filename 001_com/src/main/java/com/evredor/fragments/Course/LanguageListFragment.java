/*
 * Shows a vertical list of languages and opens a course detail screen for the tapped one. The list
 * backing the adapter is the datas field, which is filled only by updateView. updateView moves
 * course-bearing languages to the front and redraws the list. The adapter exists only after
 * onCreateView, so updateView must be called after that.
 */
package com.evredor.fragments.Course;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.course.CourseDetailActivity;
import com.evredor.adapter.CountryLanguageAdapter;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;

import java.util.ArrayList;
import java.util.List;

public class LanguageListFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private CountryLanguageAdapter adapter;
    private List<CountryInfoWrapper.CountryInfoBean.LangsInfoBean> datas = new ArrayList<>();

    private User user;

    public static LanguageListFragment getInstance(){
        return new LanguageListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here but not read anywhere in this fragment.
        user = KuyuApplication.getUser_2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view){
        recyclerView = view.findViewById(R.id.recycler_view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new CountryLanguageAdapter(getLifecycleActivity(), datas,
                new CountryLanguageAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is looked up in datas, so datas must stay in step with what
                        // the adapter shows.
                        gotoCourseDetailPage(datas.get(position));
                    }
                });

        recyclerView.setAdapter(adapter);
    }

    private void gotoCourseDetailPage(CountryInfoWrapper.CountryInfoBean.LangsInfoBean langsInfoBean) {
        // Nothing happens when the fragment has no activity or when isFastClick(500) returns true.
        if (getLifecycleActivity() != null && !ClickCheckUtils.isFastClick(500)) {
            Intent intent = new Intent(getLifecycleActivity(), CourseDetailActivity.class);
            intent.putExtra("has_course", langsInfoBean.isHasCourse());
            intent.putExtra("lan_code", langsInfoBean.getLang_code());
            intent.putExtra("code", langsInfoBean.getCourseCode());
            intent.putExtra("lan_name", langsInfoBean.getName());
            startActivity(intent);
        }
    }

    public void updateView(List<CountryInfoWrapper.CountryInfoBean.LangsInfoBean> dataList){
        // languages with a course go to the front, keeping their order
        int moved = 0;
        // The loop scans from the end, and each hit is pulled to index 0, so hits found earlier
        // end up further back. For example, with [A, b, C] where the capitals have a course, C is
        // moved first, giving [C, A, b]. Then A is moved, giving [A, C, b]. The extra i++ cancels
        // the loop's i-- because removing the hit shifts the unchecked item into slot i. The bound
        // i >= moved skips items already moved.
        for(int i = dataList.size() - 1; i >= moved; i--){
            if(dataList.get(i).isHasCourse()){
                dataList.add(0, dataList.remove(i));
                moved++;
                i++;
            }
        }
        // The caller's list is reordered in place. Its items are then copied into datas rather
        // than assigning the list to the field, so the list the adapter and click listener use
        // stays the same object.
        datas.clear();
        datas.addAll(dataList);
        adapter.notifyDataSetChanged();
    }
}
