/*
 * Shows, for one group, a header holding recent comments above a list of "more classes" and
 * "recommended" class sections, all loaded by a single request. The comment ListView sits inside a
 * header view added to lvClass. When data arrives, updateView fills both adapters, toggles the
 * no-comment and see-more rows, and fixes lvClass's height from its measured items. The see-more
 * row opens ClassCommentActivity for the same group. The join button id leads to joinGroup, which
 * on success opens StudyActivity and posts ClassRefreshEvent. onAttach casts the host to
 * ClassDetailActivity, so the fragment must be hosted there.
 */
package com.evredor.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.ClassCenterWrapper;
import com.evredor.Rest.Model.User.ClassCourseRelatedWrapper;
import com.evredor.Rest.Model.User.Comment;
import com.evredor.Rest.Model.User.GeneralResult;
import com.evredor.Rest.RestClient;
import com.evredor.activity.StudyActivity;
import com.evredor.adapter.CommentFullAdapter;
import com.evredor.adapter.RecommandClassAdapter;
import com.evredor.bean.event.ClassRefreshEvent;
import com.evredor.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ClassCommentFragment extends BaseFragment implements View.OnClickListener{

    private User user;
    private KuyuApplication app;
    public static final String TAG = "ClassCommentLogTag";

    private LinearLayout llMoreComment;
    private LinearLayout llNoComment;
    private ListView lvComment;
    private ListView lvClass;
    private View commentFooterView;

    private List<Comment> comments = new ArrayList<Comment>();
    private List<ClassCenterWrapper> classes = new ArrayList<ClassCenterWrapper>();
    private CommentFullAdapter commentAdapter;
    private RecommandClassAdapter classAdapter;

    private String groupId;
    private ClassDetailActivity mActivity;

    public static ClassCommentFragment  newInstance(String  info){
        Bundle bundle=new Bundle();
        ClassCommentFragment fragment=new ClassCommentFragment();
        bundle.putString("groupId",info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException under any other host. mActivity supplies the section titles
        // and the context for the StudyActivity intent.
        mActivity = (ClassDetailActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId=getArguments().getString("groupId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_related_detail, null);
        initData();
        initView(view);
        // The request is sent after initView because its callback writes into the adapters and
        // views created there; it is sent again each time the view is recreated.
        getDatas();
        return view;
    }

    private void initView(View view){
        // Despite the field name, this layout becomes a header of lvClass, which puts the comments
        // above the class sections.
        commentFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.item_comment_footerview, null);
        lvComment = (ListView)commentFooterView.findViewById(R.id.comment_list);
        llNoComment = (LinearLayout)commentFooterView.findViewById(R.id.ll_no_comment);
        llMoreComment = (LinearLayout)commentFooterView.findViewById(R.id.ll_more_comment);
        lvClass = (ListView)view.findViewById(R.id.other_class_list);

        commentAdapter = new CommentFullAdapter(comments, getActivity());

        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        lvClass.addHeaderView(commentFooterView);
        lvComment.setAdapter(commentAdapter);

        classAdapter = new RecommandClassAdapter(getActivity(), classes);
        lvClass.setAdapter(classAdapter);

        commentFooterView.setOnClickListener(this);
    }

    private void initData() {
        app = KuyuApplication.application;
        user = KuyuApplication.getUser_2();

    }

    /**
     * 获取相关问题数据
     */
    private void getDatas(){
        RestClient.getApiService().get_cls_group_related_info(user.getDeviceid(), user.getVerify(), user.getUserId(),
                groupId, new Callback<ClassCourseRelatedWrapper>() {
                    @Override
                    public void success(ClassCourseRelatedWrapper classCourseRelatedWrapper, Response response) {
                        updateView(classCourseRelatedWrapper);
                    }

                    // A failed request is ignored: the lists and the row visibility stay as the
                    // layout or the last update left them.
                    @Override
                    public void failure(RetrofitError error) {

                    }
                });
    }


    /**
     * 更新数据
     * @param wrapperObj
     */
    private void updateView(ClassCourseRelatedWrapper wrapperObj){
        //首先更新留言评论
        List<Comment> commentDatas = wrapperObj.getRelated_info().getComments();
        // An empty or missing comment list leaves any earlier comments in place rather than
        // clearing them.
        if (commentDatas != null && commentDatas.size() > 0){
            comments.clear();
            comments.addAll(commentDatas);
            commentAdapter.notifyDataSetChanged();
        }
        //处理Team Talk If No Comment事件
        if (comments == null || comments.size() == 0){
            llNoComment.setVisibility(View.VISIBLE);
            llMoreComment.setVisibility(View.GONE);
        }else if(comments == null || (comments.size()>0 && comments.size()<4)){
            //将See More Comment隐藏掉
            llMoreComment.setVisibility(View.GONE);
            llNoComment.setVisibility(View.GONE);
        }else {
            llMoreComment.setVisibility(View.VISIBLE);
            llMoreComment.setOnClickListener(this);
            llNoComment.setVisibility(View.GONE);
        }

        // Sections go in a fixed order, more classes first and then recommendations, and each is
        // added only when it is non-empty. If both are empty, lvClass shows only the comment
        // header.
        List<ClassCenterWrapper> datas = new ArrayList<ClassCenterWrapper>();
        //更多课程列表
        if (wrapperObj.getRelated_info().getMore_groups().size() > 0){
            ClassCenterWrapper classs = new ClassCenterWrapper();
            classs.setCatogoryName(mActivity.getString(R.string.more_classes));
            classs.setClasses(wrapperObj.getRelated_info().getMore_groups());
            classs.setShowArrowIndicator(false);//将展开标识隐藏
            datas.add(classs);
        }
        //推荐课程列表
        if (wrapperObj.getRelated_info().getRecommend_groups().size() > 0){
            ClassCenterWrapper otherCourses = new ClassCenterWrapper();
            otherCourses.setCatogoryName(mActivity.getString(R.string.Recommendation));
            otherCourses.setClasses(wrapperObj.getRelated_info().getRecommend_groups());
            otherCourses.setShowArrowIndicator(false);//将展开标识隐藏
            datas.add(otherCourses);
        }
        classes.clear();
        classes.addAll(datas);
        classAdapter.notifyDataSetChanged();

        //需要对lvClass的高度进行处理
        setRecyclerViewHeight(lvClass);
    }


    /**
     * Because a header was added, getAdapter returns the header-wrapping adapter, so the count and
     * measured items include the comment header. Each item is measured with unspecified size specs
     * (0, 0) and the heights are summed, plus one divider per gap. For example, three items of
     * 100px with 2px dividers give 300 + 2 * 2 = 304.
     */
    public void setRecyclerViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int len = listAdapter.getCount();
            for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // listView.getDividerHeight()获取子项间分隔符占用的高度
            params.height = totalHeight + listView.getDividerHeight() * Math.max(listAdapter.getCount() - 1, 0);
            listView.setLayoutParams(params);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_more_comment:
                // The id is passed under "groupId", the key ClassCommentActivity reads from its
                // intent.
                Intent intent = new Intent(getActivity(), ClassCommentActivity.class);
                intent.putExtra("groupId", groupId);
                startActivity(intent);
                break;
            case R.id.btn_join:
                //点击Join按钮
                joinGroup();
                break;
        }
    }

    private void joinGroup(){
        RestClient.getApiService().join_group(user.getDeviceid(), user.getVerify(),
                user.getUserId(), groupId,new Callback<GeneralResult>() {
                    @Override
                    public void success(GeneralResult generalResult, Response response) {
                        // A null result, a result that is not successful, or a network failure
                        // leaves the screen unchanged. On success, StudyActivity is started and
                        // then ClassRefreshEvent is posted to any EventBus subscribers.
                        if (generalResult != null){
                            if (generalResult.isSuccess()){
                                //加入成功
                                startActivity(new Intent(mActivity, StudyActivity.class));
                                EventBus.getDefault().post(new ClassRefreshEvent());

                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        //加入失败

                    }
                });
    }
}
