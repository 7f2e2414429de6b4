/*
 * Shows a user's profile details on the home page: talkmate id, languages, follow and follower
 * counts, country and sex. The hosting UserHomePageActivity pushes data in through updateData,
 * which does nothing until onViewCreated has set its flag. getScrollableView hands the inner
 * ScrollView to the ScrollAbleFragment container.
 */
package com.evredor.fragments.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evredor.R;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.feed.PartnerDetail;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.utils.StringUtil;

import java.util.List;

/**
 * 个人主页 -- 用户信息
 * */
public class HomePageInfosFragment extends ScrollAbleFragment {

    private UserHomePageActivity mActivity;
    private ScrollView scrollView;
    private TextView tvTalkmateID, tvLanguage, tvFollow, tvFans, tvCountry, tvSex;
    private boolean isViewCreated = false;

    public static HomePageInfosFragment newInstance(String param1) {
        HomePageInfosFragment fragment = new HomePageInfosFragment();
        return fragment;
    }

    public HomePageInfosFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        mActivity = (UserHomePageActivity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage_user_info, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        scrollView = (ScrollView) view.findViewById(R.id.scroll_sl);
        tvTalkmateID = (TextView) view.findViewById(R.id.tv_talkmate_id);
        tvLanguage = (TextView) view.findViewById(R.id.tv_language);
        tvFollow = (TextView) view.findViewById(R.id.tv_follow);
        tvFans = (TextView) view.findViewById(R.id.tv_fans);
        tvCountry = (TextView) view.findViewById(R.id.tv_country);
        tvSex = (TextView) view.findViewById(R.id.tv_sex);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has found every TextView, so updateData can use them from here
        // on.
        isViewCreated = true;
    }

    public void updateData(PartnerDetail partnerDetail, String sex) {
        // Calls made before the view exists are dropped, not queued, so the caller has to call
        // again once the view is up.
        if (isViewCreated) {
            tvTalkmateID.setText(partnerDetail.getTalkmate_id());
            tvLanguage.setText(getLanguages(partnerDetail.getLanguage_skill()));
            // Adding an empty string turns the count into text; if the count is an int, this keeps
            // setText from reading it as a string resource id.
            tvFollow.setText("" + partnerDetail.getFollow_num());
            tvFans.setText("" + partnerDetail.getBe_followed_num());
            tvCountry.setText(partnerDetail.getCountry_name());
            tvSex.setText(sex);
        }
    }

    /**
     * Joins the language codes with commas. Each code is looked up with StringUtil.getLanguage:
     * when that returns R.string.empty the raw code is kept, and otherwise the localized string is
     * used. For example, a list of one mapped code A and one unknown code B gives "<A's text>,B".
     * An empty list gives "".
     */
    private String getLanguages(List<String> languages) {
        if (languages.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String language : languages) {
                String mLanguage;
                if (R.string.empty == StringUtil.getLanguage(language)) {
                    mLanguage = language;
                } else {
                    mLanguage = getString(StringUtil.getLanguage(language));
                }
                sb.append(mLanguage).append(",");
            }
            // Removes the trailing comma; the list is non-empty here, so there is at least one
            // comma to remove.
            sb.deleteCharAt(sb.length()-1);
            return sb.toString();
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View getScrollableView() {
        return scrollView;
    }
}
