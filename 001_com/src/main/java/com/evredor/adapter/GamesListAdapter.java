/*
 * Feeds a ListView-style list of games, where each row has a banner image as wide as the screen
 * and the game's name below it. getView inflates and sizes a row once, keeps its views in a Holder
 * stored as the view's tag, and reuses recycled rows that carry that tag. Banner URLs pass through
 * ImageOptimizeUtils before ImageLoader fetches them.
 */
package com.evredor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.Rest.Model.Discovery.Games;
import com.evredor.utils.DensityUtils;
import com.evredor.utils.ImageLoader;
import com.evredor.utils.ImageOptimizeUtils;

import java.util.ArrayList;
import java.util.List;

public class GamesListAdapter extends BaseAdapter {

	private Context mContext;

	private List <Games> mList = new ArrayList<>();

	public GamesListAdapter(Context context, List<Games> list) {
		this.mContext = context;
		this.mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position itself serves as the id; only a value above the list size is clamped down
		// to the size.
		return i > mList.size() ? mList.size() : i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		int width = DensityUtils.getScreenWidth();
		Holder holder = null;
		// A recycled view without a tag is rebuilt as if new, so the cast in the else branch only
		// ever sees a view this method tagged with a Holder.
		if (convertView == null || convertView.getTag() == null) {
			holder = new Holder();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			convertView = inflater.inflate(R.layout.item_games_list, null);
			holder.image = (ImageView) convertView.findViewById(R.id.img_game);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
			lp.width = width;
			// Height follows width at a 2.45 ratio and is truncated: a 1080 px wide screen gives
			// 1080 / 2.45 = 440 px.
			lp.height = (int) (lp.width / 2.45);
			holder.image.setLayoutParams(lp);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		Games data = mList.get(position);
		holder.title.setText(data.getName());
		if (!TextUtils.isEmpty(data.getImage_url())) {
			// Asks for a webp banner that is the screen width plus 50 wide and half the screen
			// width tall; a 1080 px screen requests 1130 by 540.
			String mOptimizeImgUrl = ImageOptimizeUtils
					.getBannersOptimizeUrl(mContext,data.getImage_url(), 0, width + 50, width / 2, "webp");
			ImageLoader.show(mContext, mOptimizeImgUrl, R.drawable.bg_white, R.drawable.bg_white,holder.image,false);
		} else {
			// Rows without a URL get a local placeholder, which also replaces any image left over
			// from a recycled row.
			holder.image.setImageResource(R.drawable.img_chapter_bg);
		}
		return convertView;
	}

	public static class Holder {
		public ImageView image;
		public TextView title;
	}
}
