/*
 * Lists the videos of one course part and drives playback in the hosting KidSongActivity. The
 * codes and video type arrive in the arguments bundle built by newInstance, and onCreate reads
 * them back. When the view is created, the list and its adapter are set up first. The part's
 * videos are then loaded from VideoEngine using the current user's id. The first video goes to the
 * activity with the flag false, the whole list is shown, and tapping a row passes that row's video
 * to the activity with the flag true.
 */
package com.evredor.kid.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.VideoEngine;
import com.evredor.DB.Mapping.course.Video;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.BaseFragment;
import com.evredor.kid.enums.KidVideoType;
import com.evredor.kid.ui.activity.KidSongActivity;
import com.evredor.kid.ui.adapter.KidSongListAdapter;
import com.evredor.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class KidSongFragment extends BaseFragment {

    /** 参数传递标识 */
    private static final String COURSE_CODE = "courseCode";
    private static final String CHAPTER_CODE = "chapterCode";
    private static final String PART_ID = "partCode";
    private static final String VIDEO_TYPE = "videoType";

    private RecyclerView rvSongs; // 歌曲列表RecyclerView
    private KidSongListAdapter adapter; // 歌曲列表适配器
    private String courseCode; // 课程code
    private String chapterCode; // 章code
    private String partCode; // 节code
    private KidVideoType videoType; // 视频类型
    private KidSongActivity activity;
    private User user;
    /**
     * This list is shared with the adapter by reference; updateView appends to it and notifies,
     * and the click handler reads from it.
     */
    private List<Video> videoList = new ArrayList<>(); // 视频数据

    public static KidSongFragment newInstance(String courseCode, String chapterCode, String partCode,
                                               KidVideoType videoType) {
        KidSongFragment fragment = new KidSongFragment();

        Bundle args = new Bundle();
        args.putString(COURSE_CODE, courseCode);
        args.putString(CHAPTER_CODE, chapterCode);
        args.putString(PART_ID, partCode);
        args.putSerializable(VIDEO_TYPE, videoType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (KidSongActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // getArguments is not null-checked, so the fragment has to be created through newInstance.
        courseCode = args.getString(COURSE_CODE);
        chapterCode = args.getString(CHAPTER_CODE);
        partCode = args.getString(PART_ID);
        videoType = (KidVideoType)args.getSerializable(VIDEO_TYPE);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_kid_song, null);

        // initView must run before initData, because it sets user, which initData reads, and it
        // creates the adapter that updateView notifies.
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        user = KuyuApplication.getUser_2();
        rvSongs = view.findViewById(R.id.rv_songs);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvSongs.setLayoutManager(layoutManager);
        // The click handler indexes videoList, not the adapter, so both must keep referring to the
        // same list.
        adapter = new KidSongListAdapter(videoList,getContext(), new KidSongListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Drops taps whose position is outside the list, such as a tap delivered after the
                // list changed.
                if(!CommonUtils.isListPositionValid(videoList,position)){
                    return;
                }
                if(activity != null) {
                    activity.playVideo(videoList.get(position), true);
                }
            }
        });
        rvSongs.setAdapter(adapter);

    }

    private void initData(){
        List<Video> tempList = VideoEngine.getPartVideoList(user.getUserId(), courseCode, partCode, videoType.getTypeName());
        if(CommonUtils.isListValid(tempList)){
            // Only a non-empty result triggers playback and display; for an empty or invalid list
            // the screen stays blank.
            activity.playVideo(tempList.get(0), false);
            updateView(tempList);
        }
    }

    private void updateView(List<Video> tempList){
        videoList.addAll(tempList);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
