/*
 * Shows seven label/value rows describing a language inside a scroll view, and exposes that scroll
 * view to the hosting scrollable container. onCreateView inflates layout_course_detail and binds
 * the views. updateView fills the rows from a LangInfoBean, using the No_result text for any null
 * or empty value. When no bean is given, it reveals the tip layout instead.
 */
package com.evredor.fragments.Course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.LanguageCourseWrapper;
import com.evredor.fragments.ScrollAbleFragment;

public class CourseDetailFragment extends ScrollAbleFragment {

    /**
     * Made visible only when updateView receives a null bean.
     */
    private View layoutTip;

    /**
     * tvTypeN is the label and tvContentN the value of row N, filled in order one to seven.
     */
    private TextView tvType1;
    private TextView tvContent1;
    private TextView tvType2;
    private TextView tvContent2;
    private TextView tvType3;
    private TextView tvContent3;
    private TextView tvType4;
    private TextView tvContent4;
    private TextView tvType5;
    private TextView tvContent5;
    private TextView tvType6;
    private TextView tvContent6;
    private TextView tvType7;
    private TextView tvContent7;
    private ScrollView scrollView;


    public static CourseDetailFragment getInstance() {
        return new CourseDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_course_detail, container, false);

        initView(v);
        return v;
    }

    private void initView(View v) {
        tvType1 = v.findViewById(R.id.tv_type1);
        tvType2 = v.findViewById(R.id.tv_type2);
        tvType3 = v.findViewById(R.id.tv_type3);
        tvType4 = v.findViewById(R.id.tv_type4);
        tvType5 = v.findViewById(R.id.tv_type5);
        tvType6 = v.findViewById(R.id.tv_type6);
        tvType7 = v.findViewById(R.id.tv_type7);


        tvContent1 = v.findViewById(R.id.tv_content1);
        tvContent2 = v.findViewById(R.id.tv_content2);
        tvContent3 = v.findViewById(R.id.tv_content3);
        tvContent4 = v.findViewById(R.id.tv_content4);
        tvContent5 = v.findViewById(R.id.tv_content5);
        tvContent6 = v.findViewById(R.id.tv_content6);
        tvContent7 = v.findViewById(R.id.tv_content7);
        scrollView = v.findViewById(R.id.scroll_sl);
        // Tip shown in place of the rows when there is no language data.
        layoutTip = v.findViewById(R.id.tip_layout);
    }

    /**
     * Call after onCreateView. Each of the seven sub-objects of a non-null bean must itself be
     * non-null. Each branch only makes its own view visible and leaves the other view as it was.
     */
    public void updateView(LanguageCourseWrapper.LangInfoBean dataBean) {
        if (dataBean != null) {
            // Looked up once and shared as the empty-value fallback by all seven rows.
            String tvNoResult = getString(R.string.No_result);
            scrollView.setVisibility(View.VISIBLE);

            tvType1.setText(getString(R.string.alternate_names));
            tvContent1.setText(TextUtils.isEmpty(dataBean.getAlternateNames().getInfo()) ? tvNoResult : dataBean.getAlternateNames().getInfo());

            tvType2.setText(getString(R.string.language_codes));
            // The ISO_639_3 field feeds the language-codes row.
            tvContent2.setText(TextUtils.isEmpty(dataBean.getISO_639_3().getInfo()) ? tvNoResult : dataBean.getISO_639_3().getInfo());

            tvType3.setText(getString(R.string.population));
            tvContent3.setText(TextUtils.isEmpty(dataBean.getPopulation().getInfo()) ? tvNoResult : dataBean.getPopulation().getInfo());

            tvType4.setText(getString(R.string.language_location));
            tvContent4.setText(TextUtils.isEmpty(dataBean.getLocation().getInfo()) ? tvNoResult : dataBean.getLocation().getInfo());

            tvType5.setText(getString(R.string.language_dialects));
            tvContent5.setText(TextUtils.isEmpty(dataBean.getDialects().getInfo()) ? tvNoResult : dataBean.getDialects().getInfo());

            tvType6.setText(getString(R.string.language_use));
            tvContent6.setText(TextUtils.isEmpty(dataBean.getLanguageUse().getInfo()) ? tvNoResult : dataBean.getLanguageUse().getInfo());

            tvType7.setText(getString(R.string.language_develop));
            tvContent7.setText(TextUtils.isEmpty(dataBean.getLanguageDevelopment().getInfo()) ? tvNoResult : dataBean.getLanguageDevelopment().getInfo());
        } else {
            layoutTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View getScrollableView() {
        // Null before onCreateView binds it.
        return scrollView;
    }
}
