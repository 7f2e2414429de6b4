/*
 * Offers a fixed list of five background-music tracks and hands the one the user taps back to the
 * caller as an activity result. init builds the track objects from parallel name, duration and
 * file-name arrays, and the list view shows them through CardBackgroudAdapter. A tap returns the
 * chosen CardBackgroudMusic under the "data" extra, while the back icon closes without setting a
 * result.
 */
package com.evredor.activity.Developer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.evredor.R;
import com.evredor.Rest.Model.Card.CardBackgroudMusic;
import com.evredor.activity.BaseActivity;
import com.evredor.activity.adapter.CardBackgroudAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加背景音乐
 */
public class AddBackgroudMusicActivity extends BaseActivity{
	private ImageView img_back;
	private ListView lv;
	/**
	 * Filled once by init; the adapter and the click handler read this same list, so a position in
	 * the list view is an index into it.
	 */
	private List<CardBackgroudMusic> list=new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_backgroud_music);
		init();
		lv.setAdapter(new CardBackgroudAdapter(this,list));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The launching intent is reused as the result, so any extras the caller sent come
				// back along with the "data" entry.
				Intent intent=getIntent();
				Bundle bundle=new Bundle();
				bundle.putSerializable("data",(Serializable) list.get(position));
				intent.putExtras(bundle);
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	private void init(){
		img_back= (ImageView) findViewById(R.id.img_back);
		lv= (ListView) findViewById(R.id.lv_music);
		String name[]={getResources().getString(R.string.classical),getResources().getString(R.string.innocence),
				getResources().getString(R.string.relaxed),getResources().getString(R.string.take_heart),
				getResources().getString(R.string.witty)
		};
		String time[]={"02:29","01:30","03:20","04:21","01:29"};
		String path[]={"bgm1.mp3","bgm2.mp3","bgm3.mp3","bgm4.mp3","bgm5.mp3"};
		// The loop is bounded by the duration array, so the name and file-name arrays must hold at
		// least as many entries; all three have five, and each index forms one track.
		for (int i=0;i<time.length;i++){
			CardBackgroudMusic music=new CardBackgroudMusic(name[i],path[i],time[i]);
			list.add(music);
		}
	}
}
