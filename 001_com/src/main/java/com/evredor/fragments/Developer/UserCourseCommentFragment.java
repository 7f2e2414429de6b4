/*
 * Shows the comments for one course in a vertical list that loads pages of 20 from the REST API as
 * the user scrolls down. The fragment must be built through newInstance so that onCreate can read
 * the course code from its arguments. It must also be attached to a UserCourseDetailsActivity,
 * because onAttach casts the host. onCreateView wires up the list and makes the first getComments
 * call, and each later page comes from the load-more listener. Results build up in mCommentsList,
 * which the adapter shares, and checkErroView swaps the list for a hint when nothing has loaded.
 */
package com.evredor.fragments.Developer;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardCommentsBean;
import com.evredor.Rest.Model.Developer.CardCommentsWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.UserCourseDetailsActivity;
import com.evredor.activity.adapter.CardCommentAdapter;
import com.evredor.fragments.ScrollAbleFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DividerItemDecoration;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UserCourseCommentFragment extends ScrollAbleFragment {

	public String mCourseCode = "";
	private User user;
	private UserCourseDetailsActivity mActivity;
	private LinearLayout errorLayout;
	private PullToRefreshRecyclerView recyclerView;

	private TextView tvTips;

	/**
	 * Shared by reference with CardCommentAdapter, so adding to it and then calling
	 * notifyDataSetChanged is how new rows appear; the shown code only appends to it and never
	 * replaces it.
	 */
	private List<CardCommentsBean> mCommentsList = new ArrayList<>();

	private static final String COURSECODE = "courseCode";

	private CardCommentAdapter recyclerAdapter = null;
	
	public static UserCourseCommentFragment newInstance(String courseCode) {
		UserCourseCommentFragment fragment = new UserCourseCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(COURSECODE, courseCode);
        fragment.setArguments(bundle);
        return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (UserCourseDetailsActivity) activity;
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = KuyuApplication.getUser_2();
		// Fails if the fragment was created without arguments, so the course code has to arrive
		// through newInstance.
		mCourseCode = getArguments().getString(COURSECODE);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_card_list, container, false);
		tvTips = (TextView) view.findViewById(R.id.hintTv);
		recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setNestedScrollingEnabled(false);

		errorLayout = (LinearLayout) view.findViewById(R.id.error_layout);

		recyclerAdapter = new CardCommentAdapter(mActivity, mCommentsList);
		recyclerView.setAdapter(recyclerAdapter);
		// Left inset for the row dividers, in pixels: the image dimension plus the default margin
		// plus 15dp converted by dip2px, so each divider starts to the right of that width.
		int marginLeft = (int)(getContext().getResources().getDimension(R.dimen.item_card_comment_img)
				+ getContext().getResources().getDimension(R.dimen.def_margin) + DensityUtils.dip2px(getContext(), 15));
		recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), marginLeft, 0));
		// Only loading more is enabled, which is why onRefresh is left empty.
		recyclerView.setPullRefreshEnabled(false);
		recyclerView.setLoadingMoreEnabled(true);
		recyclerView.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {

			}

			@Override
			public void onLoadMore() {
				// The request is postponed by 500 ms, and getComments reads its cursor from the
				// list when it runs, not when the scroll happened.
				recyclerView.postDelayed(new Runnable() {
					@Override
					public void run() {
						getComments();
					}
				}, 500);
			}
		});
		getComments();
		
		return view;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void checkErroView(){
			// Only acts when no comment has loaded; it never switches the list back to visible.
			if(mCommentsList.size() < 1){
				recyclerView.setVisibility(View.GONE);
				errorLayout.setVisibility(View.VISIBLE);
				tvTips.setText(getString(R.string.no_comment));
			}
	}
	private void getComments() {
		// The request cursor is the created_on of the last loaded comment, so the next page
		// continues after it. On the first call the list is empty and System.currentTimeMillis()
		// is sent instead.
		long timeStamp = 0L;
		if(CommonUtils.isListValid(mCommentsList)){
			timeStamp = mCommentsList.get(mCommentsList.size()-1).getCreated_on();
		}else{
			timeStamp = System.currentTimeMillis();
		}
		RestClient.getApiService().get_card_comments(user.getDeviceid(), user.getVerify(), user.getUserId(),
				mCourseCode, "", timeStamp, 20, new Callback<CardCommentsWraper>() {
					@Override
					public void success(CardCommentsWraper cardCommentsWraper, Response response) {
						// The response can arrive after the host is gone; returning early keeps
						// the callback from touching views or calling getString without an
						// attached activity.
						if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
						recyclerView.refreshComplete();
						if (cardCommentsWraper != null && cardCommentsWraper.getComment_lists() != null) {
							List<CardCommentsBean> list = cardCommentsWraper.getComment_lists();
							if (CommonUtils.isListValid(list)){
								mCommentsList.addAll(list);
								// A short page means the server has nothing further; for example,
								// 20 items keeps load-more on, while 7 items turns it off.
								if (list.size() < 20){
									recyclerView.setNoMore(true);
								}
							}else{
								// An empty page after earlier pages ends paging. An empty first
								// page leaves paging alone, and checkErroView below shows the
								// no-comment hint.
								if (!mCommentsList.isEmpty()){
									recyclerView.setNoMore(true);
								}
							}
							recyclerAdapter.notifyDataSetChanged();
						}
						checkErroView();
					}

					@Override
					public void failure(RetrofitError error) {
						if(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
						recyclerView.refreshComplete();
						// Any failure, even on a later page, hides the whole list behind the
						// network-error hint.
						recyclerView.setVisibility(View.GONE);
						errorLayout.setVisibility(View.VISIBLE);
						tvTips.setText(getString(R.string.bad_net_work));

					}
				});
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public View getScrollableView() {
		return recyclerView;
	}
}
