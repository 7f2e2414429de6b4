/*
 * Displays a country's cover image and eight label/value rows of country facts. onCreateView
 * inflates the layout and binds the image and the sixteen text views. updateView fills them from
 * the info part of a CountryInfoBean. Each label comes from a fixed string resource. Each value
 * falls back to the No_result text when its info string is null or empty, since TextUtils.isEmpty
 * treats both as empty.
 */
package com.evredor.fragments.Course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.bean.CountryInfoWrapper;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ImageLoader;

public class CountryDetailFragment extends BaseFragment {
    /**
     * Receives the cover URL passed to updateView, loaded only when country info is present.
     */
    private ImageView imgCover;

    /**
     * tvTypeN holds the label and tvContentN the value of row N; updateView fills the pairs in the
     * same order one to eight.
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
    private TextView tvType8;
    private TextView tvContent8;


    public static CountryDetailFragment getInstance() {
        return new CountryDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_detail, container, false);
        initView(view);
        return view;
    }

    /**
     * Every id must exist in fragment_country_detail, or the matching field is null and updateView
     * fails on it.
     */
    private void initView(View view) {
        imgCover = view.findViewById(R.id.img_cover);

        tvType1 = view.findViewById(R.id.tv_type1);
        tvType2 = view.findViewById(R.id.tv_type2);
        tvType3 = view.findViewById(R.id.tv_type3);
        tvType4 = view.findViewById(R.id.tv_type4);
        tvType5 = view.findViewById(R.id.tv_type5);
        tvType6 = view.findViewById(R.id.tv_type6);
        tvType7 = view.findViewById(R.id.tv_type7);
        tvType8 = view.findViewById(R.id.tv_type8);

        tvContent1 = view.findViewById(R.id.tv_content1);
        tvContent2 = view.findViewById(R.id.tv_content2);
        tvContent3 = view.findViewById(R.id.tv_content3);
        tvContent4 = view.findViewById(R.id.tv_content4);
        tvContent5 = view.findViewById(R.id.tv_content5);
        tvContent6 = view.findViewById(R.id.tv_content6);
        tvContent7 = view.findViewById(R.id.tv_content7);
        tvContent8 = view.findViewById(R.id.tv_content8);
    }

    /**
     * Call only after onCreateView. dataBean must be non-null, and so must each of the eight
     * sub-objects of info, since getInfo is called on them directly. When info is null nothing
     * changes, not even the cover image.
     */
    public void updateView(CountryInfoWrapper.CountryInfoBean dataBean, String coverUrl){
        CountryInfoWrapper.CountryInfoBean.InfoBean infoBean = dataBean.getInfo();
        if(infoBean != null){
            // The cover is loaded from coverUrl only in the branch where info is present.
            ImageLoader.show(getLifecycleActivity(), coverUrl, imgCover,false);

            // Fetched once and reused as the fallback for all eight rows. For example, an empty
            // population string shows No_result, while "1,000" is shown as given.
            String tvNoResult = getString(R.string.No_result);
            tvType1.setText(getString(R.string.country_name));
            // Each row repeats this pattern: a fixed label, then the field's info text or the
            // fallback.
            tvContent1.setText(TextUtils.isEmpty(infoBean.getOfficialName().getInfo()) ? tvNoResult : infoBean.getOfficialName().getInfo());

            tvType2.setText(getString(R.string.population));
            tvContent2.setText(TextUtils.isEmpty(infoBean.getPopulation().getInfo()) ? tvNoResult : infoBean.getPopulation().getInfo());

            tvType3.setText(getString(R.string.principallanguages));
            tvContent3.setText(TextUtils.isEmpty(infoBean.getPrincipalLanguages().getInfo()) ? tvNoResult : infoBean.getPrincipalLanguages().getInfo());

            tvType4.setText(getString(R.string.literacyrate));
            tvContent4.setText(TextUtils.isEmpty(infoBean.getLiteracyRate().getInfo()) ? tvNoResult : infoBean.getLiteracyRate().getInfo());


            tvType5.setText(getString(R.string.immigrantlanguages));
            tvContent5.setText(TextUtils.isEmpty(infoBean.getImmigrantLanguages().getInfo()) ? tvNoResult : infoBean.getImmigrantLanguages().getInfo());

            tvType6.setText(getString(R.string.general_references));
            tvContent6.setText(TextUtils.isEmpty(infoBean.getGeneralReferences().getInfo()) ? tvNoResult : infoBean.getGeneralReferences().getInfo());

            tvType7.setText(getString(R.string.deaf_population));
            tvContent7.setText(TextUtils.isEmpty(infoBean.getDeafPopulation().getInfo()) ? tvNoResult : infoBean.getDeafPopulation().getInfo());

            tvType8.setText(getString(R.string.languagecounts));
            tvContent8.setText(TextUtils.isEmpty(infoBean.getLanguageCounts().getInfo()) ? tvNoResult : infoBean.getLanguageCounts().getInfo());
        }
    }

}
