/*
 * Loads the practice topics for one part and topic filter and shows them in a RecyclerView inside
 * a MultipleStatusContainer, which switches between loading, content, empty, error and no-network
 * views. The host must be a TopicListActivity: onAttach stores it, initData uses its resources,
 * and item clicks call back into it with the chosen topic id. onCreateView builds the views, shows
 * loading and starts one request, and the callbacks then pick the container state. The retry
 * button repeats the loading and the request when the network is available.
 */
package com.evredor.ielts.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.ielts.model.TopicItem;
import com.evredor.ielts.model.TopicListBean;
import com.evredor.ielts.ui.activity.TopicListActivity;
import com.evredor.ielts.ui.adapter.TopicListAdapter;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.view.toast.CustomToast;

import java.util.List;

public class TopicListFragment extends BaseFragment implements OnItemClickListener, IMultipleStatusController {

    private TopicListActivity activity;
    private RecyclerView rvList;
    private TopicListAdapter adapter;

    private String topic;
    private int partIndex;
    private MultipleStatusContainer multipleStatusContainer;

    public static TopicListFragment newInstance(String topic, int partIndex) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("topic", topic);
        bundle.putInt("partIndex", partIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host activity this cast throws ClassCastException. onAttach runs before
        // onCreate, so this field is set before initData reads resources from it.
        activity = (TopicListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_list, container, false);
        initView(view);
        showLoading();
        getData();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topic = bundle.getString("topic");
            // When the topic equals the localized "all" title, an empty topic string is sent in
            // the request instead of that title.
            if (topic.equals(activity.getResources().getString(R.string.topic_title_all))) {
                topic = "";
            }
            partIndex = bundle.getInt("partIndex");
        }
    }

    private void initView(View view) {
        multipleStatusContainer = view.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> retry());

        rvList = view.findViewById(R.id.rv_recycler);
        rvList.setLayoutManager(new LinearLayoutManager(activity));

        adapter = new TopicListAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void getData() {
        ApiManager.getPracticeTopicList(partIndex, topic, 1, 500, new HttpCallback<TopicListBean>() {
            @Override
            public void onSuccess(TopicListBean topicListBean) {
                // Each callback returns early if the activity is gone or finishing or the fragment
                // is no longer added, so a response arriving after the screen closes does not
                // update its views.
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // The content view is shown before the data is checked; a null data object leaves
                // the content view shown with the adapter unchanged.
                showContent();
                TopicListBean data = topicListBean.getData();
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFailure() {
                if (activity == null || activity.isFinishing() || !isAdded()) {
                    return;
                }
                // A failure while the network works shows the generic error view; without a
                // network it shows the no-network view and a toast.
                if (NetUtil.isNetworkOk(activity)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void updateView(TopicListBean data) {
        List<TopicItem> list = data.getList();
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        } else {
            showEmpty();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Clicks flagged by ClickCheckUtils.isFastClick(500) are dropped, and the position is
        // checked before the item is cast to TopicItem.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        List<?> list = adapter.getData();
        if (CommonUtils.isListPositionValid(list, position)) {
            TopicItem item = (TopicItem) list.get(position);
            activity.intentToPracticePage(item.getTopicId());
        }
    }

    private void retry(){
        // Does nothing when isNetworkAvailable returns false, leaving the current status view in
        // place.
        if (isNetworkAvailable()) {
            showLoading();
            getData();
        }
    }

    @Override
    public void showLoading() {
        multipleStatusContainer.showLoading();
    }

    @Override
    public void showError() {
        multipleStatusContainer.showError();
    }

    @Override
    public void showContent() {
        multipleStatusContainer.showContent();
    }

    @Override
    public void showEmpty() {
        multipleStatusContainer.showEmpty();
    }

    @Override
    public void showNetworkError() {
        // The container switches to the no-network view only when it is not already showing it,
        // but the toast appears on every call.
        if (multipleStatusContainer.getViewStatus() != MultipleStatusContainer.STATUS_NO_NETWORK) {
            multipleStatusContainer.showNoNetwork();
        }
        CustomToast.showNetworkFailed(activity);
    }

}
