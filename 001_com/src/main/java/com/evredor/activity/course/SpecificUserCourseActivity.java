/*
 * Shows a paged, pull-to-refresh list of courses for the menu passed in the launching intent, with
 * an optional auto-rotating banner header and a floating audio-playback icon. getDatas requests
 * one page at a time. Its callback adds the banner header once, on the first page, then updateView
 * merges the courses into the shared datas list and stores the server's next page number in page,
 * which onLoadMore reads. isHaveHead records whether the banner takes a list slot, so item clicks
 * map to the right course. A Handler loop advances the banner every four seconds, and
 * onPageSelected keeps the dots and currentIndex in step with manual swipes.
 */
package com.evredor.activity.course;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.Course.UserCourseModel;
import com.evredor.Rest.RestClient;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.Developer.CardDetailsActivity;
import com.evredor.activity.Developer.UserCourseDetailsActivity;
import com.evredor.adapter.AllUserCourseAdapter;
import com.evredor.bean.SpecificThemeCourseWrapper;
import com.evredor.bean.event.MusicStopEvent;
import com.evredor.services.PlayMusicService;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageOptimizeUtils;
import com.evredor.view.CustomAdsImageView;
import com.evredor.view.MultipleStatusView;
import com.evredor.view.pulltorefreshrecyclerview.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpecificUserCourseActivity extends BaseActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener, MultipleStatusView.RetryListerner {

  /**
   * Sent as the page size on every getSpecificThemeCourse request.
   */
  public static final int DEFAULT_PAGE_SIZE = 16;
  /**
   * Passed as the "inPage" extra to every detail screen this page opens, and set as the
   * application's current page name.
   */
  public static final String PAGE_NAME = "D13";

  private PullToRefreshRecyclerView rvCourse;
  private AllUserCourseAdapter adapter;
  private List<UserCourseModel> datas = new ArrayList<>();
  private AnimationDrawable animationDrawable;
  private ImageView imgAudio;
  private User user;
  private ImageView imgBack;
  private MultipleStatusView msView;
  private TextView tvTitle;
  private View emptyView;
  private String menuType;
  private String menuId;
  private String menuName;
  private ThreadPoolExecutor executor;
  private List<ImageView> imageViews = new ArrayList<>();
  private ImageView[] views;
  private View header;

  private ViewPager viewPager;
  private LinearLayout linloutAdIndex;
  /**
   * The next page to request. It starts at 1, is reset to 1 by pull-to-refresh, and is overwritten
   * with the page number the server returns. A value of -1 makes onLoadMore stop requesting.
   */
  private int page = 1;
  public String title;
  private int currentIndex = 0;
  private int oldPosition = 0;
  private List<Map<String, String>> bannerMap = null;
  /**
   * 1 while the banner header is in the list, otherwise 0. It shifts adapter positions by one slot
   * in onItemClick.
   */
  private int isHaveHead = 0;

  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      // Message 1 drives the banner carousel and re-posts itself, so it keeps running until
      // onDestroy clears the handler. With 3 banners, index 2 becomes 3, wraps to 0, and page 0 is
      // shown.
      if (msg.what == 1) {
        currentIndex++;
        if (currentIndex >= imageViews.size()) {
          currentIndex = 0;
        }
        viewPager.setCurrentItem(currentIndex);
        handler.sendEmptyMessageDelayed(1, 4000);
      }
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_all_course);
    // initView must run first because initData writes the title into tvTitle. initData must run
    // before getDatas, which reads user and menuType/menuId.
    initView();
    initData();
    rvCourse.setVisibility(View.GONE);
    msView.show(MultipleStatusView.LOADING);
    getDatas();
    EventBus.getDefault().register(this);
    KuyuApplication.curPageName = "D13";
  }

  private void initView() {
    header = LayoutInflater.from(this).inflate(R.layout.layout_course_banners, null);
    linloutAdIndex = (LinearLayout) header.findViewById(R.id.ad_index_layout);  //广告指示栏
    viewPager = (ViewPager) header.findViewById(R.id.activity_class_banner);

    rvCourse = (PullToRefreshRecyclerView) findViewById(R.id.rv);
    emptyView = findViewById(R.id.empty_layout);
    imgBack = (ImageView) findViewById(R.id.left);
    imgBack.setOnClickListener(this);
    msView = (MultipleStatusView) findViewById(R.id.ms_view);
    msView.setOnRetryListener(this);
    tvTitle = (TextView) findViewById(R.id.include_study_tv_language);

    LinearLayoutManager layoutManagerCourse = new LinearLayoutManager(this);
    layoutManagerCourse.setOrientation(LinearLayoutManager.VERTICAL);
    adapter = new AllUserCourseAdapter(datas, this, new AllUserCourseAdapter.MyItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        try {
          // Clicked positions are offset by one leading slot plus the banner slot. With the banner
          // (isHaveHead = 1) and 5 courses, positions 2 to 6 are accepted, and position 2 opens
          // datas[0]. Any exception thrown while opening the screen is swallowed.
          if (datas != null && datas.size() > 0 && position > 0 + isHaveHead && position < datas.size() + isHaveHead + 1) {
            Intent intent = new Intent(mContext, CustomCourseDetailActivity.class);
            intent.putExtra(CustomCourseDetailActivity.COURSE_CODE, datas.get(position - 1 - isHaveHead).getCode());
            intent.putExtra("inPage", PAGE_NAME);
            startActivity(intent);
          }
        } catch (Exception e) {
        }
      }
    });
    rvCourse.setAdapter(adapter);
    rvCourse.setLayoutManager(layoutManagerCourse);
    rvCourse.setLoadingListener(new PullToRefreshRecyclerView.LoadingListener() {
      @Override
      public void onRefresh() {
        // Setting page back to 1 makes updateView clear datas before adding the fresh first page.
        page = 1;
        getDatas();
      }

      @Override
      public void onLoadMore() {
        // page becomes -1 only when the server returns it, so the list is marked as having no more
        // items instead of sending another request.
        if (page == -1) {
          rvCourse.setNoMore(true);
          notifyDataSetChanged();
        } else {
          getDatas();
        }
      }
    });

    imgAudio = (ImageView) findViewById(R.id.img_audio);
    imgAudio.setImageResource(R.drawable.audio_anim);
    animationDrawable = (AnimationDrawable) imgAudio.getDrawable();
    imgAudio.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent;
        // Show type 0 opens CardDetailsActivity. Any other value opens NewCardDetailActivity.
        if (PlayMusicService.getShowType() == 0) {
          intent = new Intent(SpecificUserCourseActivity.this, CardDetailsActivity.class);
        } else {
          intent = new Intent(SpecificUserCourseActivity.this, NewCardDetailActivity.class);
        }
        startActivity(intent);
      }
    });
  }

  private void notifyDataSetChanged() {
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
    try {
      // Only when PlayMusicService reports no permission is the icon managed. It shows with a
      // running animation while music plays, and is stopped and hidden otherwise. Any exception
      // here is swallowed.
      if (!PlayMusicService.isHasPermission()) {
        imgAudio.setVisibility(View.VISIBLE);
        if (PlayMusicService.isPlaying){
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
    } catch (Exception e){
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
      // Flag 0 stops the animation and hides the icon. Any other flag shows the icon and starts
      // the animation if music is playing.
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
          if (PlayMusicService.isPlaying){
            if (!animationDrawable.isRunning()) {
              animationDrawable.start();
            }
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
    // Clears both the pending carousel tick and any delayed retry posted to this handler, so
    // neither runs after the activity is gone.
    handler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }

  private void initData() {
    Intent intent = getIntent();
    menuName = intent.getStringExtra("menuName");
    menuId = intent.getStringExtra("menuId");
    menuType = intent.getStringExtra("menuType");
    user = KuyuApplication.getUser_2();
    executor = KuyuApplication.application.executor;
    tvTitle.setText(menuName);
  }

  private void initBanner(SpecificThemeCourseWrapper result) {
    // Builds one banner image and one indicator dot per banner entry, in the same order, so
    // views[i] is the dot for page i. Each image is 150dp tall and screen-wide. Its optimized webp
    // URL asks for a size 50px wider and 20px taller than that.
    bannerMap = result.getBanners();
    views = new ImageView[bannerMap.size()];
    int i = 0;
    int width = DensityUtils.getScreenWidth();
    int height = DensityUtils.dip2px(this, 150);
    for (Map<String, String> map : bannerMap) {
      CustomAdsImageView imageView = new CustomAdsImageView(this,  width, height);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      String url =  ImageOptimizeUtils.getBannersOptimizeUrl(this, map.get("image_url"), 0, width + 50, height + 20, "webp");
      imageView.setImageUrl(url);
      imageViews.add(imageView);

      ImageView adindex = new ImageView(this);
      int param = DensityUtils.dip2px(this, 9);
      int padding = DensityUtils.dip2px(this, 2);
      adindex.setLayoutParams(new ViewGroup.LayoutParams(param, param));
      adindex.setPadding(padding, padding, padding, padding);
      views[i] = adindex;
      // Only the first dot starts focused, matching setCurrentItem(0) below. onPageSelected moves
      // the focus afterwards.
      if (i == 0) {
        views[i].setImageResource(R.drawable.dot_focused);
      } else {
        views[i].setImageResource(R.drawable.dot_normal);
      }
      linloutAdIndex.addView(views[i]);
      i++;
    }
    MyAdapter adapter = new MyAdapter();
    viewPager.setAdapter(adapter);
    viewPager.setOnPageChangeListener(this);
    viewPager.setCurrentItem(0, false);
    // Starts the four-second carousel loop that handleMessage then keeps alive.
    handler.sendEmptyMessageDelayed(1, 4000);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.left:
        finish();
        break;
      default:
        break;
    }
  }

  private void updateView(List<UserCourseModel> lists, int pageNew) {
    if (lists != null && lists.size() > 0) {
      // Page 1 replaces the list; later pages append to it. The page number is advanced only when
      // the response carried courses.
      if (page == 1) {
        datas.clear();
      }
      datas.addAll(lists);
      notifyDataSetChanged();
      page = pageNew;
    } else {
      // An empty or missing list on the first page shows the no-data state. On later pages the
      // list and page number stay unchanged.
      if (page == 1) {
        rvCourse.setVisibility(View.GONE);
        msView.setVisibility(View.VISIBLE);
        msView.show(MultipleStatusView.NO_DATA);
      }
    }
  }

  private void getDatas() {
    RestClient.getApiService().getSpecificThemeCourse(menuType, menuId, page, DEFAULT_PAGE_SIZE, user.getDeviceid(),
        user.getVerify(), user.getUserId(), new Callback<SpecificThemeCourseWrapper>() {
          @Override
          public void success(SpecificThemeCourseWrapper result, Response response) {
            // Ends the pull-to-refresh animation and swaps the loading state for the list before
            // the result is examined, including when result is null.
            rvCourse.refreshComplete();
            msView.closeLoadingView();
            rvCourse.setVisibility(View.VISIBLE);
            if (result != null) {
              //如果是第一页，并且有广告，可以添加广告到头部
              if (page == 1) {
                if (result.getBanners() != null && result.getBanners().size() > 0) {
                  // Adds the header and builds the banners only when the header isn't already a
                  // child of the list, so repeated first-page loads don't add the banner images
                  // and dots a second time.
                  if (rvCourse.indexOfChild(header) == -1) {
                    rvCourse.addHeaderView(header);
                    initBanner(result);
                    isHaveHead = 1;
                  }
                } else {
                  isHaveHead = 0;
                }
              }
              // This page number is what updateView stores in page, and what onLoadMore compares
              // with -1.
              int pageNew = result.getPage();
              List<UserCourseModel> lists = result.getCourses();
              updateView(lists, pageNew);
              final List<UserCourseModel> allCourses = new ArrayList<>();
              if (lists != null) {
                allCourses.addAll(lists);
              }
              executor.execute(new Runnable() {
                @Override
                public void run() {
                  if (allCourses != null && allCourses.size() > 0) {
                    List<UserCourseModel> themeCourses = new ArrayList<>();
                    for (UserCourseModel courseModel : allCourses) {
                      if (courseModel.getCourse_type() == 0) {
                        themeCourses.add(courseModel);
                      }
                    }
                  }
                }
              });
            }
          }
          @Override
          public void failure(RetrofitError error) {
            rvCourse.refreshComplete();
            // On the first page this first shows the no-data state, then NO_NET replaces it. On
            // later pages only the list is hidden before NO_NET is shown.
            updateView(null, page);
            rvCourse.setVisibility(View.GONE);
            msView.show(MultipleStatusView.NO_NET);
          }
        });
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Syncing currentIndex means the next automatic tick continues from the page the user swiped
    // to. oldPosition remembers which dot to unfocus next time.
    currentIndex = position;
    views[oldPosition].setImageResource(R.drawable.dot_normal);
    views[position].setImageResource(R.drawable.dot_focused);
    oldPosition = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  @Override
  public void retry() {
    msView.show(MultipleStatusView.LOADING);
    // Shows the loading state, then requests the current page after 500 ms through the same
    // handler, so onDestroy also cancels a pending retry.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        getDatas();
      }
    }, 500);

  }

  /**
   * Pages through the ImageViews prebuilt in initBanner. Each one is added to and removed from the
   * container as it is needed, and its count follows imageViews.
   */
  class MyAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
      container.addView(imageViews.get(position));
      imageViews.get(position).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Entries with type "course" and course_type "1" open UserCourseDetailsActivity. Other
          // course types open CourseDetailActivity with code, user id and page name in a bundle.
          if ("course".equals(bannerMap.get(position).get("type"))) {
            if (Integer.parseInt(bannerMap.get(position).get("course_type"))==1){
              Intent intent = new Intent(SpecificUserCourseActivity.this, UserCourseDetailsActivity.class);
              intent.putExtra("course_code", bannerMap.get(position).get("code"));
              intent.putExtra("inPage",PAGE_NAME);
              startActivity(intent);
            } else {
              Intent intent = new Intent(mContext, CourseDetailActivity.class);
              Bundle bundle = new Bundle();
              bundle.putString("code", bannerMap.get(position).get("code"));
              bundle.putString("user_id", user.getUserId());
              bundle.putString("inPage",PAGE_NAME);
              intent.putExtras(bundle);
              startActivity(intent);
            }
          } else {
            // Any other banner type opens its game_url with a generic VIEW intent, leaving the
            // choice of handling app to the system.
            Uri uri = Uri.parse(bannerMap.get(position).get("game_url").toString());
            Intent viewWebIntent = new Intent(Intent.ACTION_VIEW);
            viewWebIntent.setData(uri);
            startActivity(viewWebIntent);
          }
        }
      });
      return imageViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // Removes the same prebuilt view that instantiateItem added for this position. The views are
      // kept for reuse.
      container.removeView(imageViews.get(position));
    }
  }
}
