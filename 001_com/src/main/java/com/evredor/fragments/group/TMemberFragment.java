/*
 * Shows a class's members in two views: a grid of managers and a swipeable list of all joined
 * members. initData reads the member list, group ids and creator from the hosting
 * ClassMemberActivity and builds the manager list. initView then wraps both lists in adapters, so
 * initData must run first. Tapping a grid entry opens a user profile or the screens for adding or
 * removing managers, chosen by the entry's type. Swiping a list row offers delete, after a
 * confirmation dialog, and remind; both call the REST service and refresh the list when it
 * replies.
 */
package com.evredor.fragments.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.evredor.DB.Mapping.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.Model.group.Creator;
import com.evredor.Rest.RestClient;
import com.evredor.activity.UserInfoDetailsActivity;
import com.evredor.activity.classmate.RemoveClassManagerActivity;
import com.evredor.activity.classmate.SelectClassManagerActivity;
import com.evredor.activity.group.ClassMemberActivity;
import com.evredor.adapter.MemberAdapter;
import com.evredor.adapter.MemberMangerAdapter;
import com.evredor.fragments.TMemberBaseFragment;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.LogUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TMemberFragment extends TMemberBaseFragment {


    /**
     * Page code written to KuyuApplication.curPageName each time the view is created.
     */
    public static final String PAGE_NAME="Y33";//页面编号

    /**
     * Current user from KuyuApplication.getUser_2(); its device id, verify value and user id are
     * sent with every delete and remind request.
     */
    private User user;//用户信息
    private Context mContext;
    /**
     * Read from the "type" argument, which defaults to 0; only the value 1 adds the add and remove
     * tiles to the manager grid.
     */
    private int role;//成员角色
    /**
     * Same list object as the host activity's joined field, so a removal in delete_student also
     * changes the activity's list.
     */
    private List<Creator> members; //班级成员
    /**
     * Grid contents in order: the creator, then members with role 1 or 2, then the action tiles in
     * manager view; the whole list, tiles included, is passed to RemoveClassManagerActivity.
     */
    private ArrayList<Creator> manager = new ArrayList<>();
    private Creator creator;

    private MemberAdapter adapter;
    private MemberMangerAdapter managerAdapter;
    private SwipeMenuListView slistView;

    private GridView gv_member;
    /**
     * Class id sent with both the delete and the remind request.
     */
    private String groupId;//班级id
    public String imgroupId;//群id

    private AlertDialog confirmDialog;

    @Nullable
    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_members, container, false);
        // initData must run before initView, because initView wraps members and manager in
        // adapters.
        initData();
        initView(view);
        KuyuApplication.curPageName= PAGE_NAME;
        return view;
    }

    private   void initData(){
        user = KuyuApplication.getUser_2();
        mContext = getActivity();
        role = getArguments().getInt("type",0);
        // The host must be a ClassMemberActivity; any other activity makes these casts throw
        // ClassCastException.
        members = ((ClassMemberActivity)getActivity()).joined;
        groupId = ((ClassMemberActivity)getActivity()).groupId;
        imgroupId = ((ClassMemberActivity)getActivity()).imgroupId;
        creator = ((ClassMemberActivity)getActivity()).creator;

        //添加班长
        manager.add(creator);

        //添加管理员
        if(members!=null&&members.size()>0){
            for (Creator item : members){
                if(item.getRole() == 1 || item.getRole() == 2){
                    manager.add(item);
                }
            }

            if(role==1){//管理者

                //添加增加管理者
                if(manager.size()<3){
                    manager.add(new Creator(1));
                }

                //添加删除管理者
                if(manager.size() >2){
                    manager.add(new Creator(2));
                }
            }
        }
    }

    private void initView(View view){
        // The root of fm_members is cast to DispachLayout; on touch-down it asks the swipe list
        // whether an open menu should close. The null check covers events that arrive before
        // slistView is looked up.
        DispachLayout dlDispatch = (DispachLayout)view;
        dlDispatch.setCallBack(new DispachLayout.MotionEventDispatcher() {
            @Override
            public boolean actionDown(MotionEvent ev) {
                return slistView!=null && slistView.isShouldClose(ev);
            }
        });

       gv_member = (GridView)view.findViewById(R.id.gv_member);
       slistView = (SwipeMenuListView)view.findViewById(R.id.slistView);

        // The swipe menu creator and click listener are set before the adapter is attached.
        initListView();//初始化创建listview的数据

        adapter = new MemberAdapter(mContext,members);
        slistView.setAdapter(adapter);

        managerAdapter = new MemberMangerAdapter(mContext,manager);
        gv_member.setAdapter(managerAdapter);

        //点击管理者监听
        gv_member.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Creator item = manager.get(position);
                if (item!=null){
                    Intent intent = null;
                    // Type 0 opens the tapped user's profile, 1 the screen for choosing new
                    // managers, and 2 the screen for removing managers; the last two also receive
                    // the IM group id.
                    switch (item.getType()){
                        case 0:
                            intent = new Intent(mContext, UserInfoDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("other_user_id",item.getUser_id());//其他用户id
                            intent.putExtras(bundle);
                            break;
                        case 1:
                            // members is declared as a List, so it is copied into an ArrayList to
                            // be stored as a Serializable extra.
                            ArrayList<Creator> datas = new ArrayList<>();
                            datas.addAll(members);
                            intent = new Intent(mContext, SelectClassManagerActivity.class);
                            Bundle bundleObject = new Bundle();
                            bundleObject.putSerializable("datas",datas);
                            bundleObject.putString("imGroupId",imgroupId);
                            intent.putExtras(bundleObject);
                            break;
                        case 2:
                            intent = new Intent(mContext, RemoveClassManagerActivity.class);
                            Bundle bundleObject1 = new Bundle();
                            bundleObject1.putSerializable("datas",manager);
                            bundleObject1.putString("imGroupId",imgroupId);
                            intent.putExtras(bundleObject1);
                            break;
                    }
                    mContext.startActivity(intent);
                }

            }
        });
    }

    /**
     * 初始化listview
     * 设置创建器 SwipeMenuCreator
     */
    private void initListView() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // Each row's menu gets two buttons: index 0 is 70 dp wide on the disabled-icon colour
            // with the delete_item title, and index 1 is 90 dp wide on red with the speed_up
            // title. DensityUtils.dip2px converts the widths, and onMenuItemClick depends on this
            // order.
            @Override
            public void create(SwipeMenu menu) {
                    // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(
                        mContext);
                // set item background
                openItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.icon_disabled)));
                // set item width
                openItem.setWidth(DensityUtils.dip2px(mContext, 70));
                // set item title
                openItem.setTitle(getString(R.string.delete_item));
                // set item title fontsize
                openItem.setTitleSize(18);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);

                // create "remind" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                // set item width
                deleteItem.setWidth(DensityUtils.dip2px(mContext, 90));
                // set item title
                deleteItem.setTitle(getString(R.string.speed_up));
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        slistView.setMenuCreator(creator);

        // step 2. listener item click event
        slistView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // The member is read when the button is tapped; the delete dialog keeps this
                // object and later uses its user id.
                final Creator item = members.get(position);
                switch (index) {
                    case 0:
                        confirmDialog = new AlertDialog(mContext).builder()
                                .setMsg(getString(R.string.delete_member_tips))
                                .setPositiveButton(getString(R.string.delete_item), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The row is matched by user id when the server replies,
                                        // so list changes before confirmation do not shift it.
                                        delete_student(position, item.getUser_id());
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                        confirmDialog.show();
                        break;

                    case 1:
                        // The second button sends a progress reminder to the member in this row.
                        remind_student(position);
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }

    /*
     * 删除成员
     *
     */
    private void delete_student(final int position,final String memberId) {
        // Sends member_del with the user's device id, verify value and user id plus the class and
        // member ids; a failed request leaves the list unchanged.
        RestClient.getApiService().member_del(user.getDeviceid(),
                user.getVerify(), user.getUserId(), groupId,memberId,
                new Callback<Map<String, Boolean>>() {
                    @Override
                    public void success(Map<String, Boolean> result, Response response) {
                        // The list changes only when the reply holds success = true. A null
                        // memberId removes nothing, and only the first row with a matching id is
                        // removed.
                        if (result!=null&&result.get("success")){
                            // The row is found by user id, since earlier removals may have
                            // shifted positions.
                            for (int i = 0; i < members.size(); i++) {
                                String id = members.get(i).getUser_id();
                                if (memberId != null && memberId.equals(id)) {
                                    members.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                    }
                });
    }

    /**
     * 提醒进度
     *
     * @param position
     */
    private void remind_student(int position){
        // The member's id is read here, before the request is sent.
        final String suserid = members.get(position).getUser_id();
        RestClient.getApiService().remind_student(user.getDeviceid(),
                user.getVerify(), user.getUserId(), groupId,
                suserid, new Callback<Map<String, Boolean>>() {
                    @Override
                    public void success(Map<String, Boolean> result, Response response) {
                        // Any successful reply, whatever the map holds, refreshes the list and
                        // shows the reminder toast; a failure only writes a log line.
                        adapter.notifyDataSetChanged();
                        Toast.makeText(KuyuApplication.application, getString(R.string.remind_tips), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        LogUtils.i("error","error");
                    }
                });
    }

    @Override
    public void onYesClickError() {

    }
}
