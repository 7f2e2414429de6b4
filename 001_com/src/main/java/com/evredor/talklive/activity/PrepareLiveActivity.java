/*
 * Sets up a voice room before going live, or edits the user's existing one. doInit builds the
 * views, reads from the intent whether a room already exists, then fetches the room info for the
 * current user. That response fills the name and description fields, the name lists and the
 * selector adapters. The play-type radio group decides whether the first selector lists scenes or
 * wanfaxiang entries. The complete button validates the input, then either updates and resumes the
 * room or creates it. It then opens the talk room once the RongIM client is connected, fetching a
 * token first when none is stored.
 */
package com.evredor.talklive.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.GeneralEntity;
import com.evredor.bean.event.CloseLoadingEvent;
import com.evredor.databinding.ActivityPrepareLiveBinding;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.rongyun.model.TokenSuccess;
import com.evredor.talklive.adapter.SpinnerCreateRoomAdapter;
import com.evredor.talklive.bean.CreateRoomSpinnerListEntity;
import com.evredor.talklive.bean.FoundRoomBeforeEntity;
import com.evredor.talklive.bean.FoundRoomEntity;
import com.evredor.talklive.bean.TypeSceneItem;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.StatusBarUtil;
import com.evredor.view.customdialog.CustomDialog;
import com.evredor.view.toast.CustomToast;

import io.rong.imkit.IMCenter;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens to its own clicks and to play-type radio changes; all state lives in the fields below
 * and is filled by the room-info request.
 */
public class PrepareLiveActivity extends BaseActivity implements View.OnClickListener ,RadioGroup.OnCheckedChangeListener{

    //布局
    private ActivityPrepareLiveBinding binding;

    private User user;
    /**
     * Taken from the fetched room info; both createRoom and updateRoom stop with a dialog while it
     * is empty, so nothing can be submitted before the fetch succeeds.
     */
    private String roomId;
    /**
     * 1 means scene mode and any other value means study mode; onCheckedChanged writes 1 or 2, and
     * the value is sent to the server as a string.
     */
    private int playType;
    /**
     * True only when the intent extra equals "1"; it picks the title and whether the complete
     * button updates or creates.
     */
    private boolean hasExistRoom;
    /**
     * Selected ids sent with create/update; each stays null if its list never gets a selection or
     * a default.
     */
    private String sceneId;
    private String wanfaxiangId,suoshuyuzhongId,yuyannengliId;
    /**
     * Display names in the same order as the matching entity lists, so an index found by name in
     * one is used to read the id from the other.
     */
    private List<String> wanfaxiangList = new ArrayList<>();
    private List<String> languageList  = new ArrayList<>();
    private List<String> gradeList = new ArrayList<>();
    private List<String> sceneList = new ArrayList<>();
    /**
     * Null until the room-info request succeeds; onCheckedChanged and createRoom check it before
     * use.
     */
    private FoundRoomBeforeEntity roomData;
    /**
     * The first adapter is shared by scene and wanfaxiang modes; the second and third are created
     * only when their entity lists are valid.
     */
    private SpinnerCreateRoomAdapter spinnerCreateRoomAdapter,spinnerCreateRoomAdapter2,spinnerCreateRoomAdapter3;


    /**
     * Pass "1" as extra to open in existing-room mode; any other value, including null, means
     * create mode.
     */
    public static void newInstance(Activity con,String extra) {
        Intent i = new Intent(con, PrepareLiveActivity.class);
        i.putExtra("isThereRoom",extra);
        con.startActivity(i);
    }

    /**
     * Order matters: binding must exist before initView sets listeners, and getData runs last so
     * its callback finds the views ready.
     */
    @Override
    public void doInit() {
        binding = ActivityPrepareLiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initView();
        getData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.color_efefef));
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_efefef), 0);
        StatusBarUtil.darkMode(this);
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void genLogJson() {

    }

    private void initData(){
        user = KuyuApplication.getUser_2();
        String isThereRoom = getIntent().getStringExtra("isThereRoom");
        hasExistRoom = TextUtils.equals(isThereRoom,"1");
    }

    public void initView() {
        binding.imgClose.setOnClickListener(this);
        binding.llComplete.setOnClickListener(this);
        binding.rgType.setOnCheckedChangeListener(this);
        binding.tvScene.setOnClickListener(this);
        binding.tvStudy.setOnClickListener(this);

        // Caps room name at 25 and description at 30 characters via the filter below, trimming
        // pasted text rather than rejecting it.
        binding.etRoomName.setFilters(new InputFilter[]{new MaxTextLengthFilter(25)});
        binding.etDes.setFilters(new InputFilter[] {new MaxTextLengthFilter(30)});

        if (hasExistRoom){
            binding.tvTitle.setText(R.string.my_room);
        }else {
            binding.tvTitle.setText(R.string.create_room);
        }

        // The listener removes itself on the first layout pass, so the loading-close event is
        // posted only once, after the title is laid out.
        binding.tvTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.tvTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                EventBus.getDefault().post(new CloseLoadingEvent());
            }
        });
    }


    private void getData(){
        // On failure nothing is shown and the form stays empty; results arriving after the screen
        // is finishing are dropped.
        ApiManager.getRoomInfo(user.getUserId(), new HttpCallback<FoundRoomBeforeEntity>() {
            @Override
            public void onSuccess(FoundRoomBeforeEntity roomDataEntity) {
                if (isFinishing()){
                    return;
                }
                FoundRoomBeforeEntity data = roomDataEntity.getData();
                if (data != null) {
                    updateRoomInfo(data);
                }

            }

            @Override
            public void onFailure() {

            }

        });
    }

    /**
     * playType is set before initSpinner so the first selector's listener reads the right mode;
     * checking a radio button afterwards fires onCheckedChanged when the checked state changes,
     * and that fills the first selector.
     */
    private void updateRoomInfo(FoundRoomBeforeEntity data){
        roomData = data;
        playType = data.getPlayType();
        // Only sceneList is cleared here; the other three lists are appended to.
        sceneList.clear();
        for (TypeSceneItem itemData : data.getSceneList()) {
            sceneList.add(itemData.getSceneName());
            // Fills the scene name from the stored scene id, because the later default lookup in
            // onCheckedChanged matches by name, not id.
            if (!(TextUtils.isEmpty(roomData.getSceneId()))){//当前已选择的场景有不为空的，设置该选项的名称
                if (roomData.getSceneId().equals(itemData.getSceneId())){
                    roomData.setSceneName(itemData.getSceneName());
                }
            }
        }

        for (FoundRoomBeforeEntity.WangfaxiangListDTO itemData : data.getWangfaxiangList()) {
            wanfaxiangList.add(itemData.getDatadictionary_name());
        }

        for (FoundRoomBeforeEntity.SuoshuyuzhongListDTO itemData : data.getSuoshuyuzhongList()) {
            languageList.add(itemData.getDatadictionary_name());
        }

        for (FoundRoomBeforeEntity.YuyannengliListDTO itemData : data.getYuyannengliList()) {
            gradeList.add(itemData.getDatadictionary_name());
        }

        if (!TextUtils.isEmpty(data.getRoom_name())){
            binding.etRoomName.setText(data.getRoom_name());
        }

        if (!TextUtils.isEmpty(data.getSelfintroduction())){
            binding.etDes.setText(data.getSelfintroduction());
        }

        roomId = data.getRoomId();

        initSpinner();

        // playType 1 checks the scene button; any other value checks the study button.
        if (playType == 1){
            binding.rbScene.setChecked(true);
        }else {
            binding.rbStudy.setChecked(true);
        }

    }

    /**
     * The first adapter starts with no list; onCheckedChanged supplies it. Its listener reads
     * playType at tap time, so one adapter serves both modes.
     */
    private void initSpinner(){
        binding.spinnerMethod.setLayoutManager(new LinearLayoutManager(this));
        spinnerCreateRoomAdapter = new SpinnerCreateRoomAdapter(position -> {
            if (playType == 1){
                // Index is checked because the tapped position comes from the shown name list,
                // which may differ in length from the entity list.
                if (CommonUtils.isListPositionValid(roomData.getSceneList(),position)){
                    TypeSceneItem info = roomData.getSceneList().get(position);
                    sceneId = info.getSceneId();
                    roomData.setSceneId(info.getSceneId());
                    roomData.setSceneName(info.getSceneName());
                }
            }else {
                if (CommonUtils.isListPositionValid(roomData.getWangfaxiangList(),position)){
                    FoundRoomBeforeEntity.WangfaxiangListDTO info = roomData.getWangfaxiangList().get(position);
                    wanfaxiangId = info.getWangfaxiaId();
                    roomData.setWanfangxiang(info.getDatadictionary_name());

                }
            }
            // Type 0 tells refreshData to update the first selector's single row.
            refreshData(0,position);
        });
        binding.spinnerMethod.setAdapter(spinnerCreateRoomAdapter);

        if (CommonUtils.isListValid(roomData.getSuoshuyuzhongList())){
            binding.spinnerType.setLayoutManager(new LinearLayoutManager(this));
            spinnerCreateRoomAdapter2 = new SpinnerCreateRoomAdapter(new SpinnerCreateRoomAdapter.SpinnerSelectListener() {
                @Override
                public void select(int position) {
                   suoshuyuzhongId = roomData.getSuoshuyuzhongList().get(position).getSuoshuyuzhongId();
                   refreshData(1,position);
                }
            });
            binding.spinnerType.setAdapter(spinnerCreateRoomAdapter2);
            // The default shown is the server's saved value, or the first entry if that is empty.
            spinnerCreateRoomAdapter2.setList(initSpinnerData(languageList,roomData.getSuoshuyuzhong()));
            // getIndex falls back to 0, e.g. languages [A, B, C] with saved "B" give index 1 and
            // that entry's id, while an unknown name gives A's id.
            suoshuyuzhongId = roomData.getSuoshuyuzhongList().get(getIndex(languageList,roomData.getSuoshuyuzhong())).getSuoshuyuzhongId();
        }

        if (CommonUtils.isListValid(roomData.getYuyannengliList())){
            binding.spinnerGrade.setLayoutManager(new LinearLayoutManager(this));
            spinnerCreateRoomAdapter3 = new SpinnerCreateRoomAdapter(new SpinnerCreateRoomAdapter.SpinnerSelectListener() {
                @Override
                public void select(int position) {
                    yuyannengliId = roomData.getYuyannengliList().get(position).getYuyannengliId();
                    refreshData(2,position);
                }
            });
            binding.spinnerGrade.setAdapter(spinnerCreateRoomAdapter3);
            spinnerCreateRoomAdapter3.setList(initSpinnerData(gradeList,roomData.getYuyannengli()));
            yuyannengliId = roomData.getYuyannengliList().get(getIndex(gradeList,roomData.getYuyannengli())).getYuyannengliId();
        }

    }

    /**
     * Type 0 is the method/scene selector, 1 the language selector, and any other value the grade
     * selector. The adapter's first item is the single visible row, so it gets the chosen name and
     * the full list again. E.g. grade list [X, Y] with position 1 makes the row show Y.
     */
    private void refreshData(int type,int position){
       SpinnerCreateRoomAdapter viewAdapter;
       List<String> list;

       if (type == 0){
           viewAdapter = spinnerCreateRoomAdapter;
           list = playType == 1 ? sceneList : wanfaxiangList;
       }else if (type == 1){
           viewAdapter = spinnerCreateRoomAdapter2;
           list = languageList;
       }else {
           viewAdapter = spinnerCreateRoomAdapter3;
           list = gradeList;
       }
       CreateRoomSpinnerListEntity item_type = viewAdapter.getData().get(0);
       item_type.setName(list.get(position));
       item_type.setList(list);
       viewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the one-row model a selector shows. An empty list gives an empty result. A non-empty
     * extra is shown even if it is not in the list.
     */
    private List<CreateRoomSpinnerListEntity> initSpinnerData(List<String> list,String extra) {
        List<CreateRoomSpinnerListEntity> spinnerList = new ArrayList<>();

        if (CommonUtils.isListValid(list)) {
            CreateRoomSpinnerListEntity item_type = new CreateRoomSpinnerListEntity();
            if (!TextUtils.isEmpty(extra)){
                item_type.setName(extra);
            }else {
                item_type.setName(list.get(0));
            }
            item_type.setList(list);
            spinnerList.add(item_type);
        }
        return spinnerList;
    }

    /**
     * Returns 0 both for an empty name and for a name not in the list, so callers default to the
     * first entry; a list with duplicate names yields the first match.
     */
    private int getIndex(List<String> list,String name){
        if (TextUtils.isEmpty(name)){
            return 0;
        }
        if (list.contains(name)){
            return list.indexOf(name);
        }
        return 0;
    }

    /**
     * Limits total text length, counting text kept outside the replaced range plus the incoming
     * text.
     */
    public static class MaxTextLengthFilter implements InputFilter {

        private final int mMaxLength;

        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Get content length (entering content + entered content)
            int keep = mMaxLength - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                // No room left: the edit inserts nothing.
                return "";
            } else if (keep >= end - start) {
                // Null tells the framework to accept the input unchanged.
                return null;
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Taps within 500 ms of the last one are ignored, preventing duplicate create/update
        // requests.
        if (ClickCheckUtils.isFastClick(500)) {
            return;
        }
        switch (view.getId()){
            case R.id.img_close:
                finish();
                break;
            case R.id.llComplete:
                // Without network the tap does nothing.
                if (isNetworkAvailable()){
                    if (hasExistRoom){
                        updateRoom();
                    }else {
                        createRoom();
                    }
                }
                break;
            case R.id.tvScene:
                binding.rbScene.setChecked(true);
                break;
            case R.id.tvStudy:
                binding.rbStudy.setChecked(true);
                break;
        }
    }

    /**
     * One-button dialog used for validation messages; OK just dismisses it.
     */
    private void showSingleDialog(String message) {
        CustomDialog singleDialog = new CustomDialog(this);
        singleDialog.showSingleDialog(message, R.string.OK, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singleDialog.dismiss();
            }
        });
    }

    /**
     * Checks room id, name and description in that order, showing the first failing message. On
     * success it chains into resumeLive, which closes the progress dialog.
     */
    private void updateRoom(){
        if (TextUtils.isEmpty(roomId)){
            showSingleDialog(getString(R.string.rc_network_exception));
            return;
        }

        String name = binding.etRoomName.getText().toString().trim();
        String des = binding.etDes.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            showSingleDialog(getString(R.string.please_input_room_name));
            return;
        }
        if (TextUtils.isEmpty(des)){
            showSingleDialog(getString(R.string.please_input_room_discription));
            return;
        }
        showProgressDialog();
        ApiManager.updateRoom(roomId, name, des,suoshuyuzhongId, user.getUserId(),wanfaxiangId,yuyannengliId,String.valueOf(playType),sceneId, new HttpCallback<FoundRoomEntity>() {

            @Override
            public void onSuccess(FoundRoomEntity createRoom) {
                if (!isFinishing()){
                    resumeLive();
                }
            }

            @Override
            public void onFailure() {
                if (!isFinishing()){
                    // On failure only the dialog closes, leaving the form editable for another
                    // attempt.
                    closeProgressDialog();
                }
            }
        });
    }

    /**
     * Second step after an update; the room page opens only if resuming also succeeds.
     */
    private void resumeLive(){
        ApiManager.resumeAudioLive(roomId, new HttpCallback<GeneralEntity>() {

            @Override
            public void onSuccess(GeneralEntity deleteK) {
                if (!isFinishing()){
                    closeProgressDialog();
                    intentToRoomPage();
                }

            }

            @Override
            public void onFailure() {
                if (!isFinishing()){
                    closeProgressDialog();
                }
            }
        });
    }

    /**
     * Opens the room directly when already connected; otherwise connects first, and the connect
     * callback opens the room and finishes this screen.
     */
    private void intentToRoomPage(){
        RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = RongIMClient.getInstance().getCurrentConnectionStatus();
        if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
            TalkRoomActivity.newInstance(this,roomId,"");
            finish();
        }else {
            initIM(this, roomId);
        }
    }

    /**
     * Same checks as updateRoom, then also needs a room card. The first card's id is sent with the
     * request.
     */
    private void createRoom(){
        if (TextUtils.isEmpty(roomId)){
            showSingleDialog(getString(R.string.rc_network_exception));
            return;
        }
        String name = binding.etRoomName.getText().toString().trim();
        String des = binding.etDes.getText().toString().trim();

        if (TextUtils.isEmpty(name)){
            showSingleDialog(getString(R.string.please_input_room_name));
            return;
        }

        if (TextUtils.isEmpty(des)){
            showSingleDialog(getString(R.string.please_input_room_discription));
            return;
        }

        // No data or no room card: returns silently, without a dialog or progress indicator.
        if (roomData == null || !CommonUtils.isListValid(roomData.getRoomcardList())){
            return;
        }
        showProgressDialog();
        ApiManager.createRoom(roomData.getRoomcardList().get(0).getRoomCordId(),roomId, name, des,suoshuyuzhongId, user.getUserId(),wanfaxiangId,yuyannengliId,String.valueOf(playType),sceneId, new HttpCallback<FoundRoomEntity>() {

            @Override
            public void onSuccess(FoundRoomEntity createRoom) {
                if (!isFinishing()){
                    closeProgressDialog();
                    intentToRoomPage();
                }

            }

            @Override
            public void onFailure() {
                if (!isFinishing()){
                    closeProgressDialog();
                }
            }
        });
    }

    /**
     * 融云Im 服务连接
     */
    private void initIM(Activity con, String roomId_v2) {
        // Uses the stored token when present; otherwise a token is requested first and then the
        // same connect path runs.
        String token = KuyuApplication.getUser_2().getRcToken();

        if (!TextUtils.isEmpty(token)) {
            rcConnect(con, KuyuApplication.getUser_2(), token,roomId_v2);
        } else {
            rcGetToken(con, KuyuApplication.getUser_2(),roomId_v2);
        }
    }

    /**
     * 连接服务器，在整个应用程序全局
     */
    private void rcConnect(final Activity activity, final User user, final String token,final String roomId_v2) {
        // On success the user's name and photo are cached for the IM UI before the room opens; a
        // finishing activity skips navigation.
        IMCenter.getInstance().connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                RongUserInfoManager.getInstance().refreshUserInfoCache(new UserInfo(user.getUserId(), user.getUsername(), Uri.parse(user.getPhoto())));
                if (activity != null && !activity.isFinishing()) {
                    TalkRoomActivity.newInstance(activity,roomId_v2,"");
                    finish();
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                errorCode.getValue();
                // Posts the loading-close event so a loading indicator elsewhere does not stay up
                // after a failed connect.
                EventBus.getDefault().post(new CloseLoadingEvent());
                if (activity != null && !activity.isFinishing()) {
                    CustomToast.showBlackToast(activity.getString(R.string.Failed_v2));
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * A new token is stored on the user, saved and set globally before connecting, so later
     * entries skip this request. A success with an empty token does nothing further.
     */
    private void rcGetToken(final Activity activity, final User user,final String roomId_v2) {
        ApiManager.rcGetUserToken(user.getDeviceid(), user.getVerify(), user.getUserId(), new HttpCallback<TokenSuccess>() {
            @Override
            public void onSuccess(TokenSuccess success) {
                if (!TextUtils.isEmpty(success.getToken())) {
                    user.setRcToken(success.getToken());
                    KuyuApplication.setUser(user);
                    user.save();
                    rcConnect(activity, user, success.getToken(),roomId_v2);
                }
            }

            @Override
            public void onFailure() {
                EventBus.getDefault().post(new CloseLoadingEvent());
                if (activity != null && !activity.isFinishing()){
                    CustomToast.showBlackToast(activity.getString(R.string.Failed_v2));
                }
            }
        });
    }

    /**
     * Text colors always follow the selection. Lists and ids change only after room data has
     * arrived.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        boolean isChecked = id == R.id.rbScene;
        binding.tvScene.setTextColor(getResources().getColor(isChecked ? R.color.color_3d3d3d : R.color.color_c4c4c4));
        binding.tvStudy.setTextColor(getResources().getColor(isChecked ? R.color.color_c4c4c4 : R.color.color_3d3d3d));
        if (roomData != null){
            playType = isChecked ? 1 : 2;
            if (playType == 1){
                // Refills the shared selector with scene names, defaulting to the saved scene
                // name.
                spinnerCreateRoomAdapter.setList(initSpinnerData(sceneList,roomData.getSceneName()));
                if (CommonUtils.isListValid(roomData.getSceneList())){
                    // The name-based index reads the matching scene id, relying on sceneList and
                    // the scene entity list sharing order.
                    sceneId = roomData.getSceneList().get(getIndex(sceneList,roomData.getSceneName())).getSceneId();
                }
            }else {
                spinnerCreateRoomAdapter.setList(initSpinnerData(wanfaxiangList,roomData.getWanfangxiang()));
                if (CommonUtils.isListValid(roomData.getWangfaxiangList())){
                    // Same lookup for wanfaxiang; an unknown saved name falls back to the first
                    // entry's id.
                    wanfaxiangId = roomData.getWangfaxiangList().get(getIndex(wanfaxiangList,roomData.getWanfangxiang())).getWangfaxiaId();
                }

            }
        }
    }
}
