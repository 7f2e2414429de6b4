/*
 * Renders the discovery screen as four fixed rows, each holding a nested RecyclerView filled from
 * one section of a shared DiscoveryWrapper.DataBean. getItemViewType maps each position to a row
 * type, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder builds a
 * fresh child adapter and layout manager for that row on every bind. Taps on child items and "view
 * all" buttons mostly start activities through the stored context; the headline row instead calls
 * back through MyItemClickListener. The user fetched at construction supplies the identity
 * parameters appended to game URLs.
 */
package com.evredor.adapter.Discovery;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evredor.DB.Mapping.user.User;
import com.evredor.KuyuApplication;
import com.evredor.R;
import com.evredor.activity.Discovery.GameWebViewActviity;
import com.evredor.activity.Discovery.RadioHomeActivity;
import com.evredor.activity.GamesExpandActivity;
import com.evredor.activity.feed.UserHomePageActivity;
import com.evredor.bean.AuthorsBean;
import com.evredor.bean.DiscoveryWrapper;
import com.evredor.bean.GamesBean;
import com.evredor.bean.HeadlinesBean;
import com.evredor.utils.ClickCheckUtils;
import com.evredor.utils.CommonUtils;
import com.evredor.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; both of
     * the latter treat any value that is not headline, radio or author, including the 0 default,
     * as a game row.
     */
    private static int TYPE_HEADLINE = 1;
    private static int TYPE_RADIO = 2;
    private static int TYPE_AUTHORS = 3;
    private static int TYPE_GAME = 4;



    private Context context;
    /**
     * Source data for all four rows; when it is null, onBindViewHolder leaves every row unbound,
     * while getItemCount still reports four rows.
     */
    private DiscoveryWrapper.DataBean bean;
    private LayoutInflater inflater;
    /**
     * Receives only the headline row's "view all" tap; if it is null, that tap does nothing.
     */
    public MyItemClickListener itemClickListener;
    /**
     * Fetched once in the constructor and read by goToGamePage when it builds game URLs.
     */
    private User user;

    // ========== item 点击事件回调 定义  ==========
    public interface MyItemClickListener {
        public void onItemClick();
    }

    public DiscoveryAdapter(DiscoveryWrapper.DataBean bean, Context context,MyItemClickListener listener) {
        this.bean = bean;
        this.context = context;
        // The inflater is created from context here, so context must be usable at construction
        // even though goToAllCourseActivity later checks it for null.
        this.inflater = LayoutInflater.from(context);
        this.itemClickListener = listener;
        user = KuyuApplication.getUser_2();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Every view type ends up with a holder because the final branch catches everything else;
        // the casts in onBindViewHolder hold only while both methods branch on the same
        // getItemViewType values.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADLINE) {
            holder = new HeadLineHolder(inflater.inflate(
                    R.layout.layout_headline_item, viewGroup, false));
        } else if (viewType == TYPE_RADIO) {
            holder = new RadioHolder(inflater.inflate(
                    R.layout.layout_radio_item, viewGroup, false));
        } else if(viewType == TYPE_AUTHORS){
            holder = new AuthorHolder(inflater.inflate(
                    R.layout.layout_authors_item, viewGroup, false));
        }else{
            holder = new GameHolder(inflater.inflate(
                    R.layout.layout_game_item, viewGroup, false));
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (bean != null) {
            if (getItemViewType(position) == TYPE_HEADLINE) {
                HeadLineHolder headLineHolder = (HeadLineHolder) holder;
                // The headline list is passed straight to HeadLineAdapter, shown in a vertical
                // list that is rebuilt on every bind.
                final List<HeadlinesBean> headlines = bean.getHeadlines();
                HeadLineAdapter headLineAdapter = new HeadLineAdapter(headlines,
                        context);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                headLineHolder.rv.setAdapter(headLineAdapter);
                headLineHolder.rv.setLayoutManager(manager);
                // Chinese system language shows img_headline; any other language shows
                // img_headline_en.
                headLineHolder.imgHeadline.setImageResource(SysUtils.isSysLangZh() ? R.drawable.img_headline : R.drawable.img_headline_en);
                headLineHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick();
                        }
                    }
                });
            } else if (getItemViewType(position) == TYPE_RADIO) {
                RadioHolder radioHolder = (RadioHolder) holder;
                List radios = bean.getRadios();
                List radiosOne = new ArrayList<>();
                List radiosTwo = new ArrayList<>();
                // An empty radio list leaves both rows empty, since the loop below never runs.
                int size = radios.size();
                // 电台按奇偶位置拆分到两行
                for (int i = 0; i < size; i++) {
                    // With five radios at indices 0 to 4, row one gets 0, 2 and 4 and row two gets
                    // 1 and 3, so row one never has fewer items than row two.
                    if (i%2 == 0){
                        radiosOne.add(radios.get(i));
                    }else{
                        radiosTwo.add(radios.get(i));
                    }
                }
                LinearLayoutManager managerOne = new LinearLayoutManager(context);
                managerOne.setOrientation(LinearLayoutManager.HORIZONTAL);
                LinearLayoutManager managerTwo = new LinearLayoutManager(context);
                managerTwo.setOrientation(LinearLayoutManager.HORIZONTAL);
                RadioAdapter adapterOne = new RadioAdapter(radiosOne, context);
                RadioAdapter adapterTwo = new RadioAdapter(radiosTwo, context);
                // The radio "view all" button goes through goToAllCourseActivity, which applies
                // its own fast-click and null-context guard.
                radioHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToAllCourseActivity();
                    }
                });
                radioHolder.rvRadioOne.setAdapter(adapterOne);
                radioHolder.rvRadioTwo.setAdapter(adapterTwo);
                radioHolder.rvRadioOne.setLayoutManager(managerOne);
                radioHolder.rvRadioTwo.setLayoutManager(managerTwo);
            }else if(getItemViewType(position) == TYPE_AUTHORS){
                AuthorHolder authorHolder = (AuthorHolder) holder;
                final List<AuthorsBean> authors = bean.getAuthors();
                AuthorsAdapter authorsAdapter = new AuthorsAdapter(authors, context, new AuthorsAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // The author is read only when the tap is not flagged by
                        // ClickCheckUtils.isFastClick(500) and CommonUtils.isPositionValid accepts
                        // the position for this list, so list access happens only for accepted
                        // taps.
                        if (!ClickCheckUtils.isFastClick(500)
                                && CommonUtils.isPositionValid(authors, postion)) {
                            // This local bean shadows the adapter's bean field inside the
                            // callback.
                            AuthorsBean bean = authors.get(postion);
                            goToUserHomePage(bean.getUser_id());
                        }
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                authorHolder.rv.setAdapter(authorsAdapter);
                authorHolder.rv.setLayoutManager(manager);
            }else{
                GameHolder gameHolder = (GameHolder) holder;
                final List<GamesBean> list = bean.getGames();
                GameAdapter gameAdapter = new GameAdapter(list, context, new GameAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, int postion) {
                        // Same guard as the author row: a tap flagged as fast or a position
                        // rejected for the games list is ignored.
                        if (!ClickCheckUtils.isFastClick(500)
                                && CommonUtils.isPositionValid(list, postion)) {
                            GamesBean bean = list.get(postion);
                            goToGamePage(bean);
                        }
                    }
                });
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                gameHolder.rv.setAdapter(gameAdapter);
                gameHolder.rv.setLayoutManager(manager);
                // Unlike the radio row, the games "view all" button opens GamesExpandActivity with
                // no fast-click check.
                gameHolder.viewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, GamesExpandActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }
    /**
     * Opens the tapped author's home page, passing the id under "other_user_id" and a fixed
     * "place" value of 2.
     */
    private void goToUserHomePage(String user_id) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("other_user_id", user_id);
        intent.putExtra("place", 2);
        context.startActivity(intent);
    }

    /**
     * The game page URL is the item's jump URL plus the user's device id, verify value, user id
     * and a language code ("zh-CN" for Chinese system language, otherwise "en").
     */
    private void goToGamePage(GamesBean bean) {
        Intent intent = new Intent(context, GameWebViewActviity.class);
        String url = bean.getJump_url();
        String code = SysUtils.isSysLangZh() ? "zh-CN" : "en";
        // The separator depends on whether the URL already has a query: ".../play" becomes
        // ".../play?deviceId=..." while ".../play?lvl=1" becomes ".../play?lvl=1&deviceId=...".
        url += url.contains("?") ? "&" : "?" ;
        url += "deviceId=" + user.getDeviceid() + "&verify=" + user.getVerify() + "&userId=" + user.getUserId() + "&code=" + code;
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * Returns early when context is null or a tap falls within ClickCheckUtils' 500 window, so
     * rapid taps start RadioHomeActivity only once.
     */
    private void goToAllCourseActivity() {
        if (context == null || ClickCheckUtils.isFastClick(500)) {
            return;
        }
        Intent intent = new Intent(context, RadioHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Row order is fixed: position 0 radios, 1 authors, 2 headlines, 3 games; any other position
     * returns 0, which the create and bind methods treat as a game row.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        switch (position) {
            case 0: //电台
                viewType = TYPE_RADIO;
                break;
            case 1: //学者
                viewType = TYPE_AUTHORS;
                break;
            case 2: //要闻
                viewType = TYPE_HEADLINE;
                break;
            case 3: //游戏
                viewType = TYPE_GAME;
                break;
        }
        return viewType;
    }

    /**
     * Always four rows whatever the bean holds, matching the four cases in getItemViewType.
     */
    @Override
    public int getItemCount() {
        return 4;
    }

    /**
     * Caches the headline row's "view all" container, nested list and banner image, looked up once
     * when the row is inflated.
     */
    public class HeadLineHolder extends RecyclerView.ViewHolder {
        private View viewAll;
        private RecyclerView rv;
        private ImageView imgHeadline;

        public HeadLineHolder(View itemView) {
            super(itemView);
            viewAll = itemView.findViewById(R.id.ll_view_all);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
            imgHeadline = (ImageView) itemView.findViewById(R.id.img_headline);
        }
    }

    /**
     * The author row holds only its nested list and has no "view all" button.
     */
    public class AuthorHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv;


        public AuthorHolder(View itemView) {
            super(itemView);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * The radio row has two nested lists, rv_one and rv_two, filled with the even-indexed and
     * odd-indexed radios.
     */
    public class RadioHolder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private View viewAll;
        private RecyclerView rvRadioOne;
        private RecyclerView rvRadioTwo;

        public RadioHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            viewAll = itemView.findViewById(R.id.ll_view_all);
            rvRadioOne = (RecyclerView) itemView.findViewById(R.id.rv_one);
            rvRadioTwo = (RecyclerView) itemView.findViewById(R.id.rv_two);
        }
    }

    /**
     * The game row caches its "view all" container and its nested horizontal list of games.
     */
    public class GameHolder extends RecyclerView.ViewHolder {
        private TextView tvType;
        private View viewAll;
        private RecyclerView rv;

        public GameHolder(View itemView) {
            super(itemView);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
            viewAll = itemView.findViewById(R.id.ll_view_all);
            rv = (RecyclerView) itemView.findViewById(R.id.rv);
        }
    }

}
