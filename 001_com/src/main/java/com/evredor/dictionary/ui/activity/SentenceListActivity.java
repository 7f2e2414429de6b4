/*
 * Pages through example sentences for the word passed in the Intent. doInit sets the layout, reads
 * the extras and user, builds the views, shows the loading page and requests the first page at
 * offset 0. The offset field decides both what is requested and which UI a response updates: at 0
 * it drives the full-page status views, and after that the load-more footer. Each non-empty
 * response appends to the shared list and adopts the server's next offset. An empty response shows
 * the empty page, or marks no more data once the list has items.
 */
package com.evredor.dictionary.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.component.multiStatus.IMultipleStatusController;
import com.evredor.component.multiStatus.MultipleStatusContainer;
import com.evredor.dictionary.model.DictSentenceListData;
import com.evredor.dictionary.model.DictSentenceListWrapper;
import com.evredor.dictionary.model.SentenceItem;
import com.evredor.dictionary.ui.adapter.DictionaryExampleAdapter;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.toast.CustomToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SentenceListActivity extends BaseDictionaryActivity implements View.OnClickListener, OnLoadMoreListener, IMultipleStatusController{

    /**
     * Every request asks for this many sentences.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    private String courseCode;

    private String word;

    private User user;

    /**
     * Starts at 0 and is replaced by the offset the server returns, not incremented locally.
     */
    private int offset;

    private DictionaryExampleAdapter adapter;

    /**
     * Shared with the adapter, which renders it directly; updateView mutates it and then notifies.
     */
    private List<SentenceItem> list = new ArrayList<> ();

    private RefreshLayout refreshLayout;

    private MultipleStatusContainer multipleStatusContainer;

    private RecyclerView recyclerView;

    public static void newInstance(Context context, String courseCode, String word){
        Intent intent = new Intent(context, SentenceListActivity.class);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("word", word);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInit() {
        super.doInit();
        setContentView(R.layout.activity_sentence_list);
        initData();
        initView();
        showLoading();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, Color.WHITE);
        StatusBarUtil.setColorForSwipeBack(this, Color.WHITE, 0);
        StatusBarUtil.darkMode(this);
    }


    private void initData(){
        getIntentData();
        user = KuyuApplication.getUser_2();

    }

    private void getIntentData(){
        Intent intent = getIntent();
        courseCode = intent.getStringExtra("courseCode");
        word = intent.getStringExtra("word");
    }

    private void initView(){
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.example_sentence);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // Pull-to-refresh is off; the layout only loads more when scrolled to the end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        
        multipleStatusContainer = (MultipleStatusContainer) findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(view -> retry());

        LinearLayoutManager commentsLayoutManager = new LinearLayoutManager(this);
        adapter = new DictionaryExampleAdapter(list, this, this);
        // The adapter receives the searched word alongside the sentences.
        adapter.setContent(word);
        recyclerView.setLayoutManager(commentsLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * When offline this shows the no-network state and sends no request.
     */
    private void retry(){
        if(!checkNetworkAvailable()){
            return ;
        }
        showLoading();
        getData();
    }

    private boolean checkNetworkAvailable(){
        boolean networkAvailable = NetUtil.isNetworkOk(this);
        if(!networkAvailable){
            showNetworkError();
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    //获取数据
    private void getData(){
        // Sends the page size and current offset.
        ApiManager.getDictSentenceList(
                user.getDeviceid(), user.getUserId(), user.getVerify(), "ENG", "CHI", word, DEFAULT_PAGE_SIZE, offset,
                new HttpCallback<DictSentenceListWrapper>() {
                    @Override
                    public void onSuccess(DictSentenceListWrapper response) {
                        // Only the status change is guarded by isFinishing; updateView still runs
                        // for a non-null response.
                        if(!isFinishing()){
                            // Offset 0 means the first page, so the full-page status changes;
                            // later pages only close the load-more footer.
                            if(offset == 0){
                                showContent();
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                        }
                        if(response.getData() != null){
                            updateView(response.getData());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if(!isFinishing()){
                            // A first-page failure picks the error page or the no-network page
                            // from connectivity; later failures just stop the footer, and offset
                            // is unchanged so the next load-more repeats the same page.
                            if(offset == 0){
                                if(NetUtil.isNetworkOk(SentenceListActivity.this)){
                                    showError();
                                }else{
                                    showNetworkError();
                                }
                            }else{
                                refreshLayout.finishLoadMore();
                            }
                        }

                    }
                }
        );
    }



    /**
     * Example: the first response with 10 items and offset 10 fills the list and sets offset to
     * 10, so the next load-more requests from 10; a later empty page then sets no-more-data and
     * stops automatic loading.
     */
    private void updateView(DictSentenceListData data){
        // Clearing on offset 0 makes a retry after a failed first load start from an empty list.
        if(offset == 0){
            list.clear();
        }
        if(CommonUtils.isListValid(data.getContents())){
            list.addAll(data.getContents());
            adapter.notifyDataSetChanged();
            offset = data.getOffset();
        }else{
            // An empty first page with nothing listed shows the empty page rather than the
            // no-more-data footer.
            if(!CommonUtils.isListValid(list)){
                showEmpty();
            }else{
                refreshLayout.setNoMoreData(true);
            }
        }

    }



    /**
     * Taps within 500 ms of the previous one are ignored; only the back button is handled.
     */
    public void onClick(View view){
        if(ClickCheckUtils.isFastClick(500)){
            return ;
        }
        switch (view.getId()){
            case R.id.img_back: {
                finish();
                break;
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
    }

    @Override
    public void genLogJson() {

    }

    /**
     * Offline load-more closes the footer and toasts without requesting, leaving offset as it was.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if(NetUtil.isNetworkOk(this)){
            getData();
        }else{
            refreshLayout.finishLoadMore();
            CustomToast.showNetworkFailed(this);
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

    /**
     * Used by retry and by a failed first load; a repeat while offline toasts instead of reshowing
     * the page.
     */
    @Override
    public void showNetworkError() {
        // Status 4: the no-network page is already shown, so only toast
        if(multipleStatusContainer.getViewStatus() != 4){
            multipleStatusContainer.showNoNetwork();
        }else{
            CustomToast.showNetworkFailed(this);
        }
    }
}
