/*
 * Lists pending member applications handed in through the fragment arguments and lets a reviewer
 * approve or reject each row from a two-button swipe menu. A successful server reply removes that
 * row, refreshes the adapter and posts UpdateRegularMemberEvent on the default EventBus. Tapping a
 * row opens ApplicationDetailActivity for a result, and an OK result removes rows whose apply id
 * matches the one returned. updateList runs after each change and switches between the list and
 * the empty placeholder.
 */
package com.evredor.fragments.Developer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.ApplicationDetailActivity;
import com.evredor.activity.Developer.MemberMangaeActivity;
import com.evredor.adapter.AuditingMemberAdapter;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.event.UpdateRegularMemberEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.swipelistview.MySwipeMenuListView;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AuditingMemberFragment extends BaseFragment {

    private MySwipeMenuListView rv;
    /**
     * Set in onAttach; the cast means this fragment can only be attached to a
     * MemberMangaeActivity.
     */
    private MemberMangaeActivity activity;
    private AuditingMemberAdapter adapter;

    /**
     * Replaced in initData by the argument list; the adapter is built from it, and every removal
     * is followed by notifyDataSetChanged.
     */
    private ArrayList<CourseEditMember> datas = new ArrayList<>();

    private View llEmpty;
    private User user;

    /**
     * The "members" key must match the one initData reads; initData needs these arguments, so the
     * fragment should be created here.
     */
    public static AuditingMemberFragment newInstance(ArrayList<CourseEditMember> datas){
        AuditingMemberFragment fragment = new AuditingMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("members", datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MemberMangaeActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auditing_member, container, false);
        // initData runs first because initView builds the adapter from datas and the swipe menu
        // uses user.
        initData();
        initView(view);
        return view;
    }

    private void initData(){
        user = KuyuApplication.getUser_2();
        // 传递过来的基本数据
        datas = getArguments().getParcelableArrayList("members");
    }

    private void initView(View view) {
        // recycler view
        rv = (MySwipeMenuListView) view.findViewById(R.id.rv_recycler);

        // Row taps are debounced to 500 ms and open the application detail for that row's apply
        // id; request code 0x1010 is matched in onActivityResult.
        rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(!ClickCheckUtils.isFastClick(500)){
                    Intent intent = new Intent(getActivity(), ApplicationDetailActivity.class);
                    intent.putExtra("applyId", datas.get(position).getApply_id());
                    startActivityForResult(intent, 0x1010);
                }
            }
        });
        adapter = new AuditingMemberAdapter(activity, datas);
        rv.setAdapter(adapter);

        // 空内容提示
        llEmpty = view.findViewById(R.id.ll_empty);

        // 分层拦截事件
        DispachLayout dl = (DispachLayout) view.findViewById(R.id.dl_layout);
        // Returning true consumes the touch at this layer; whether to do so is left to
        // rv.isShouldClose for that event.
        dl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return rv != null && rv.isShouldClose(ev);
            }
        });

        // 滑动view
        initSwipeView();
    }

    private void initSwipeView(){
        // 侧滑菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Menu item order sets the index seen by the click listener: approve is added first
            // (index 0) and disagree second (index 1), each 90 dp wide after conversion to pixels.
            @Override
            public void create(SwipeMenu menu) {
                // 审核通过
                SwipeMenuItem item = new SwipeMenuItem(activity);
                item.setBackground(new ColorDrawable(Color.parseColor("#77C067")));
                item.setWidth(DensityUtils.dip2px(activity, 90));
                item.setTitle(getString(R.string.approve));
                item.setTitleSize(16);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);

                // 审核不通过
                item = new SwipeMenuItem(activity);
                item.setBackground(new ColorDrawable(Color.parseColor("#C7C7CC")));
                item.setWidth(DensityUtils.dip2px(activity, 90));
                item.setTitle(getString(R.string.disagree));
                item.setTitleSize(16);
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        };
        rv.setMenuCreator(creator);

        // set menu listener
        rv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // 审核通过
                if(index==0){
                    // "Y" approves and "N" rejects the row's application; the position refers to
                    // datas as it is when the button is pressed.
                    auditingMember(position, datas.get(position).getApply_id(), "Y");
                }
                // 审核不通过
                else if(index==1){
                    auditingMember(position, datas.get(position).getApply_id(), "N");
                }
                // false : close the menu;
                // true : not close the menu
                return false;
            }
        });

        // 刷新
        updateList();
    }

    /**
     * The row is captured when the request starts, and that same row is removed when the reply
     * arrives, even if the list has changed in between.
     */
    private void auditingMember(final int position, String applyId, String status){
        final CourseEditMember member = datas.get(position);
        RestClient.getApiService().getMemberAudit(user.getDeviceid(),
                user.getUserId(),
                user.getVerify(),
                applyId,
                status,
                new Callback<Map<String, Object>>() {
                    @Override
                    public void success(Map<String, Object> result, Response response) {
                        // The row is removed only when the reply map's "success" entry is true;
                        // any other reply leaves datas unchanged.
                        if (result != null) {
                            if((Boolean)result.get("success")){
                                datas.remove(member);
                                adapter.notifyDataSetChanged();
                                // Posted only after a successful removal.
                                EventBus.getDefault().post(new UpdateRegularMemberEvent());
                            }
                        }
                        // Runs after every reply that reaches success, so the empty placeholder
                        // appears once the last row is gone.
                        updateList();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        error.printStackTrace();
                    }
                });
    }

    /**
     * Shows the list when CommonUtils.isListValid accepts datas, and shows the empty placeholder
     * otherwise.
     */
    private void updateList(){
        if (CommonUtils.isListValid(datas)) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's OK result for request 0x1010 is handled; notify and updateList
        // run even when no apply id comes back.
        if(requestCode==0x1010 && resultCode==Activity.RESULT_OK){
            String applyId = data.getStringExtra("apply_id");
            if(!TextUtils.isEmpty(applyId)){
                // Rows are matched by apply id rather than by position, because the list may have
                // changed while the detail screen was open.
                for (int i = 0; i < datas.size(); i++) {
                    if(datas.get(i).getApply_id().equals(applyId)){
                        datas.remove(i);
                    }
                }
            }
            adapter.notifyDataSetChanged();
            updateList();
        }
    }
}
