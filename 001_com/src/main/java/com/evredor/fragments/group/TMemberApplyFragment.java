/*
 * Lists pending applicants to a class group and lets the teacher reject one by swiping. It takes
 * the applicant list, the joined-member list and the group id from the hosting
 * ClassMemberActivity, so the adapter, this fragment and the activity all work on the same list
 * objects. The swipe menu's delete item calls audit_student with state "0", which sends the
 * decision to the server and, on success, updates both lists and refreshes the adapter.
 * audit_student also handles state "1", which marks the applicant audited and appends it to the
 * joined list.
 */
package com.evredor.fragments.group;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.Rest.RestClient;
import com.evredor.activity.group.ClassMemberActivity;
import com.evredor.adapter.MemberApplyAdapter;
import com.evredor.fragments.TMemberBaseFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TMemberApplyFragment extends TMemberBaseFragment{

    private User user;
    private Context mContext;
    private MemberApplyAdapter adapter;
    /**
     * Replaced in initData by the activity's list; the adapter and the swipe handler index into it
     * by row position.
     */
    private List<Creator> audit = new ArrayList<>();
    private List<Creator> members = null;
    private SwipeMenuListView slistView;
    private View emptyView;
    private String groupId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_members_apply,container,false);
        initData();
        initView(view);
        return view;
    }

    private void initData(){
        mContext = getActivity();
        // The host must be a ClassMemberActivity. The lists are shared by reference, so changes
        // made here are visible to the activity.
        audit = ((ClassMemberActivity)getActivity()).audit;
        members = ((ClassMemberActivity)getActivity()).joined;
        groupId = ((ClassMemberActivity)getActivity()).groupId;
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view){
        // The layout's root must be a DispachLayout. Its touch callback returns true only when the
        // list exists and reports through isShouldClose for that touch.
        DispachLayout dlDipatch = (DispachLayout) view;
        dlDipatch.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent ev) {
                return  (slistView != null && slistView.isShouldClose(ev));
            }
        });
        slistView = view.findViewById(R.id.slistView);
        adapter = new MemberApplyAdapter(mContext,audit,this);
        slistView.setAdapter(adapter);
        emptyView = view.findViewById(R.id.emptyView);
        // The list shows the empty view when audit has no entries.
        slistView.setEmptyView(emptyView);
        initListView();
    }

    private void initListView(){
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // One red menu item, 70 dp wide and labelled with the delete string; the click
                // handler sees it as index 0.
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                openItem.setBackground(new ColorDrawable(Color.RED));
                openItem.setWidth(DensityUtils.dip2px(mContext,70));
                openItem.setTitle(getString(R.string.delete_item));
                openItem.setTitleSize(18);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };

        slistView.setMenuCreator(creator);
        slistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                Creator item = audit.get(position);
                switch (index) {
                    // Index 0 is the only item, and it rejects the applicant by sending state "0".
                    case 0:
                        String memberId = item.getUser_id();
                        audit_student(position,memberId,"0");
                }
                return false;
            }
        });
    }

    public void audit_student(final int position, String memberId, final String state) {
        // The applicant is looked up by position before the request is sent, so the position must
        // still be valid when this is called.
        final Creator target = audit.get(position);
        // The request carries the user's device id, verify value and user id, along with the group
        // id, member id and state.
        RestClient.getApiService().member_audit(user.getDeviceid(),user.getVerify(), user.getUserId(),groupId,memberId,state,new Callback<Map<String, Boolean>>() {
            @Override
            public void success(Map<String, Boolean> sMap, Response response) {
                if (state.equals("1")){
                    // The entry was captured when the request was sent, so later list changes
                    // do not affect which applicant is updated.
                    Creator item = target;
                    item.setIsAudit(true);
                    adapter.notifyDataSetChanged();
                    members.add(item);
                }else if (state.equals("0")){
                    // remove(Object) drops the captured entry even if the rows have shifted since
                    // the swipe.
                    audit.remove(target);
                    Creator audit_member = target;
                    adapter.notifyDataSetChanged();
                    if(members != null){
                        // The loop stops after the first equal entry, because removing from a list
                        // while a for-each keeps iterating over it throws
                        // ConcurrentModificationException.
                        for (Creator item:members) {
                            if (audit_member.equals(item)){
                                members.remove(item);
                                break;
                            }
                        }
                    }
                }
            }
            @Override
            public void failure(RetrofitError error) {

            }
        });
    }

    @Override
    public void onYesClickError() {

    }
}
