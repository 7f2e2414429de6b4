/*
 * Turns the UserInfo passed in the arguments into a flat list of typed UserInfoItem rows and shows
 * them in a wrapping Flexbox grid. processData clears the list and appends an introduction
 * section, then an interests section, then a favourite-country section, each only when its source
 * data exists. If nothing was added, a single empty-state row is added. The list is then attached
 * to a newly built layout manager and adapter. For example, a description plus two interests and
 * no countries gives items of types 1, 2, 3, 5, 5.
 */
package com.evredor.profile.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.evredor.R;
import com.evredor.bean.login.UserInfo;
import com.evredor.databinding.FragmentUserInfoBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.profile.model.UserInfoItem;
import com.evredor.profile.ui.activity.UserHomeDetailActivity;
import com.evredor.profile.ui.adapter.UserInfoAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInfoFragment extends BaseFragment {
    /**
     * Cast in onAttach, so this fragment can only be hosted by UserHomeDetailActivity.
     */
    private UserHomeDetailActivity activity;
    private FragmentUserInfoBinding binding;
    private UserInfoAdapter adapter;

    /**
     * Read from the "data" argument in onCreate; stays null if no arguments were set, and every
     * add method dereferences it.
     */
    private UserInfo info;

    private List<UserInfoItem> dataList = new ArrayList<>();

    public static UserInfoFragment newInstance(UserInfo data) {
        UserInfoFragment fragment = new UserInfoFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable under "data", the key onCreate reads back.
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (UserHomeDetailActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (UserInfo) bundle.getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentUserInfoBinding.inflate(getLayoutInflater(), container, false);
        // Runs only after binding is set, because updateView writes to binding.recyclerView.
        processData();
        return binding.getRoot();
    }

    /**
     * Each call clears dataList and rebuilds all the sections.
     */
    public void processData() {
        dataList.clear();
        addIntroduction();
        // The order of these calls sets the on-screen order of the sections.
        addFavorite();
        addFavoriteCountry();
        checkIfAddEmptyItem();
        updateView();
    }

    private void addIntroduction() {
        if (!TextUtils.isEmpty(info.getDescription())) {
            // Type 1 is the introduction title and type 2 the description text itself.
            UserInfoItem titleItem = new UserInfoItem(1);
            titleItem.setContent(getString(R.string.user_profile_introduction));
            dataList.add(titleItem);

            UserInfoItem item = new UserInfoItem(2);
            item.setContent(info.getDescription());
            dataList.add(item);
        }
    }

    private void addFavorite() {
        if (CommonUtils.isListValid(info.getInterest())) {
            UserInfoItem titleItem = new UserInfoItem(3);
            titleItem.setContent(getString(R.string.user_profile_favorite));
            dataList.add(titleItem);

            for (String interest : info.getInterest()) {
                // Interest entries use type 5, the same type as country entries, so both render
                // the same way under different titles.
                UserInfoItem item = new UserInfoItem(5);
                item.setContent(interest);
                dataList.add(item);
            }
        }
    }

    private void addFavoriteCountry() {
        if (CommonUtils.isListValid(info.getCountryList())) {
            // Type 4 marks the country title, while the country entries share type 5 with
            // interests.
            UserInfoItem titleItem = new UserInfoItem(4);
            titleItem.setContent(getString(R.string.my_profile_favorite_country));
            dataList.add(titleItem);

            for (String country : info.getCountryList()) {
                UserInfoItem item = new UserInfoItem(5);
                item.setContent(country);
                dataList.add(item);
            }
        }
    }

    private void checkIfAddEmptyItem() {
        // Runs after all sections, so the type 6 placeholder appears only when none of the three
        // sections added anything.
        if (!CommonUtils.isListValid(dataList)) {
            addEmptyItem();
        }
    }

    private void addEmptyItem() {
        UserInfoItem item = new UserInfoItem(6);
        dataList.add(item);
    }

    private void updateView() {
        // A new manager and adapter are built on each call, so calling processData again replaces
        // the old ones rather than refreshing them. Rows wrap left to right, which lets short type
        // 5 entries flow side by side.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.FLEX_START);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new UserInfoAdapter(dataList);
        binding.recyclerView.setAdapter(adapter);
    }
}
