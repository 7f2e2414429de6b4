package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

/**
 * 领取秀币弹窗数据
 */
public class DailyPrizeBean extends GeneralEntity<List<DailyPrizeItem>> {
}
