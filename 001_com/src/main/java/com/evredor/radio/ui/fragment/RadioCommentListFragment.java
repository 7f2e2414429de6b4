/*
 * Shows the paged comment list for one card of a course inside VideoCardDetailsActivity. The
 * course code and card id come in through the arguments, and onCreate reads them along with the
 * current user. onCreateView builds the list and requests the first page. Each successful page is
 * appended to mCommentsList, which the adapter displays directly, and advances the page counter;
 * an empty page marks the end. Tapping a comment passes its id, author id and display name to the
 * host's pubComment, and updateComment puts a newly posted comment at the top.
 */
package com.evredor.radio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.activity.adapter.CardCommentAdapter;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.radio.ui.activity.card.VideoCardDetailsActivity;
import com.evredor.utils.CommonUtils;
import com.evredor.view.pulltorefreshrecyclerview.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RadioCommentListFragment extends BaseFragment implements CardCommentAdapter.CommentClickListener {
    /**
     * Bundle keys written by newInstance and read back in onCreate, so both sides must use the
     * same constants.
     */
    private static final String COURSE_CODE = "courseCode";
    private static final String CARD_ID = "cardId";
    private VideoCardDetailsActivity mActivity;
    private LoadMoreRecyclerView recyclerView;
    private List<CardCommentsBean> mCommentsList = new ArrayList<>();
    private CardCommentAdapter recyclerAdapter = null;
    private String courseCode = "";
    private String cardId;
    /**
     * Next page to request, starting at 1. It goes up by one after each non-empty page and is set
     * to -1 once a page comes back empty.
     */
    private int page =1;
    private User user;

    public static RadioCommentListFragment newInstance(String courseCode,String cardId) {
        RadioCommentListFragment fragment = new RadioCommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_CODE, courseCode);
        bundle.putString(CARD_ID,cardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a VideoCardDetailsActivity, or this cast throws ClassCastException.
        // onItemClicked needs it for pubComment, and the adapter receives it as its context.
        mActivity = (VideoCardDetailsActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = KuyuApplication.getUser_2();
        // getArguments() is dereferenced directly, so the fragment has to be created through
        // newInstance.
        courseCode = getArguments().getString(COURSE_CODE);
        cardId = getArguments().getString(CARD_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_comments, container, false);
        initView(view);
        // The first request is made only after initView has assigned recyclerView and
        // recyclerAdapter, because the callback uses both.
        getComments();
        return view;
    }

    public void initView(View view) {
        recyclerView = (LoadMoreRecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given the same list instance that getComments and updateComment change,
        // so each change only needs a notify call.
        recyclerAdapter = new CardCommentAdapter(mActivity, mCommentsList);
        recyclerAdapter.setmCommentClickListener(this);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new LoadMoreRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                // Each scroll-to-end load runs 500 ms later as a posted Runnable, not inside the
                // listener callback.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getComments();
                    }
                }, 500);
            }
        });
    }

    public void updateComment(CardCommentsBean cardCommentsBean){
        recyclerView.scrollToPosition(0);
        // Inserting at index 0 and notifying just that insertion shows the new comment first
        // without rebinding the rows below it.
        mCommentsList.add(0,cardCommentsBean);
        recyclerAdapter.notifyItemInserted(0);
    }

    @Override
    public void onItemClicked(int position) {
        // Positions outside the list bounds are ignored before get() is called.
        if(CommonUtils.isPositionValid(mCommentsList,position)){
            CardCommentsBean cardCommentsBean = mCommentsList.get(position);
            if(cardCommentsBean!=null){
                String nickName = cardCommentsBean.getUser().getNickname();
                if(TextUtils.isEmpty(nickName)){
                    // When the author has no nickname, the default_user_nickname format string is
                    // filled with the author's talkmate id.
                    nickName = String.format(getContext().getString(R.string.default_user_nickname),cardCommentsBean.getUser().getTalkmate_id());
                }
                mActivity.pubComment(cardCommentsBean.getId(),cardCommentsBean.getUser_id(),nickName);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public void getComments() {
        // Requests page number `page` with 10 comments per page, authenticated by the user's
        // device id, user id and verify token.
        ApiManager.getCardComments(user.getDeviceid(), user.getUserId(), user.getVerify(), courseCode, cardId, page,10, new HttpCallback<CardCommentsWraper>() {
            @Override
            public void onSuccess(CardCommentsWraper cardCommentsWraper) {
                // The response is dropped if the activity is gone or finishing, so views are not
                // touched after teardown.
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                // The loading indicator is ended on both success and failure so the list can
                // trigger another load.
                recyclerView.refreshComplete();
                if (CommonUtils.isListValid(cardCommentsWraper.getComment_lists())) {
                    // Example: the first call with page 1 returns 10 comments, so the list grows
                    // to 10 and page becomes 2. A later empty response sets page to -1.
                    page++;
                    List<CardCommentsBean> newList = cardCommentsWraper.getComment_lists();
                    mCommentsList.addAll(newList);
                    recyclerAdapter.notifyDataSetChanged();
                }else {
                    page = -1;
                }
                // The no-more footer is set only when at least one comment exists; an empty list
                // goes to checkErroView instead.
                if (CommonUtils.isListValid(mCommentsList)) {
                    if (page == -1) {
                        recyclerView.setNoMore(true);
                    }
                } else {
                    checkErroView();
                }
            }

            @Override
            public void onFailure() {
                if (getLifecycleActivity() == null || getLifecycleActivity().isFinishing()) {
                    return;
                }
                recyclerView.refreshComplete();
            }
        });
    }

    private void checkErroView() {
        if ((mCommentsList.size() <= 0)) {
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
