/*
 * Turns server error code strings into Android string resource ids for user-facing messages. The
 * static block fills one shared map a single time, when the class loads. getErrorSentence reads
 * from that map and returns a general message id for any code it lacks, so callers always get a
 * usable id.
 */
package com.evredor.http;

import com.evredor.R;

import java.util.HashMap;

public class Error {

	/**
	 * Keys are matched as exact strings with String.equals, so "1001" and " 1001" are different
	 * keys, and a code with leading zeros or spaces falls back to the default.
	 */
	private static HashMap<String, Integer> errors_map = new HashMap<>();

	static {

		// Codes in this first block have four digits, while the later blocks use six, seven or
		// eight digits grouped under the section comments.
		errors_map.put("1001", R.string.error_commom_1001);
		errors_map.put("1002", R.string.error_commom_1002);
		errors_map.put("1003", R.string.error_commom_1003);
		errors_map.put("1004", R.string.error_commom_1004);
		errors_map.put("1005", R.string.error_commom_1005);
		errors_map.put("1006", R.string.error_commom_1006);
		errors_map.put("1007", R.string.error_commom_1007);
		errors_map.put("1008", R.string.error_commom_1008);
		errors_map.put("1009", R.string.error_commom_1009);
		errors_map.put("1010", R.string.error_commom_1010);
		errors_map.put("1011", R.string.error_commom_1011);

		//用户相关
		errors_map.put("200001", R.string.error_user_200001);
		errors_map.put("200002",R.string.error_user_200002);
		errors_map.put("200003", R.string.error_user_200003);
		errors_map.put("200004", R.string.error_user_200004);
		errors_map.put("200005", R.string.error_user_200005);
		errors_map.put("200006", R.string.error_user_200006);
		errors_map.put("200007", R.string.error_user_200007);
		errors_map.put("200008", R.string.error_user_200008);
		// No entry exists for "200009", so that code gets the default message from
		// getErrorSentence.
		errors_map.put("200010", R.string.error_user_200010);
		errors_map.put("200011", R.string.error_user_200011);
		errors_map.put("200012", R.string.error_user_200012);
		errors_map.put("200013", R.string.error_user_200013);
		errors_map.put("200014", R.string.error_user_200014);
		errors_map.put("200015", R.string.error_user_200015);
		// These two codes use resources outside the error_user naming pattern, but lookup treats
		// them the same as every other entry.
		errors_map.put("200016", R.string.Email_sent_check);
		errors_map.put("200017", R.string.captcha_limit_200017);

		errors_map.put("200020", R.string.error_user_200020);
		errors_map.put("200021", R.string.error_user_200021);
		errors_map.put("200022", R.string.error_user_200022);
		errors_map.put("200023", R.string.error_user_200023);
		errors_map.put("200024", R.string.error_user_200024);

		errors_map.put("220001", R.string.error_user_220001);
		errors_map.put("220002", R.string.error_user_220002);
		errors_map.put("220003", R.string.error_user_220003);

		errors_map.put("230001", R.string.error_user_230001);

		//课程分班
		errors_map.put("300001", R.string.error_class_300001);
		errors_map.put("300002", R.string.error_class_300002);
		errors_map.put("300003", R.string.error_class_300003);
		errors_map.put("300004", R.string.error_class_300004);
		errors_map.put("300005", R.string.error_class_300005);
		errors_map.put("300006", R.string.error_class_300006); // 报名失败！
		errors_map.put("300007", R.string.error_class_300007); // 您已加入该班级，无需二次加入
		errors_map.put("300008", R.string.error_class_300008);
		errors_map.put("3000010",R.string.error_class_3000010);

		//订单相关
		errors_map.put("400001", R.string.error_buy_course_400001);
		errors_map.put("400002", R.string.error_buy_course_400002);
		errors_map.put("400004", R.string.error_buy_course_400004);
		errors_map.put("400005", R.string.error_buy_course_400005);
		errors_map.put("400006", R.string.error_buy_course_400006);
		errors_map.put("400007", R.string.error_buy_course_400007);
		errors_map.put("400008", R.string.error_buy_course_400008);
		errors_map.put("400009", R.string.error_buy_course_400009);


		//学习打卡相关
		errors_map.put("500001", R.string.error_commom_500001);
		errors_map.put("500002", R.string.error_commom_500002);

		//播课
		errors_map.put("600001", R.string.error_commom_600001);
		errors_map.put("600002", R.string.error_commom_600002);
		errors_map.put("600003", R.string.error_commom_600003);
		errors_map.put("600004", R.string.error_commom_600004);

		//视频下载
		errors_map.put("700001",R.string.error_commom_700001);

		//订购课程和exam相关
		errors_map.put("800001",R.string.error_commom_800001);
		errors_map.put("800002",R.string.error_commom_800002);
		errors_map.put("800003",R.string.error_commom_800003);
		errors_map.put("800004",R.string.error_commom_800004);

		//添加版本
		errors_map.put("900001",R.string.error_commom_900001);

		errors_map.put("1000001",R.string.error_commom_1000001);
		errors_map.put("1000002",R.string.error_commom_1000002);

		errors_map.put("1100001",R.string.error_commom_1100001);
		errors_map.put("1100002",R.string.error_commom_1100002);
		errors_map.put("1100003",R.string.error_commom_1100003);
		errors_map.put("1100004",R.string.error_commom_1100004);

		//存储不足，升级失败
		errors_map.put("48484848", R.string.storage_insufficient);

		errors_map.put("1200001",R.string.error_commom_1200001);
		errors_map.put("1200002",R.string.error_commom_1200002);
		errors_map.put("1200003",R.string.error_commom_1200003);

		errors_map.put("1300001",R.string.error_commom_1300001);
		errors_map.put("1300002",R.string.error_commom_1300002);
		errors_map.put("1300003",R.string.error_commom_1300003);
		errors_map.put("1300004",R.string.error_commom_1300004);

		errors_map.put("1400001",R.string.error_commom_1400001);
		errors_map.put("1400002",R.string.error_commom_1400002);
		errors_map.put("1400003",R.string.error_commom_1400003);

		errors_map.put("1500001",R.string.error_commom_1500001);
		errors_map.put("1500002",R.string.error_commom_1500002);

		//评论服务器级错误
		errors_map.put("240001",R.string.error_commom_240001);
	}

	/**
	 * Returns a string resource id. Unknown codes and null both fall back to error_commom_1007,
	 * because HashMap.get(null) returns null here. For example, "1002" gives error_commom_1002 and
	 * "999" gives error_commom_1007.
	 */
	public static int getErrorSentence(String code) {
		// The map is looked up twice. This is harmless because the shown code changes the map only
		// inside the static block, so the second get returns the same non-null value.
		if(errors_map.get(code) == null) {
			return R.string.error_commom_1007;
		} else {
			return errors_map.get(code);
		}
	}
}
