/*
 * Shows the joined classes for one language code, passed in the launch intent, in a
 * pull-to-refresh recycler list with paged loading. Pulling down reloads the first page. Scrolling
 * up fetches the page number the server last returned, until that number is -1. Rows open
 * ClassDetailActivity with the chosen class's details. The same audio icon logic as the group
 * screens follows PlayMusicService through onResume and MusicStopEvent.
 */
package com.evredor.activity.group;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.User.JoinedClasses;
import com.evredor.Rest.Model.User.SpecificLanClasses;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.course.NewCardDetailActivity;
import com.evredor.adapter.SpecificLanClassAdapter;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.StringUtil;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpecificLanguageClassesActivity extends BaseActivity implements
		View.OnClickListener {

	private PullToRefreshRecyclerView rv;
	private ImageView imgBack;
	private TextView tvLabel;
	private View emptyView;

	private SpecificLanClassAdapter adapter;
	private List<JoinedClasses> datas = new ArrayList<JoinedClasses>();
	/**
	 * Holds the page value from the latest response and sends it back on the next load-more call;
	 * -1 stops further requests.
	 */
	private int page = 0;
	private KuyuApplication app;
	private User user;
	private String lanCode;

	private ImageView imgAudio;
	private AnimationDrawable animationDrawable;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spec_lang_list);
		// initData must run first because initView reads lanCode for the title. If lanCode is
		// empty, finish is requested but the rest of onCreate still runs.
		initData();
		initView();
		getFirstPageData();
		EventBus.getDefault().register(this);
	}

	private void initView() {
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgBack.setOnClickListener(this);
		tvLabel = (TextView) findViewById(R.id.tv_lable);
		tvLabel.setText(StringUtil.getLanguage(lanCode));
		rv = (PullToRefreshRecyclerView) findViewById(R.id.list);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		rv.setLayoutManager(linearLayoutManager);
		emptyView = findViewById(R.id.empty_layout);
		adapter = new SpecificLanClassAdapter(datas,this,new SpecificLanClassAdapter.MyItemClickListener() {
			
			@Override
			public void onItemClick(View view, int postion) {
				Intent intent = new Intent(mContext, ClassDetailActivity.class);
				// The reported position is one ahead of the datas index, so every lookup subtracts
				// one.
				intent.putExtra("groupId", datas.get(postion-1).getGroup_id());
				intent.putExtra("groupName", datas.get(postion-1).getGroup_name());
				intent.putExtra("coverUrl", datas.get(postion-1).getCover_url());
				intent.putExtra("soundurl", datas.get(postion-1)
						.getSound_url());
				intent.putExtra("lanCode", datas.get(postion-1).getLan_code());
				startActivity(intent);
			}
		});
		rv.setAdapter(adapter);
		rv.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				rv.postDelayed(new Runnable() {

					@Override
					public void run() {
						// Resetting to 0 is temporary; the first-page response overwrites page
						// with the server's value.
						page = 0;
						getFirstPageData();
					}
				}, 500);
			}

			@Override
			public void onLoadMore() {
				rv.postDelayed(new Runnable() {

					@Override
					public void run() {
						// A page of -1 means nothing more to load, so only the loading indicator
						// is cleared.
						if (page != -1) {
							getDatas();
						} else {
							rv.refreshComplete();
						}
					}
				}, 500);
			}
		});
		
		//播放音频图标
        imgAudio = (ImageView) findViewById(R.id.img_audio);
        imgAudio.setImageResource(R.drawable.audio_anim);
        animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
        imgAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                if (PlayMusicService.getShowType() == 0) {
                    intent = new Intent(SpecificLanguageClassesActivity.this, CardDetailsActivity.class);
                } else {
                    intent = new Intent(SpecificLanguageClassesActivity.this, NewCardDetailActivity.class);
                }
                startActivity(intent);
            }
        });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		try {
            // The icon is shown and animated only while playback runs, and hidden otherwise. All
            // of this applies only when isHasPermission returns false.
            if (!PlayMusicService.isHasPermission()) {
                imgAudio.setVisibility(View.VISIBLE);
                if (PlayMusicService.isPlaying) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    imgAudio.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MusicStopEvent event) {
		if (!PlayMusicService.isHasPermission()) {
			// Flag 0 stops and hides the icon. Other flags show it, and animate it only if
			// playback is still running.
			if (event.getFlag() == 0) {
				try {
					if (animationDrawable != null && animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					imgAudio.setVisibility(View.INVISIBLE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					imgAudio.setVisibility(View.VISIBLE);
					if (PlayMusicService.isPlaying && !animationDrawable.isRunning()) {
						animationDrawable.start();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            // A failure while unregistering is logged only, so teardown goes on.
            EventBus.getDefault().unregister(this);
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
	private void initData() {
		app = KuyuApplication.application;
		user = KuyuApplication.getUser_2();
		lanCode = getIntent().getStringExtra("lanCode");
		// A missing or empty code closes the screen, since every request is keyed by it.
		if (TextUtils.isEmpty(lanCode)) {
			finish();
		}
	}

	private void updateView(List<JoinedClasses> lists) {
		// A null or empty result leaves existing rows in place and only sets the empty view.
		// Otherwise the list is refilled in place rather than reassigned, so it stays the same
		// object given to the adapter.
		if (lists != null && lists.size() > 0) {
			datas.clear();
			datas.addAll(lists);
			adapter.notifyDataSetChanged();
		} else {
			rv.setEmptyView(emptyView);
		}
	}

	private void addData(List<JoinedClasses> lists) {
		// Appends a further page; a null or empty page changes nothing.
		if (lists != null && lists.size() > 0) {
			datas.addAll(lists);
			adapter.notifyDataSetChanged();
		}
	}

	private void getFirstPageData() {
		RestClient.getApiService().get_square_list_first(user.getDeviceid(),user.getVerify(),
				user.getUserId(), lanCode,new Callback<SpecificLanClasses>() {

					@Override
					public void success(SpecificLanClasses lanClasses,
							Response response) {
						if (lanClasses != null) {
							// A null body leaves both page and the rows unchanged, but the
							// indicator is still cleared.
							page = lanClasses.getPage();
							List<JoinedClasses> lists = lanClasses.getLists();
							updateView(lists);
						}
						rv.refreshComplete();
					}

					@Override
					public void failure(RetrofitError error) {
						rv.refreshComplete();
						// The empty view is shown on failure only if no rows have loaded yet;
						// earlier rows remain otherwise.
						if (datas.size() == 0) {
							updateView(null);
						}
					}
				});
	}

	private void getDatas() {
		RestClient.getApiService().get_square_list(user.getDeviceid(),user.getVerify(),
				user.getUserId(), lanCode, page,new Callback<SpecificLanClasses>() {

					@Override
					public void success(SpecificLanClasses lanClasses,
							Response response) {
						if (lanClasses != null) {
							// Any error leaves page as it was, so the next load-more asks for the
							// same page again.
							page = lanClasses.getPage();
							List<JoinedClasses> lists = lanClasses.getLists();
							addData(lists);
						}
						rv.refreshComplete();
					}

					@Override
					public void failure(RetrofitError error) {
						rv.refreshComplete();
					}
				});
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled; other views routed here do nothing.
		switch (v.getId()) {
		case R.id.img_back:
			onBackPressed();
			break;
		default:
			break;
		}
	}
}
