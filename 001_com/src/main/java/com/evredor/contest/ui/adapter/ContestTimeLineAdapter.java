/*
 * Renders the contest timeline as a multi-type list in which each row is drawn by one of nine
 * stage providers. The constructor registers the providers in a fixed order, and getItemType picks
 * one for each row from the row's position alone.
 */
package com.evredor.contest.ui.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.evredor.contest.model.ContestTimeLine;
import com.evredor.contest.ui.adapter.provider.ContestApplyProvider;
import com.evredor.contest.ui.adapter.provider.ContestAwardProvider;
import com.evredor.contest.ui.adapter.provider.ContestEndProvider;
import com.evredor.contest.ui.adapter.provider.ContestFinalProvider;
import com.evredor.contest.ui.adapter.provider.ContestPrizeProvider;
import com.evredor.contest.ui.adapter.provider.ContestPromotionProvider;
import com.evredor.contest.ui.adapter.provider.ContestPublishProvider;
import com.evredor.contest.ui.adapter.provider.ContestReviewProvider;
import com.evredor.contest.ui.adapter.provider.ContestVoteProvider;

import java.util.List;

/**
 * 大赛时间轴
 *
 */

public class ContestTimeLineAdapter extends BaseProviderMultiAdapter<ContestTimeLine> {

    public ContestTimeLineAdapter() {
        addItemProvider(new ContestApplyProvider());
        addItemProvider(new ContestPublishProvider());
        addItemProvider(new ContestVoteProvider());
        addItemProvider(new ContestPromotionProvider());
        addItemProvider(new ContestFinalProvider());
        addItemProvider(new ContestReviewProvider());
        addItemProvider(new ContestAwardProvider());
        addItemProvider(new ContestPrizeProvider());
        addItemProvider(new ContestEndProvider());
    }

    /**
     * The ContestTimeLine item is never consulted: indices 0 to 8 map to types 0 to 8, and index 9
     * wraps back to type 0. The layout is therefore correct only when the data holds the stages in
     * that exact order.
     */
    @Override
    protected int getItemType(List<? extends ContestTimeLine> data, int position) {
        // one provider per timeline stage, in registration order
        return position % 9;
    }
}
