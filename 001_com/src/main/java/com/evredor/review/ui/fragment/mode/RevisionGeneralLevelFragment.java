/*
 * Lists the chapters of one course level that have revision catalogs, and opens a chapter's
 * revision page when a row is tapped. On each resume it requests the level's catalogs from the
 * server and merges each one with the chapter stored locally under the same UUID. Catalogs without
 * a matching local chapter are dropped, and the rest are sorted before the adapter is refreshed.
 * Failures and empty results switch the multi-status container to error, network-error or empty
 * views; retry in one status opens the study page instead.
 */
package com.evredor.review.ui.fragment.mode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evredor.DB.Engine.course.ChapterEngine;
import com.evredor.DB.Mapping.course.Chapter;
import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.StudyActivity;
import com.evredor.component.base.fragment.BaseMultiStatusFragment;
import com.evredor.http.ApiManager;
import com.evredor.http.HttpCallback;
import com.evredor.review.model.GeneralChapterCatalogs;
import com.evredor.review.model.GeneralLevelCatalogs;
import com.evredor.review.model.GeneralLevelWrapper;
import com.evredor.review.ui.activity.RevisionBookActivity;
import com.evredor.review.ui.activity.RevisionGeneralActivity;
import com.evredor.review.ui.adapter.RevisionChapterAdapter;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.NetUtil;
import com.evredor.utils.StringUtil;
import com.evredor.utils.umeng.AppTrackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RevisionGeneralLevelFragment extends BaseMultiStatusFragment implements RevisionChapterAdapter.OnItemClickListener {

    /**
     * Assigned in onAttach; every later use assumes the host is a RevisionBookActivity.
     */
    private RevisionBookActivity activity;
    private RecyclerView rvChapter;
    private RevisionChapterAdapter adapter;

    private String courseCode;
    private String levelCode;
    private String levelUUID;
    private User user;
    /**
     * Cleared and refilled in place rather than reassigned, because this exact list object is the
     * one handed to the adapter's constructor.
     */
    private List<GeneralChapterCatalogs> chapterCatalogs = new ArrayList<>();

    public static RevisionGeneralLevelFragment newInstance(String courseCode, String levelCode, String levelUUID) {
        RevisionGeneralLevelFragment fragment = new RevisionGeneralLevelFragment();
        Bundle args = new Bundle();
        args.putString("courseCode", courseCode);
        args.putString("levelCode", levelCode);
        args.putString("levelUUID", levelUUID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (RevisionBookActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            courseCode = bundle.getString("courseCode");
            levelCode = bundle.getString("levelCode");
            levelUUID = bundle.getString("levelUUID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_general_revision_level, container,false);
        // initData runs before initView and, by the lifecycle, before onResume, so user is set
        // before any request reads it.
        initData();
        initView(rootView);
        return rootView;
    }

    private void initData() {
        user = KuyuApplication.getUser_2();
    }

    private void initView(View view) {
        multipleStatusContainer = view.findViewById(R.id.multipleStatusContainer);
        multipleStatusContainer.setOnRetryClickListener(v -> {
            // Status value 2 sends the user to the study page; any other status retries loading.
            if (multipleStatusContainer.getViewStatus() == 2) {
                intentToStudyPage();
            } else {
                retry();
            }
        });

        rvChapter = multipleStatusContainer.findViewById(R.id.rvChapter);
        rvChapter.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RevisionChapterAdapter(activity, chapterCatalogs);
        rvChapter.setAdapter(adapter);

        adapter.setItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, not just the first, so returning from a chapter page
        // refreshes the list.
        getData();
    }

    @Override
    public void getContentData() {
        // The user id is passed twice: once with the verify token and once as a separate argument
        // of the request.
        ApiManager.getLevelCatalogs(user.getUserId(), user.getVerify(), user.getUserId(), levelUUID, courseCode, new HttpCallback<GeneralLevelWrapper>() {
            @Override
            public void onSuccess(GeneralLevelWrapper object) {
                GeneralLevelCatalogs detail = object.getData();
                if (detail != null) {
                    updateView(detail.getCatalogs());
                } else {
                    // A success response without data is treated like an error.
                    showError();
                }
            }

            @Override
            public void onFailure() {
                // A failure with working network shows the generic error; without network it shows
                // the network-error view.
                if (NetUtil.isNetworkOk(activity)) {
                    showError();
                } else {
                    showNetworkError();
                }
            }
        });
    }

    private void updateView(List<GeneralChapterCatalogs> catalogs) {
        if (CommonUtils.isListValid(catalogs)) {
            // Content is shown before the list is rebuilt; the adapter is notified only after
            // construction finishes.
            showContent();
            constructDataList(catalogs);
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }

    private void constructDataList(List<GeneralChapterCatalogs> catalogs) {
        chapterCatalogs.clear();

        // Local chapters for this user, course and level are the join side; a catalog whose UUID
        // is absent here never reaches the list.
        List<Chapter> chapters = ChapterEngine.queryLevelChapterList(user.getUserId(), courseCode, levelCode);
        for (GeneralChapterCatalogs catalog : catalogs) {
            for (Chapter chapter : chapters) {
                // The break keeps only the first matching chapter, so a catalog is added at most
                // once per pass.
                if (chapter.getUuid().equals(catalog.getChapterUuid())) {
                    catalog.setChapterCode(chapter.getChapterCode());
                    catalog.setCover(chapter.getCatalogCover());
                    // The position fills the Lesson_xx pattern as a string, e.g. position 3
                    // supplies "3".
                    catalog.setChapterTitle(String.format(activity.getResources().getString(R.string.Lesson_xx), String.valueOf(chapter.getPosition())));
                    catalog.setChapterDesc(chapter.getLocalizedTitle());
                    catalog.setPosition(chapter.getPosition());
                    chapterCatalogs.add(catalog);
                    break;
                }
            }
        }

        // The order comes from GeneralChapterCatalogs' own compareTo, so the type must be
        // Comparable.
        Collections.sort(chapterCatalogs);
    }

    @Override
    public void onItemClicked(int position) {
        // Positions outside the list are ignored, guarding against a click that arrives after a
        // refresh shrank it.
        if (CommonUtils.isListPositionValid(chapterCatalogs, position)) {
            GeneralChapterCatalogs chapterCatalog = chapterCatalogs.get(position);
            intentToChapterPage(chapterCatalog);
            AppTrackUtils.uploadPageAction(activity, "Notepad_RegularPattern_ChooseCourse");
        }
    }

    private void intentToChapterPage(GeneralChapterCatalogs chapterCatalog) {
        // The title joins the level name and the chapter title with a middle dot.
        String title = StringUtil.getLevel(activity, levelCode) + "\u00b7" + chapterCatalog.getChapterTitle();
        RevisionGeneralActivity.newInstance(activity, courseCode, chapterCatalog.getChapterUuid(), title);
    }

    private void intentToStudyPage() {
        Intent intent = new Intent(activity, StudyActivity.class);
        intent.putExtra("learn", "learnTask");
        startActivity(intent);
        // The revision book activity is finished after the study page starts, so it is not left on
        // the back stack.
        activity.finish();
    }

    @Override
    public String genJsonLog() {
        return null;
    }
}
