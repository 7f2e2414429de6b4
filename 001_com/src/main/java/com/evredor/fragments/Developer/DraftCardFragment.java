/*
 * Shows the signed-in user's draft cards in a paged swipe list, where each card can be played,
 * opened or deleted. onCreateView builds the list and its callbacks, then initData resets to page
 * 1 and calls refreshData, which fetches a page through RestClient. updateCourseList merges each
 * reply and stores the next page number, with -1 meaning no more pages. Load-more and retry
 * re-enter refreshData after a 500 ms delay, and isRefreshing keeps a second request from starting
 * while one is pending. Playback goes through the host DraftActivity's mService, so onAttach has
 * to run before the views are built.
 */
package com.evredor.fragments.Developer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.interfaces.IXListViewListener;
import com.evredor.DB.Engine.util.CacheDataUtils;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Developer.CardsInfoBean;
import com.evredor.Rest.Model.Developer.DraftCardWraper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.DraftActivity;
import com.evredor.adapter.DraftCardAdapter;
import com.evredor.bean.PlayListBean;
import com.evredor.fragments.BaseFragment;
import com.evredor.radio.ui.activity.card.NormalCardDetailsActivity;
import com.evredor.radio.ui.activity.card.WebCardDetailActivity;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.PullToRefreshSwipeListView.PullToRefreshSwipeMenuListView;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenu;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuCreator;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuItem;
import com.evredor.view.PullToRefreshSwipeListView.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DraftCardFragment extends BaseFragment implements 
		IXListViewListener, MultipleStatusView.RetryListerner{

	public static final String PAGE_NAME = "M17";
	/**
	 * The adapter, the click handlers and the network callbacks all share this list, which is
	 * changed in place so the adapter sees each change after notifyDataSetChanged.
	 */
	private List<CardsInfoBean> mList = new ArrayList<CardsInfoBean>();
	private DraftCardAdapter mAdapter;
	private PullToRefreshSwipeMenuListView lvDraft;
	private DraftActivity mActivity;
	private Handler mHandler = new Handler();
	private View emptyView;
	private AlertDialog mDeleteDialog;
	/**
	 * The next page to request: it starts at 1 and takes the server's page value after each
	 * success, and -1 stops further loads in onLoadMore.
	 */
	private int page;
	private User mUser;
	private MultipleStatusView msView;
	/**
	 * Set before each request and cleared in both callbacks, so load-more and retry cannot send
	 * overlapping requests.
	 */
	private boolean isRefreshing;
	private String mTag = "DraftCardFragment ";

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a DraftActivity, because any other context makes this cast throw a
		// ClassCastException.
		mActivity = (DraftActivity) context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_draft, container,
				false);

		initview(view);
		initData();
		return view;
	}

	private void initview(View view) {
		lvDraft = (PullToRefreshSwipeMenuListView) view
				.findViewById(R.id.lv_draft);
		((DispachLayout) view).setCallBack(new DispachLayout.MotionEventDispatcher() {
			@Override
			public boolean actionDown(MotionEvent ev) {
				if (lvDraft != null) {
					return lvDraft.isShouldClose(ev);
				}
				return false;
			}
		});

		emptyView = view.findViewById(R.id.empty);
		msView = (MultipleStatusView) view.findViewById(R.id.ms_view);
		msView.setOnRetryListener(this);

		mAdapter = new DraftCardAdapter(mList, mActivity, new DraftCardAdapter.CallBack() {

			@Override
			public void onPlayImgClick(View view, int position) {
				// The bounds and service checks ignore stale positions and a service that is not
				// yet bound.
				if (position > -1 && position < mList.size() &&
						mActivity != null && mActivity.mService != null) {
					// The tapped card counts as already loaded when its id matches the service's
					// playing bean and the course code is empty, which is how constructPlayList
					// marks a standalone card.
					if (mActivity.mService.getPlayingBean() != null &&
							mList.get(position).getCard_id().equals(mActivity.
									mService.getPlayingBean().getCardId()) &&
							"".equals(mActivity.mService.getPlayingBean().getCourseCode())) {
						// While the static flag says playing, this pauses if the service agrees
						// and stops otherwise. When not playing, it resumes only past position 10
						// and otherwise restarts item 0.
						if (PlayMusicService.isPlaying) {
							if (mActivity.mService.isPlaying()) {
									mActivity.mService.pause();
							}else {
								mActivity.mService.stop();
							}
						} else {
							if (mActivity.mService.getCurrentPosition() > 10) {
									mActivity.mService.resume();
							} else {
								mActivity.mService.playIndexWithPlayInform(0);
							}
						}
					}else {
						// For a different card, the service's play list is replaced by a one-item
						// list and played from the start.
						CardsInfoBean cardsInfoBean = mList.get(position);
						mActivity.mService.setPlayingList(constructPlayList(cardsInfoBean));
						mActivity.mService.playIndexWithPlayInform(0);
					}

				}

			}

		});

		// When a standalone card (empty course code) is already playing, its id is handed to the
		// adapter at creation time.
		if (PlayMusicService.isPlaying && mActivity != null && mActivity.mService != null) {
			if ("".equals(mActivity.mService.getPlayingBean().getCourseCode())) {
				mAdapter.setmPlayingCardId(mActivity.mService.getPlayingBean().getCardId());

			}
		}

		/** 创建菜单 **/
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			// Each row gets a single red delete button that is 90 dp wide.
			@Override
			public void create(SwipeMenu sml) {
				// 删除
				SwipeMenuItem deleteItem = new SwipeMenuItem(mActivity);
				deleteItem.setBackground(new ColorDrawable(Color.RED));
				deleteItem.setWidth(DensityUtils.dip2px(mActivity, 90));
				deleteItem.setTitle(getString(R.string.delete_item));
				deleteItem.setTitleSize(18);
				deleteItem.setTitleColor(Color.WHITE);
				sml.addMenuItem(deleteItem);
			}
		};

		lvDraft.setMenuCreator(creator);

		lvDraft.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
			@Override
			public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
				/** 提示 */
				mDeleteDialog = new AlertDialog(mActivity).builder()
						.setCancelable(true).setTitle(getString(R.string.tip))
						.setMsg(getString(R.string.delete_card_prompt))
						.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {

							@Override
							public void onClick(View v) {

							}
						});
				mDeleteDialog.setPositiveButton(getString(R.string.OK),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteDraftCard(position);
							}
						}).show();

			}
		});

		// Only pull-up loading is enabled, and pull-down refresh is off, which is why onRefresh is
		// empty.
		lvDraft.setXListViewListener(this); // 设置监听
		lvDraft.setPullLoadEnable(true); // 允许
		lvDraft.setPullRefreshEnable(false); // 下拉
		lvDraft.setPullRefresh(false);
		lvDraft.setAdapter(mAdapter);
		lvDraft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				if (id <= (long)mList.size() && id >= 0 && mActivity.mService != null) {
					CardsInfoBean cardsInfoBean = mList.get((int) id);
					// Unless this card is already playing as a standalone card, the service's card
					// list becomes a one-item list at index 0. Otherwise the current play list is
					// reused.
					if (!(PlayMusicService.isPlaying && mActivity.mService.comparePlayingCardBean(cardsInfoBean.getCard_id(), ""))) {
						mActivity.mService.setCardList(constructPlayList(cardsInfoBean));
						mActivity.mService.setCardIndex(0);
					} else {
						mActivity.mService.setCardList(mActivity.mService.getPlayingList());
					}
					// The flag is false when this card is already playing and true otherwise, and
					// it is passed on to the details screen.
					boolean isPlaying = false;
					if (PlayMusicService.isPlaying && mActivity.mService.comparePlayingCardBean(cardsInfoBean.getCard_id(), "")){
						isPlaying = false;
					}else {
						isPlaying = true;
					}
					// Show type 0 opens the native details screen, and any other value opens the
					// web one.
					if (PlayMusicService.getShowType() == 0) {
						NormalCardDetailsActivity.newInstance(mActivity, "", 1, cardsInfoBean.getCard_id(), 4000, isPlaying);
					} else {
						WebCardDetailActivity.newInstance(mActivity, "", 1, cardsInfoBean.getCard_id(), 4000, isPlaying);
					}
				}
			}
		});
	}

	/**
	 * Wraps one card in a single-item play list. The empty course code is what the play and item
	 * handlers compare against, and page type 4000 matches the value passed to the details
	 * activities.
	 */
	private List<PlayListBean> constructPlayList(CardsInfoBean cardsInfoBean) {
		List<PlayListBean> playListBeans = new ArrayList<>();
		PlayListBean playListBean = new PlayListBean();
		playListBean.setCardId(cardsInfoBean.getCard_id());
		playListBean.setCourseCode("");
		playListBean.setSoundTime(cardsInfoBean.getSound_time());
		playListBean.setUserId(cardsInfoBean.getUser_id());
		playListBean.setSoundUrl(cardsInfoBean.getSound_url());
		playListBean.setCardName(cardsInfoBean.getTitle());
		playListBean.setPageType(4000);
		playListBeans.add(playListBean);
		return playListBeans;
	}

	private void initData() {
		mUser = KuyuApplication.getUser_2();
		// Starting at page 1 makes the first reply replace the list. The list stays hidden behind
		// the status view until a reply arrives.
		page = 1;
		isRefreshing = false;
		if (lvDraft != null && msView != null) {
			lvDraft.setVisibility(View.GONE);
			msView.show(4353);
		}

		refreshData();
	}

	/**
	 * Lets the host sync the adapter's playing card id with the service, and clears it to an empty
	 * id when nothing is playing.
	 */
	public void setPlaying() {
		if (mAdapter != null && mActivity.mService != null) {
			if (PlayMusicService.isPlaying) {
				mAdapter.setmPlayingCardId(mActivity.mService.getPlayingBean().getCardId());
				mAdapter.notifyDataSetChanged();
			}else {
				mAdapter.setmPlayingCardId("");
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	private void refreshData() {
		// Without a user id nothing is sent, and isRefreshing is left unchanged.
		if (TextUtils.isEmpty(mUser.getUserId()) || isRefreshing) {
			return;
		}

		isRefreshing = true;
		RestClient.getApiService().get_draft_card(mUser.getDeviceid(),
				mUser.getVerify(), mUser.getUserId(), page,
				new Callback<DraftCardWraper>() {
					@Override
					public void success(DraftCardWraper courseListWraper, Response response) {
						msView.closeLoadingView();
						lvDraft.setVisibility(View.VISIBLE);
						// A null body still removes the loading view, but the list stays as it
						// was.
						if (courseListWraper != null) {
							lvDraft.setEmptyView(emptyView);
							updateCourseList(courseListWraper);
							// The merged list is cached after each successful page, which gives
							// the failure path something to fall back on.
							CacheDataUtils.saveDraftCardDetailsList(mList);
						}
						lvDraft.stopLoadMore();
						isRefreshing = false;
					}
					@Override
					public void failure(RetrofitError error) {
						lvDraft.setEmptyView(emptyView);
						// On failure the cached cards are used. If nothing is cached, the loading
						// view stays and only the load-more spinner stops. When the current page
						// is 1, the cache replaces the list. Page is then set to -1, so the footer
						// branch runs whenever the list is non-empty and no more pages are
						// requested.
						List<CardsInfoBean> cardsInfoBeans = CacheDataUtils.getCardDetailsList("");
						if (cardsInfoBeans != null) {
							msView.closeLoadingView();
							lvDraft.setVisibility(View.VISIBLE);
							if (page == 1) {
								mList.clear();
								mList.addAll(cardsInfoBeans);
							}
							mAdapter.notifyDataSetChanged();
							page = -1;
							if (!mList.isEmpty() && page == -1) {
								// The footer is added only while the list has fewer than two
								// footers.
								if (getActivity() != null && lvDraft.getFooterViewsCount() < 2) {
									View footer_view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_no_more, null);
									lvDraft.addFooterView(footer_view);
									lvDraft.setPullLoadEnable(false);
								}
							}
							else if (mList.isEmpty()) {
								lvDraft.setPullLoadEnable(false);
							}

						}
						lvDraft.stopLoadMore();
						isRefreshing = false;
					}
				});
	}

	/**
	 * Page 1 replaces the list and later pages append to it. For example, page 1 returns 20 cards
	 * and page 2, so load-more asks for page 2. If that returns 5 cards and page -1, the list
	 * holds 25, the footer is added and load-more is disabled.
	 */
	private void updateCourseList(DraftCardWraper cardWraper) {
		if (page == 1) {
			mList.clear();
		}
		mList.addAll(cardWraper.getCard_list());
		mAdapter.notifyDataSetChanged();
		page = cardWraper.getPage();

		if (!mList.isEmpty() && page == -1) {
			if (getActivity() != null) {
				View footer_view = LayoutInflater.from(getActivity()).inflate(R.layout.footer_no_more, null);
				lvDraft.addFooterView(footer_view);
				lvDraft.setPullLoadEnable(false);
			}
		} else if (mList.isEmpty()) {
			lvDraft.setPullLoadEnable(false);
		}
	}

	private void deleteDraftCard(int position) {
		// Stale positions from the dialog are ignored.
		if (position < 0 || position >= mList.size()) {
			return;
		}
		// The card id is captured for the async callback, so the right card is removed even if
		// the list changes before the reply arrives.
		final String card_id = mList.get(position).getCard_id();

		// With an empty user id or card id, nothing is sent and only a log line is written.
		if (TextUtils.isEmpty(mUser.getUserId()) || TextUtils.isEmpty(card_id)) {
			LogUtils.b(mTag + "delete card fail, id is emtpy");
			return;
		}
		RestClient.getApiService().delete_draft_card(mUser.getDeviceid(),
				mUser.getVerify(), mUser.getUserId(), card_id,  new Callback<Map<String, Object>>() {
					@Override
					public void success(Map<String, Object> boolMap, Response response) {
						// The cache entry and the list item are both matched by card id.
						CacheDataUtils.deleteCardDetails("", card_id);
						// Only the first matching item is removed. On failure the list and the
						// cache are left as they were and the error is only logged.
						for (int i = 0; i < mList.size(); i++) {
							if (card_id.equals(mList.get(i).getCard_id())) {
								mList.remove(i);
								break;
							}
						}
						mAdapter.notifyDataSetChanged();
					}
					@Override
					public void failure(RetrofitError error) {
						LogUtils.b(mTag  + "fail to delete card, " + error.toString());
					}
				});
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// Runs after 500 ms. A page of -1 means the last page was already reached, so only the
		// spinner is stopped.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (page > -1) {
					refreshData();
				} else {
					lvDraft.stopLoadMore();
				}
			}
		}, 500);
	}

	@Override
	public void retry() {
		// Shows the status view again and reloads after 500 ms. Page is not reset, so the same
		// page as before is requested.
		msView.show(4353);
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshData();
			}
		}, 500);
	}
}
