/*
 * Shows a course's members in a swipe list and lets the host change their roles. The list starts
 * from the "members" argument that newInstance stores, and later refills come from getData. Each
 * row swipes open two actions: the first appoints or cancels a leader, depending on the row's menu
 * view type, and the second dismisses the member. Each action sends a request and changes the
 * local list only when the reply's "success" is true. The same datas list is shared by reference
 * with the adapter, so every change clears or edits it in place and then calls
 * notifyDataSetChanged and updateList. An UpdateRegularMemberEvent on EventBus triggers a full
 * reload.
 */
package com.evredor.fragments.Developer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.Rest.RestClient;
import com.evredor.activity.Developer.MemberMangaeActivity;
import com.evredor.adapter.RegularMemberAdapter;
import com.evredor.bean.CourseEditMember;
import com.evredor.bean.CourseEditMemberBean;
import com.evredor.bean.DialectDetailWrapper;
import com.evredor.bean.event.UpdateRegularMemberEvent;
import com.evredor.fragments.BaseFragment;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DensityUtils;
import com.evredor.view.DispachLayout;
import com.evredor.view.swipelistview.MySwipeMenuListView;
import com.evredor.view.swipelistview.SwipeMenu;
import com.evredor.view.swipelistview.SwipeMenuCreator;
import com.evredor.view.swipelistview.SwipeMenuItem;
import com.evredor.view.swipelistview.SwipeMenuListView;
import com.evredor.view.uilalertview.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegularMemberFragment extends BaseFragment {

    /**
     * The adapter holds this exact list object, so after initView it must be changed in place,
     * never reassigned, or the list view stops seeing changes.
     */
    private ArrayList<CourseEditMember> datas = new ArrayList<CourseEditMember>();

    /**
     * Set in onAttach by a cast, so the fragment can only be attached to a MemberMangaeActivity;
     * any other host throws ClassCastException.
     */
    private MemberMangaeActivity activity;
    private MySwipeMenuListView rv;
    private RegularMemberAdapter adapter;
    private User user;
    private View llEmpty;

    /**
     * Stores the list under "members", the key initData reads back, so the fragment must be
     * created through this method for getArguments() to hold a list.
     */
    public static RegularMemberFragment newInstance(ArrayList<CourseEditMember> recycleList) {

        RegularMemberFragment fragment = new RegularMemberFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("members", recycleList);
        fragment.setArguments(args);
        return fragment;
    }

    public RegularMemberFragment() {
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (MemberMangaeActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regular_member, container, false);
        // initData has to run first because initView builds the adapter around datas and the
        // requests need user.
        initData();
        initView(view);
        // Registration is undone in onDestroy, not onDestroyView. If onCreateView runs again on
        // the same instance, it is already registered and register is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
        // The parceled list becomes the shared list itself. The role filter used by getData is not
        // applied to this first load.
        datas = getArguments().getParcelableArrayList("members");
    }

    /**
     * Kept as a field so the copy button's listener can reach and dismiss the dialog that holds
     * it; each tap replaces it.
     */
    private AlertDialog dialog;

    private void initView(View view) {

        rv = (MySwipeMenuListView) view.findViewById(R.id.rv_recycler);
        llEmpty = view.findViewById(R.id.ll_empty);

        rv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        adapter = new RegularMemberAdapter(activity, datas, new RegularMemberAdapter.Callback() {

            @Override
            public void onItemClick(final String number) {
                // Tapping a row's number opens a cancelable dialog showing that number; the
                // negative button copies it, the positive button calls it.
                dialog = new AlertDialog(activity).builder()
                        .setMsg(number)
                        .setMsgSize(18)
                        .setCancelable(true)
                        .setNegativeButton(getString(R.string.msg_copy), new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                // The number goes to the clipboard as plain text, and then the
                                // dialog closes if it is still showing.
                                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData mClipData = ClipData.newPlainText("label", number);
                                cm.setPrimaryClip(mClipData);
                                if(dialog != null && dialog.isShowing()){
                                    dialog.dismissDialog();
                                }
                            }
                        }).setPositiveButton(getString(R.string.call), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                                // ACTION_CALL needs the CALL_PHONE permission. Without it,
                                // startActivity throws SecurityException and the same tel: URI is
                                // opened with ACTION_DIAL, which only fills in the dialer.
                                try {
                                    startActivity(intent);
                                } catch (SecurityException e) {
                                    startActivity(new Intent(Intent.ACTION_DIAL, intent.getData()));
                                }
                            }
                        });
                dialog.show();
            }
        });

        rv.setAdapter(adapter);

        ((DispachLayout)view.findViewById(R.id.dl_layout)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event){
                // When isShouldClose accepts the event, returning true consumes the touch at the
                // outer layout.
                if (rv != null && rv.isShouldClose(event)) {
                    return true;
                }
                return false;
            }
        });

        initSwipeView();
    }

    /**
     * Gives every row two menu items, and the order they are added sets the index that
     * onMenuItemClick receives: 0 for the role item, 1 for dismiss.
     */
    private void initSwipeView() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "open" item
                SwipeMenuItem openItem = new SwipeMenuItem(getContext());
                openItem.setBackground(R.color.cancel_top);
                // 90 dp is converted to pixels for the current screen density, so both buttons
                // keep the same physical width on all devices.
                openItem.setWidth(DensityUtils.dip2px(activity, 90));
                // View type 0 gets the appoint title, and any other type gets the cancel title.
                // onMenuItemClick tests the same value, so the label and the action always match.
                if (menu.getViewType() == 0) {
                    openItem.setTitle(getString(R.string.appointed_head));
                } else {
                    openItem.setTitle(getString(R.string.cancel_head));
                }

                openItem.setTitleSize(16);
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);

                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(new ColorDrawable(Color.RED));
                deleteItem.setWidth(DensityUtils.dip2px(activity, 90));
                deleteItem.setTitle(getString(R.string.dismissed));
                deleteItem.setTitleSize(16);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        rv.setMenuCreator(creator);

        // listen for menu item clicks
        rv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {

                // Index 0 is the role item: type 0 opens the appoint confirmation, and other types
                // cancel leadership at once, with no confirmation.
                if (index == 0) {
                    if (menu.getViewType() == 0) {
                        appendLeader(position);
                    } else {
                        deleteLeader(position);
                    }
                } else if (index == 1) {
                    deleteMember(position);
                }

                return false;
            }
        });

        // Shows or hides the empty view for the list passed in through the arguments.
        updateList();
    }

    /**
     * Delivered on the main thread, so getData and the adapter updates it leads to touch views
     * safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateRegularMemberEvent event) {
        getData();
    }

    private void getData() {
        // Fetches the course by the activity's course code and flattens every member group into
        // datas, skipping members whose role is 2.
        RestClient.getApiService().getDialectDetail(user.getDeviceid(), user.getUserId(), user.getVerify(), MemberMangaeActivity.getCourseCode(), new Callback<DialectDetailWrapper>() {

            @Override
            public void success(DialectDetailWrapper wrapper, Response response) {

                // A null wrapper or course leaves the current list and views as they were.
                if (wrapper != null && wrapper.getCourse() != null) {
                    List<CourseEditMemberBean> member_passeds = wrapper.getCourse().getMember_passed();

                    // Cleared and refilled in place. For example, groups [[a role 0, b role 2], [c
                    // role 1]] give datas = [a, c].
                    datas.clear();

                    for (int i = 0; i < member_passeds.size(); i++) {
                        List<CourseEditMember> members = member_passeds.get(i).getMembers();
                        for (int j = 0; j < members.size(); j++) {
                            if (members.get(j).getRole() != 2) {
                                datas.add(members.get(j));
                            }
                        }
                    }

                    adapter.notifyDataSetChanged();

                    updateList();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request only logs the error; the list and the views stay unchanged.
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from unregister is caught and ignored, so onDestroy finishes either way.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    // 删除队员
    private void deleteMember(final int position) {
        // The member is read when the request is sent. On success the callback removes that same
        // member object, so a list refilled in the meantime is not changed at a stale index.
        final CourseEditMember member = datas.get(position);
        RestClient.getApiService().getDeleteMember(user.getDeviceid(), user.getUserId(), user.getVerify(), member.getApply_id(), new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> stringObjectMap, Response response) {
                if (stringObjectMap != null) {
                    // The reply must carry a Boolean under "success"; only true changes the list.
                    boolean bl = (Boolean) stringObjectMap.get("success");
                    if (bl) {
                        // Removes by object (equals), not by index; then refreshes the rows and
                        // the empty view.
                        datas.remove(member);
                        adapter.notifyDataSetChanged();
                        updateList();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
    }

    private void deleteLeader(final int position) {
        // Clears the leader role of the row at position, reading both the request id and the row
        // to update from datas by that index.
        RestClient.getApiService().getDeleteLeader(user.getDeviceid(), user.getUserId(), user.getVerify(), datas.get(position).getApply_id(), new Callback<Map<String, Object>>() {
            @Override
            public void success(Map<String, Object> stringObjectMap, Response response) {
                if (stringObjectMap != null) {
                    boolean bl = (Boolean) stringObjectMap.get("success");
                    if (bl) {
                        // The role is changed locally to 0 instead of reloading. The row count
                        // stays the same, so updateList is not needed.
                        datas.get(position).setRole(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                error.printStackTrace();
            }
        });
    }

    private void appendLeader(final int position) {
        // Asks for confirmation first; the appoint request is sent only when OK is pressed.
        new AlertDialog(getContext()).builder()
                .setTitle(getString(R.string.tip))
                .setMsg(getString(R.string.appoint_leader))
                .setPositiveButton(getString(R.string.OK), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        RestClient.getApiService().getAppendLeader(user.getDeviceid(), user.getUserId(), user.getVerify(), datas.get(position).getApply_id(), new Callback<Map<String, Object>>() {
                            @Override
                            public void success(Map<String, Object> stringObjectMap, Response response) {
                                if (stringObjectMap != null) {
                                    boolean bl = (Boolean) stringObjectMap.get("success");
                                    if (bl) {
                                        // The role is changed locally to 1, with no reload.
                                        datas.get(position).setRole(1);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                error.printStackTrace();
                            }
                        });

                    }
                })
                .setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .show();
    }

    /**
     * Shows the empty placeholder instead of the list whenever CommonUtils.isListValid rejects
     * datas, and otherwise the reverse.
     */
    private void updateList() {
        if(CommonUtils.isListValid(datas)) {
            llEmpty.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }
}
