/*
 * Shows one list of homework items, picked by the "status" fragment argument, by fetching pages
 * from the REST service, storing each page through HomeworkEngine and showing the stored items in
 * an UltimateRecyclerView. onCreate reads the arguments and registers on the global EventBus.
 * onCreateView builds the views and an empty adapter, then starts InitialisationHomework, which
 * requests the first page. Network callbacks change shared state (homeworkList, pageCursor,
 * lock_refresh) on the main thread and post BusEvents whose message ends in status;
 * onEventMainThread handles them by rebuilding or refreshing the adapter. Scrolling to the end
 * loads further pages, and the same path handles opening, deleting and retrying.
 */
package com.evredor.fragments.Homework;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evredor.DB.Engine.HomeworkEngine;
import com.evredor.DB.Mapping.Homework.Homework;
import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.RecyclerViewsAdapter.HomeworkUltimateAdapter;
import com.evredor.Rest.Model.Homework.HomeworkBean;
import com.evredor.Rest.Model.Homework.HomeworkWrapper;
import com.evredor.Rest.RestClient;
import com.evredor.activity.homework.HomeworkDetailsActivity;
import com.evredor.fragments.AbstractBaseFragment;
import com.evredor.utils.BusEvent;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.view.MultipleStatusView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeItemManagerInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class Fragment_homework extends AbstractBaseFragment implements MultipleStatusView.RetryListerner {

        private RecyclerView.LayoutManager mLayoutManager;
        private UltimateRecyclerView rv;
        private HomeworkUltimateAdapter mAdapter;
        /**
         * Page to request next: 0 means the first page, which clears homeworkList. It is then
         * replaced by the page number the server returns.
         */
        private int pageCursor = 0;
        /**
         * Stays -1 until InitialisationHomework reads it from the arguments. It is sent as the
         * list filter and appended to every BusEvent message this fragment posts or accepts.
         */
        private int status = -1;

        /**
         * True while a page request is in flight, so load-more does not start a second one. Both
         * get_homework callbacks reset it.
         */
        private Boolean lock_refresh = false;
        private List<Homework> homeworkList = new ArrayList<>();
        /**
         * Index handed from delete_homework's success path to the "deleteHomework" event handler.
         */
        private int deletepos = 0;
        private Fragment_homework actualFrag = null;
        private long currenttime = 0;
        private Bundle bundle = null;

        private MultipleStatusView msView;
        private int homeworkstatus;
        private LinearLayout ll_nodata;
        private List<String> data;
        /**
         * Item last opened from a list whose status is not 0. A later "homeworksent_" event with
         * the same id removes it from a status 1 list.
         */
        private Homework homework;
        private User user;
        Object tag = new Object();

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                bundle = getArguments();
                // getArguments() is used without a null check, so the fragment must be created
                // with an arguments Bundle.
                homeworkstatus = bundle.getInt("status", 0);
                // Shared executor used for database work in get_homework and delete_homework.
                executor = KuyuApplication.application.executor;
                // Must stay paired with the unregister in onDestroy, or events would keep reaching
                // a destroyed fragment.
                EventBus.getDefault().register(this);
                user = KuyuApplication.getUser_2();
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                View view = inflater.inflate(R.layout.fm_layout_homework, container, false);
                // Locks load-more before the first request starts. The first page's callback
                // releases it.
                lock_refresh = true;
                actualFrag = this;

                initView(view);
                initData();
                // The first page is fetched from here. setListener runs afterwards and only
                // enables paging.
                new InitialisationHomework().execute("");
                setListener();
                return view;
        }

        @Override
        public void onResume() {
                super.onResume();
        }

        @Override
        public void onStart() {
                super.onStart();
        }

        @Override
        public void onStop() {
                super.onStop();
        }

        @Override
        public void onDestroy() {
                super.onDestroy();
                EventBus.getDefault().unregister(this);
                // Drops queued state messages, posted list updates and a pending delayed retry so
                // none of them touch views after destruction.
                handler.removeCallbacksAndMessages(null);
        }

        @Override
        public void onPause() {
                super.onPause();
        }

        private class InitialisationHomework extends AsyncTask<String, Void, String> {

                @Override
                protected void onPreExecute() {

                }

                @Override
                protected String doInBackground(String... urls) {
                        homeworkList.clear();
                        // Reading without a default gives 0 when the key is absent, so the -1
                        // placeholder ends here.
                        status = bundle.getInt("status");
                        HomeworkEngine homeworkEngine = new HomeworkEngine();
                        // Removes the user's locally stored homework through HomeworkEngine before
                        // the first page is fetched and stored again.
                        homeworkEngine.full_delete(user);
                        handler.sendEmptyMessage(2);
                        // pageCursor is still 0 on this first run, so get_homework clears the list
                        // and its success posts "getHomework".
                        get_homework(pageCursor, status);

                        return "Executed";
                }

                @Override
                protected void onPostExecute(String result) {

                }

                @Override
                protected void onProgressUpdate(Void... values) {
                }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(BusEvent event) {
                // Messages carry this fragment's status as a suffix. Several instances with
                // different statuses share the global bus, and each reacts only to its own
                // "getHomework", "deleteHomework" and "update" events.
                if (event.message.equals("getHomework" + status)) {
                        if (homeworkList != null && homeworkList.size() > 0) {
                                // A new adapter is built over homeworkList itself, replacing the
                                // one over an empty temporary list from initData. Later addAll and
                                // remove calls on homeworkList then show up on
                                // notifyDataSetChanged.
                                mAdapter = new HomeworkUltimateAdapter(homeworkList, getActivity(), actualFrag);
                                mAdapter.setMode(SwipeItemManagerInterface.Mode.Single);
                                rv.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                                rv.setVisibility(View.VISIBLE);
                                ll_nodata.setVisibility(View.GONE);
                        } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                        }
                } else if (event.message.equals("deleteHomework" + status)) {
                        // Uses the position captured by delete_homework when the server accepted
                        // the delete.
                        mAdapter.remove(deletepos);
                } else if (event.message.equals("update" + status)) {
                        if (homeworkList != null && homeworkList.size() > 0) {
                                ll_nodata.setVisibility(View.GONE);
                        } else {
                                ll_nodata.setVisibility(View.VISIBLE);
                        }
                        mAdapter.notifyDataSetChanged();

                } else if (event.message.contains("homeworksent_")) {
                        // For a message such as "homeworksent_42", the id is "42", the text
                        // between the first and second underscore.
                        String id = event.message.split("_")[1];
                        if (status == 1) {
                                // Only the item opened last through goToHomework can be removed
                                // here, and only when its id matches.
                                if (homework != null && homework.getHomeworkid().equals(id)) {
                                        homeworkList.remove(homework);
                                        homework = null;
                                        mAdapter.notifyDataSetChanged();
                                }
                        } else {
                                // In the other lists the item is reloaded from the local table by
                                // homework id and user id, marked viewed and saved back.
                                List<Homework> homeworks = Homework.find(Homework.class, "homeworkid=? and userid=?", id, user.getUserId());

                                if (homeworks != null && homeworks.size() > 0) {
                                        Homework homework = homeworks.get(0);
                                        homework.setView_by("1");
                                        homework.save();
                                        // Inserted at the top only when contains, using
                                        // Homework.equals, does not find it already.
                                        if (!homeworkList.contains(homework)) {
                                                homeworkList.add(0, homework);
                                                mAdapter.notifyDataSetChanged();
                                        }
                                }
                        }
                }
                // Runs after every event, whatever its kind, so an emptied list always hides the
                // recycler and shows the empty layout.
                if (homeworkList == null || homeworkList.size() == 0) {
                        rv.setVisibility(View.GONE);
                        ll_nodata.setVisibility(View.VISIBLE);
                }
        }


        // 0: loaded, 1: request failed, 2: show loading state
        private Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                        switch (msg.what) {
                                case 0:
                                        msView.closeLoadingView();
                                        rv.setVisibility(View.VISIBLE);
                                        break;
                                case 1:
                                        rv.setVisibility(View.GONE);
                                        // The state code passed to MultipleStatusView.show here
                                        // differs from the one used for cases 2 and retry.
                                        msView.show(4112);
                                        break;
                                case 2:
                                        if (rv != null && msView != null) {
                                                rv.setVisibility(View.GONE);
                                                msView.show(4353);
                                        }
                                        break;
                                default:
                                        break;
                        }
                }
        };

        @Override
        protected void initView(View view) {
                rv = view.findViewById(R.id.rv);
                ll_nodata = view.findViewById(R.id.empty_layout);
                msView = view.findViewById(R.id.ms_view);
                msView.setOnRetryListener(this);
        }

        @Override
        protected void initData() {
                List<Homework> homeworkListtmp = new ArrayList<>();
                // Placeholder adapter over a throwaway empty list until the first "getHomework"
                // event installs one over homeworkList.
                mAdapter = new HomeworkUltimateAdapter(homeworkListtmp, getActivity(), this);
                mAdapter.setMode(SwipeItemManagerInterface.Mode.Single);
                mLayoutManager = new LinearLayoutManager(getActivity());
                rv.setLayoutManager(mLayoutManager);
                rv.setAdapter(mAdapter);
                long currenttime = System.currentTimeMillis();
        }

        public void goToHomework(final int position) {
                // A negative position does nothing.
                if (position >= 0) {

                        // The item is marked viewed locally and redrawn before any network call,
                        // so it shows as viewed even if the request below fails.
                        homeworkList.get(position).setView_by("1");
                        mAdapter.notifyDataSetChanged();

                        if (status == 0) {
                                // For status 0 the server is told the item was viewed first. The
                                // detail screen opens only from the success callback, and nothing
                                // opens on failure.
                                RestClient.getApiService().set_homework_viewed(user.getDeviceid(), user.getVerify(), user.getUserId(), homeworkList.get(position).getHomeworkid(), new Callback<Map<String, Object>>() {
                                        @Override
                                        public void success(Map<String, Object> stringObjectMap, Response response) {
                                                try {
                                                        Bundle bundle = new Bundle();
                                                        Homework correction = homeworkList.get(position);
                                                        // The HomeworkBean gets 200 when the form type is
                                                        // "repeatSpeakH" and 100 for any other value, null
                                                        // included, since the constant's equals is called.
                                                        bundle.putSerializable("homework", HomeworkBean.construceHomeworkBean(correction, "repeatSpeakH".equals(homeworkList.get(position).getForm_show_type()) ? 200
                                                                : 100));
                                                        // The callback can arrive after the fragment is
                                                        // detached, when getActivity() returns null. Then no
                                                        // screen is started.
                                                        if (getActivity() != null) {
                                                                Intent intent = new Intent(getActivity(), HomeworkDetailsActivity.class);
                                                                intent.putExtras(bundle);
                                                                startActivity(intent);
                                                        }
                                                } catch (Exception e) {
                                                        e.printStackTrace();
                                                }
                                        }

                                        @Override
                                        public void failure(RetrofitError error) {

                                        }
                                });
                        } else {
                                Bundle args = new Bundle();
                                args.putString("email", user.getEmail());
                                args.putString("codeHomework", homeworkList.get(position).getHomeworkid());
                                // The ignore value is passed as a string by concatenating it with
                                // an empty string.
                                args.putString("homeworkStatus", "" + homeworkList.get(position).getIgnore());
                                // Kept so a later "homeworksent_" event for a status 1 list can
                                // remove this item.
                                homework = homeworkList.get(position);

                                // The constant is compared first, as in the status 0 branch, so
                                // a null form type opens the write screen.
                                if ("repeatSpeakH".equals(homeworkList.get(position).getForm_show_type())) {
                                        Intent intent = new Intent(getActivity(), Fragment_homework_part2_sound.class);
                                        intent.putExtras(args);
                                        startActivity(intent);
                                } else {
                                        Intent intent = new Intent(getActivity(), Fragment_homework_part2_write.class);
                                        intent.putExtras(args);
                                        startActivity(intent);
                                }

                        }
                }
        }

        @Override
        protected void setListener() {
                rv.enableLoadmore();
                rv.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
                        @Override
                        public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                                // Loads only while no page is loading, pageCursor is not -1 and
                                // the last item is visible. After each page, pageCursor is set to the page the
                                // server returns, so -1 from the server stops further loading.
                                if (!lock_refresh && pageCursor != -1 && itemsCount - 1 == maxLastVisiblePosition) {
                                        lock_refresh = true;
                                        get_homework(pageCursor, status);
                                }
                        }
                });

        }

        private void get_homework(final int page, final int status) {
                // The field pageCursor is checked, not the page parameter. Every caller passes
                // pageCursor, so both agree.
                if (pageCursor == 0) {
                        homeworkList.clear();
                }
                RestClient.getApiService().get_homework_list(user.getDeviceid(), user.getVerify(), user.getUserId(), page, status, new Callback<HomeworkWrapper>() {
                        @Override
                        public void success(final HomeworkWrapper homeworkWrapper, Response response) {
                                // The loaded state is shown as soon as the response arrives,
                                // before the items are stored and added.
                                handler.sendEmptyMessage(0);
                                executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                                HomeworkEngine homeworkEngine = new HomeworkEngine();
                                                // Storing to the database runs on the shared
                                                // executor, off the main thread. The returned items
                                                // are added to homeworkList on the main thread.
                                                final List<Homework> items = new ArrayList<>(homeworkEngine.homeworkToDb(user, homeworkWrapper, status));
                                                handler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                                homeworkList.addAll(items);
                                                                // On the main thread, a ThreadMode.MAIN subscriber
                                                                // is called inside post. The adapter is therefore
                                                                // rebuilt or refreshed before pageCursor changes, so
                                                                // the check still tells the first page from later
                                                                // ones.
                                                                if (pageCursor == 0) {
                                                                        EventBus.getDefault().post(new BusEvent("getHomework" + status));
                                                                } else {
                                                                        EventBus.getDefault().post(new BusEvent("update" + status));
                                                                }
                                                                // For example, after page 0 the server might return
                                                                // 1, so the next load-more asks for page 1. A
                                                                // returned -1 blocks further load-more calls.
                                                                pageCursor = homeworkWrapper.getPage();
                                                                lock_refresh = false;
                                                        }
                                                });
                                        }
                                });
                        }

                        @Override
                        public void failure(RetrofitError error) {
                                // Releases the lock so load-more or retry can request the same
                                // page again. pageCursor is left unchanged.
                                lock_refresh = false;
                                handler.sendEmptyMessage(1);
                                error.printStackTrace();
                        }
                });

        }

        public void delete_homework(final String itemId, final int pos) {
                // The request is skipped when ClickCheckUtils.isFastClick(1000) returns true.
                if (!ClickCheckUtils.isFastClick(1000)) {
                        RestClient.getApiService().delete_homework(user.getDeviceid(), user.getVerify(), user.getUserId(), itemId, new Callback<Object>() {
                                @Override
                                public void success(Object value, Response response) {
                                        // The server delete comes first. Only after it succeeds is
                                        // the local row removed on the executor and the list row
                                        // removed through the event. A failed request leaves both
                                        // untouched.
                                        executor.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                        HomeworkEngine homeworkEngine = new HomeworkEngine();
                                                        homeworkEngine.deleteHomework(user, itemId);
                                                        deletepos = pos;
                                                        // Posted from an executor thread. ThreadMode.MAIN
                                                        // delivers it to onEventMainThread on the main
                                                        // thread.
                                                        EventBus.getDefault().post(new BusEvent("deleteHomework" + status));
                                                }
                                        });
                                }

                                @Override
                                public void failure(RetrofitError error) {

                                }
                        });
                }
        }

        @Override
        public void retry() {
                // Shows the same MultipleStatusView state as handler case 2.
                msView.show(4353);
                // After 500 ms the page at the current pageCursor is requested again. If the first
                // page failed, pageCursor is still 0, so the list is cleared and reloaded from the
                // start.
                handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                                get_homework(pageCursor, status);
                        }
                }, 500);
        }
}
