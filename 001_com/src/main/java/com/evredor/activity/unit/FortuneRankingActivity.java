/*
 * Builds a coin-ranking page in code from the CoinStatesBean passed as "coinState": a title, the
 * user's own rank, then one list row per ranked user.
 */
package com.evredor.activity.unit;

import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evredor.R;
import com.evredor.activity.BaseActivity;
import com.evredor.bean.CoinRankBean;
import com.evredor.bean.CoinStatesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Coin ranking after a lesson ("coinState"): the user's own rank, then everyone on the list with
 * their coins.
 */
public class FortuneRankingActivity extends BaseActivity {

    @Override
    public void doInit() {
        // With no extra, coinState is null and the page shows only the title and an empty list.
        CoinStatesBean coinState = getIntent().getParcelableExtra("coinState");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView tvTitle = new TextView(this);
        tvTitle.setText(getString(R.string.fortune_ranking));
        root.addView(tvTitle);
        List<String> rows = new ArrayList<>();
        if (coinState != null) {
            TextView tvMine = new TextView(this);
            tvMine.setText(String.format(getString(R.string.my_rank_xx), String.valueOf(coinState.getRanking_num())));
            root.addView(tvMine);
            if (coinState.getRanking() != null) {
                // Row numbers come from the order of getRanking(), starting at 1, not from any
                // field of the beans.
                int rank = 1;
                for (CoinRankBean bean : coinState.getRanking()) {
                    // For example, the second bean with nickname "abc" and 80 coins gives the row
                    // "2  abc  80" followed by the coins string.
                    rows.add(rank++ + "  " + bean.getNickname() + "  " + bean.getCoins() + " " + getString(R.string.coins));
                }
            }
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        root.addView(listView);
        setContentView(root);
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void genLogJson() {
    }
}
