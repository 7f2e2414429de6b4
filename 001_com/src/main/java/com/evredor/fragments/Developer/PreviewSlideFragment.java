/*
 * Lists the current user's stored forms for the slide named by the "slidecode" argument, and plays
 * a row's media when it is tapped. The list view is bound first, then the query result fills an
 * adapter that also receives this fragment. Playback is stopped and released whenever the fragment
 * pauses.
 */
package com.evredor.fragments.Developer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evredor.DB.Mapping.editor.EditForm;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.fragments.AbstractBaseLearningForm;
import com.evredor.fragments.Developer.adapter.PreviewSlideAdapter;
import com.evredor.utils.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class PreviewSlideFragment extends AbstractBaseLearningForm {
    private PreviewSlideAdapter adapter;
    private ListView listView;
    private String slidecode = "";
    private List<EditForm> forms ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            slidecode = getArguments().getString("slidecode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_slide, container, false);
        // app is an inherited field and is set before the views and data that may use it.
        app = (KuyuApplication) getActivity().getApplicationContext();
        initView(view);
        // Must follow initView, because initData sets the adapter on listView.
        initData();
        setListener();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback on pause, so audio does not keep playing once the fragment leaves the
        // foreground.
        MediaPlayerHelper.stopAndRelease();
    }

    public void playMedia(int position) {
        // Negative positions are ignored; otherwise the form at that index is passed to the
        // inherited mediaPlayer.
        if (position > -1) {
            mediaPlayer(forms.get(position));
        }
    }

    @Override
    protected void initData() {
        userid = KuyuApplication.getUserId_2();
        forms = new ArrayList<>();
        // The query result replaces the empty list; matching on both slidecode and userid keeps
        // other users' forms out.
        forms = EditForm.find(EditForm.class, "slidecode = ? and userid = ?", slidecode,userid);
        adapter = new PreviewSlideAdapter(getActivity(), forms,this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playMedia(position);
            }
        });
    }

    @Override
    protected void toVisible() {}
    @Override
    protected void setListener() {}

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void stopPlay(String msg) {}

    @Override
    protected void toInvisible() {}
}
