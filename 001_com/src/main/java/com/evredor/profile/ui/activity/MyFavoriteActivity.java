/*
 * Lets the user pick hobbies from server categories shown in a three-column grid, then saves the
 * choice. initData reads the user's stored checked codes, a JSON list of uuids, and getContentData
 * requests the interest list for that user. preHandleData flattens each non-empty category into
 * one title row followed by its item rows, pre-checking items whose uuid was stored. The adapter
 * holds the checked set: taps toggle items, and the confirm button is enabled only while at least
 * one is checked. Confirm sends the checked set as JSON and, after the server accepts it, writes
 * the same JSON to the local user record and closes.
 */
package com.evredor.profile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.component.base.activity.BaseMultiStatusActivity;
import com.evredor.course.utils.GsonUtils;
import com.evredor.databinding.ActivityMyFavoriteBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.profile.model.FavoriteItem;
import com.evredor.profile.model.InterestCategory;
import com.evredor.profile.model.InterestItem;
import com.evredor.profile.model.InterestListWrapper;
import com.evredor.profile.ui.adapter.FavoriteListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;

import java.util.ArrayList;
import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

/**
 * 爱好页
 */
public class MyFavoriteActivity extends BaseMultiStatusActivity implements OnItemClickListener {

    private ActivityMyFavoriteBinding binding;

    private RecyclerView recyclerView;
    /**
     * Flat adapter data in display order, title rows and item rows mixed; CustomSpanSizeLookup
     * reads types from it by position, so its order must match what the adapter shows.
     */
    private List<FavoriteItem> list = new ArrayList<>();
    /**
     * Uuids checked when the page opened; used to pre-check items and to seed the adapter's
     * checked set.
     */
    private List<String> localCheckedList = new ArrayList<>();

    private FavoriteListAdapter adapter;

    private User user;
    /**
     * JSON of the checked codes built at confirm, kept so that saveFavoriteCodeList stores exactly
     * what was sent.
     */
    private String checkedCodeString;

    /**
     * 跳转到页面
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MyFavoriteActivity.class));
    }

    @Override
    public void doInit() {
        binding = ActivityMyFavoriteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initData runs before getData so that user and the local checked list are set before any
        // request or row building.
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        user = KuyuApplication.getUser_2();

        // The stored value is a JSON array of uuid strings; an empty or unusable result leaves
        // localCheckedList empty, so nothing starts checked.
        List<String> localCheckList = GsonUtils.jsonToList(String.class, user.getFavoriteCodeList());
        if (CommonUtils.isListValid(localCheckList)) {
            localCheckedList.addAll(localCheckList);
        }
    }

    private void initView() {
        multipleStatusContainer = binding.multipleStatusContainer;
        multipleStatusContainer.setOnRetryClickListener(view -> retry());

        binding.title.imgBack.setOnClickListener(view -> close());

        binding.title.tvRight.setVisibility(View.VISIBLE);
        binding.title.tvRight.setText(R.string.confirm);
        binding.title.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white));
        binding.title.tvRight.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_modify_nickname_confirm_bg_disabled));
        binding.title.tvRight.setOnClickListener(view -> preSubmit());
        // Confirm starts greyed and unclickable, even with stored selections; only
        // updateSubmitButtonState, reached by an item tap, can enable it.
        binding.title.tvRight.setClickable(false);
        binding.title.tvTitle.setText(R.string.my_profile_favorite);

        recyclerView = multipleStatusContainer.findViewById(R.id.recyclerView);
    }

    private void preSubmit() {
        // Taps within 500 ms of the previous one are ignored, so a double tap starts only one
        // submission.
        if (!ClickCheckUtils.isFastClick(500)) {
            checkedCodeString = GsonUtils.toJson(adapter.getCheckedCodeSet());
            submitInfo();
        }
    }

    private void close() {
        if (!ClickCheckUtils.isFastClick(500)) {
            finish();
        }
    }

    @Override
    public void getContentData() {
        ApiManager.getInterestList(user.getUserId(), new HttpCallback<InterestListWrapper>() {
            @Override
            public void onSuccess(InterestListWrapper response) {
                // A response arriving while the activity is finishing is dropped; a body with no
                // data shows the error state.
                if (!isFinishing()) {
                    if (response.getData() != null) {
                        preHandleData(response.getData());
                    } else {
                        showError();
                    }
                }
            }

            @Override
            public void onFailure() {
                showError();
            }
        });
    }

    /**
     * 处理数据
     *
     * @param response
     */
    private void preHandleData(InterestListWrapper response) {
        // Cleared first so a retry rebuilds the rows rather than appending a second copy.
        list.clear();
        List<InterestCategory> interestCategoryList = response.getLists();
        if (CommonUtils.isListValid(interestCategoryList)) {
            for (InterestCategory category : interestCategoryList) {
                // Categories with no items are skipped entirely, title included, so no empty
                // headers appear.
                if (CommonUtils.isListValid(category.getItemList())) {
                    addTitleItem(category);
                    addContentItem(category);
                }
            }
        }
        updateView();
    }

    /**
     * 添加标题项
     *
     * @param category
     */
    private void addTitleItem(InterestCategory category) {
        FavoriteItem favoriteItem = new FavoriteItem(FavoriteItem.TITLE);
        favoriteItem.setUuid(category.getTypeUUID());
        favoriteItem.setTitle(category.getTypeTitle());
        list.add(favoriteItem);
    }

    /**
     * 添加内容项
     *
     * @param category
     */
    private void addContentItem(InterestCategory category) {
        for (InterestItem itemData : category.getItemList()) {
            FavoriteItem contentItem = new FavoriteItem(FavoriteItem.ITEM);
            contentItem.setTitle(itemData.getTitle());
            contentItem.setUuid(itemData.getUuid());
            // Example: stored codes ["a","c"] and category items a, b, c give a and c checked, b
            // unchecked.
            contentItem.setChecked(localCheckedList.contains(itemData.getUuid()));
            list.add(contentItem);
        }
    }

    /**
     * 更新View
     */
    private void updateView() {
        if (!CommonUtils.isListValid(list)) {
            showEmpty();
        } else {
            showContent();
            // Three columns; CustomSpanSizeLookup gives title rows all 3 spans. Example: a
            // category with 4 items shows a header row, a row of 3 and a row of 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(gridLayoutManager);
            gridLayoutManager.setSpanSizeLookup(new CustomSpanSizeLookup());

            adapter = new FavoriteListAdapter(list);
            adapter.setOnItemClickListener(this);
            // The adapter's checked set starts from the stored uuids, so confirming without
            // changes would resend them.
            adapter.setCheckedCodeSet(localCheckedList);
            // Adds a 16dp gap between grid cells.
            recyclerView.addItemDecoration(getItemDecoration());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!ClickCheckUtils.isFastClick(500)) {
            // 选中/反选
            this.adapter.checkItem(position);
            // 更新提交按钮状态
            updateSubmitButtonState();
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButtonState() {
        // Enabled exactly while the adapter reports one or more checked items; unchecking the last
        // one disables confirm again.
        boolean isEnable = adapter.getCheckedSize() > 0;
        binding.title.tvRight.setBackgroundResource(isEnable ? R.drawable.shape_modify_nickname_confirm_bg : R.drawable.shape_modify_nickname_confirm_bg_disabled);
        binding.title.tvRight.setClickable(isEnable);
    }

    public class CustomSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int i) {
            // Any non-title row takes one of the three spans.
            if (list.get(i).getType() != FavoriteItem.TITLE) {
                return 1;
            } else {
                return 3;
            }
        }
    }

    /**
     * 提交信息
     */
    private void submitInfo() {
        showProgressDialog();
        // The current time in milliseconds is sent as a string along with the JSON codes.
        ApiManager.updateUserFavorite(user.getVerify(), user.getUserId(), checkedCodeString, String.valueOf(System.currentTimeMillis()), new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity response) {
                if (!isFinishing()) {
                    closeProgressDialog();
                    // The local record changes only after the server accepts, so a failed submit
                    // leaves the stored codes as they were and the user can try again.
                    saveFavoriteCodeList();
                    CustomToast.showBlackToast(getString(R.string.modification_success_tip));
                    finish();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()) {
                    closeProgressDialog();
                    CustomToast.showBlackToast(getString(R.string.modification_failure_tip));
                }
            }
        });
    }

    /**
     * 保存爱好数据,修改爱好uuid列表
     */
    private void saveFavoriteCodeList() {
        user.setFavoriteCodeList(checkedCodeString);
        user.save();
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    protected GridSpaceItemDecoration getItemDecoration() {
        return new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp16), false)
                .setNoShowSpace(0, 0);
    }
}
