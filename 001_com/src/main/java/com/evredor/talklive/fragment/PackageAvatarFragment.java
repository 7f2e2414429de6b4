/*
 * Lists the user's avatar frames in a three-column grid and lets one be worn or taken off. The
 * first tap on an item only selects it; a second tap on the selected item calls
 * uploadPackageAvatar. After a successful change, the list is reloaded, a type "26" message with
 * the user's details is sent to the room's chat room, and a RefreshAvatarEvent is posted. roomId
 * comes from the arguments set in newInstance.
 */
package com.evredor.talklive.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.RefreshAvatarEvent;
import com.evredor.databinding.FragmentPackageAvatarBinding;
import com.evredor.fragments.BaseFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.talklive.activity.PackageActivity;
import com.evredor.talklive.activity.TalkRoomActivity;
import com.evredor.talklive.adapter.PackageAvatarAdapter;
import com.evredor.talklive.bean.PackageAvatarBean;
import com.evredor.talklive.bean.TalkRoomMessage;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.DateUtils;
import com.evredor.view.toast.CustomToast;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import me.jingbin.library.decoration.GridSpaceItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class PackageAvatarFragment extends BaseFragment {

    private FragmentPackageAvatarBinding binding;
    /**
     * Host activity, cast in onAttach, so the fragment must be attached to a PackageActivity.
     */
    private PackageActivity activity;
    /**
     * Chat room that the type "26" message is sent to; null if no arguments were set.
     */
    private String roomId;
    private PackageAvatarAdapter adapter;
    private User user;

    public static PackageAvatarFragment newInstance(String roomId) {
        PackageAvatarFragment fragment = new PackageAvatarFragment();
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = (PackageActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString("roomId");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPackageAvatarBinding.inflate(LayoutInflater.from(getContext()));
        initData();
        initView();
        getData();
        return binding.getRoot();
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getLifecycleActivity(), 3);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.addItemDecoration(getGridItemDecoration());
        // With no item animator, the full redraw after a selection change happens without
        // animations.
        binding.rvList.setItemAnimator(null);


        adapter = new PackageAvatarAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the already selected position acts on it; any other tap only moves the
                // selection and redraws the grid.
                if (PackageAvatarFragment.this.adapter.getIndex() == position) {
                    updatePackageAvatar(PackageAvatarFragment.this.adapter.getData().get(position));
                } else {
                    PackageAvatarFragment.this.adapter.setIndex(position);
                    PackageAvatarFragment.this.adapter.notifyDataSetChanged();
                }
            }
        });
        binding.rvList.setAdapter(adapter);

        // Pull-to-refresh and load-more are off, since getData returns the whole list; overscroll
        // bounce and drag stay on.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        binding.srl.setEnableOverScrollBounce(true);
        binding.srl.setEnableOverScrollDrag(true);
    }

    private void updatePackageAvatar(PackageAvatarBean item) {
        // An expired item shows an expiry toast and sends no request.
        boolean isTimeout = DateUtils.isTimeout(item.getExpireTime());
        if (isTimeout) {
            CustomToast.showBlackToast("道具已过期");
            return;
        }
        // The request type depends on getStart(): 1 gives "0", any other value gives "1"; the
        // toast shown on success depends on the same value.
        String type = item.getStart() == 1 ? "0" : "1";
        ApiManager.uploadPackageAvatar(item.getId(), user.getUserId(), type, new HttpCallback<GeneralEntity>() {
            @Override
            public void onSuccess(GeneralEntity bean) {
                // Drops the result if the activity is finishing or the fragment is no longer
                // added, since getData and the toasts need both.
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                getData();
                if (item.getStart() == 1) {
                    CustomToast.showBlackToast("卸下成功");
                } else {
                    CustomToast.showBlackToast("使用成功");
                }

                // The user's photo, name, id and age (as a string) go into the message; type "26"
                // is set before sending.
                TalkRoomMessage type26BeanJSON = new TalkRoomMessage(user.getPhoto(), user.getUsername(), user.getUserId(), String.valueOf(user.getAge()));
                type26BeanJSON.setType("26");
                sendMessage(type26BeanJSON, null);

                //更新自己头像
                EventBus.getDefault().post(new RefreshAvatarEvent());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void sendMessage(TalkRoomMessage type26BeanJSON, TalkRoomActivity.SendMessageCallBack messageCallBack) {
        // The message is addressed to roomId as a CHATROOM conversation.
        Message sendMessage = Message.obtain(roomId, Conversation.ConversationType.CHATROOM, type26BeanJSON);
        // Results are only forwarded when messageCallBack is not null; updatePackageAvatar passes
        // null, so its send outcome is ignored.
        RongIMClient.getInstance().sendMessage(sendMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            @Override
            public void onSuccess(Message message) {
                if (messageCallBack != null) {
                    messageCallBack.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (messageCallBack != null) {
                    messageCallBack.onError(message);
                }
            }
        });

    }

    protected GridSpaceItemDecoration getGridItemDecoration() {
        // Grid spacing is the dp10 dimension converted to pixels and cut to an int.
        return new GridSpaceItemDecoration((int) getResources().getDimension(R.dimen.dp10), false)
                .setNoShowSpace(0, 0);
    }

    private void getData() {
        ApiManager.getAvatarBorders(user.getUserId(), new HttpCallback<PackageAvatarBean>() {
            @Override
            public void onSuccess(PackageAvatarBean bean) {
                if (activity == null || activity.isFinishing() || !isAdded()) return;
                // The response's getData() is cast unchecked to a list of PackageAvatarBean.
                List<PackageAvatarBean> list = (List<PackageAvatarBean>) bean.getData();
                updateView(list);

            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void updateView(List<PackageAvatarBean> list) {
        // A valid list replaces the adapter data; otherwise the empty-package layout is set as the
        // adapter's empty view.
        if (CommonUtils.isListValid(list)) {
            adapter.setList(list);
        } else {
            adapter.setEmptyView(R.layout.layout_empty_package);
        }

    }
}
