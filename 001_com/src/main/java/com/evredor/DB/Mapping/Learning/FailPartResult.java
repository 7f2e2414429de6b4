/*
 * Upserts one row keyed by userid and partid, holding coins, rightrate, maxclick, learntime and
 * progress as strings.
 */
package com.evredor.DB.Mapping.Learning;

import com.orm.SugarRecord;

import java.util.List;

public class FailPartResult extends SugarRecord<FailPartResult> {

	private String userid = "";
	private String partid = "";
	/**
	 * These values are Strings here, although Part keeps coins, rightRate, maxclick and learntime
	 * as int. Callers must convert, for example 80 becomes "80".
	 */
	private String coins = "";
	private String rightrate = "";
	private String maxclick = "";
	private String learntime = "";
	private String progress = "";

	/** 上传失败的小节结果存到本地，每个用户每个小节一条 */
	public static void saveChapterLockState(String userid, String partid, String coins, String rightrate,
			String maxclick, String learntime, String progress) {
		// Only the first row with the same userid and partid is reused, and an empty result
		// creates a new one. Every field is overwritten before save().
		List<FailPartResult> list = find(FailPartResult.class, "userid = ? and partid = ?", userid, partid);
		FailPartResult result = list.isEmpty() ? new FailPartResult() : list.get(0);
		result.userid = userid;
		result.partid = partid;
		result.coins = coins;
		result.rightrate = rightrate;
		result.maxclick = maxclick;
		result.learntime = learntime;
		result.progress = progress;
		result.save();
	}
}
