package com.evredor.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class MathUtil {

	/**
	 * 提供（相对）精确的除法运算，舍入模式采用四舍五入，当发生除不尽的情况时，由scale参数指
	 * 定精度，以后的数字四舍五入。
	 *
	 * @param v1 被除数
	 * @param v2 除数
	 * @param scale 表示表示需要精确到小数点以后几位
	 * @return 两个参数的商
	 */
	public static double div(double v1, double v2, int scale) {
		// Going through Double.toString keeps the short decimal form, so 0.1 stays 0.1 instead of
		// its exact binary value.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Dividing by zero throws ArithmeticException. Example: div(10, 3, 2) gives 3.33.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 *
	 * @param v 需要四舍五入的数字
	 * @param scale 小数点后保留几位
	 * @param roundingMode 表示四舍五入的模式，可供选择BigDecimal.ROUND_DOWN 趋向零的舍入。
	 *                     例如对于数字1.645，如果只保留两位小数，则舍入后的结果为1.64。
	 *                     BigDecimal.ROUND_UP 远离零的舍入。
	 *                     例如对于数字1.645，如果只保留两位小数，则舍入后的结果为1.65。
	 *                     BigDecimal.ROUND_DOWN 趋向零的舍入。
	 *                     例如对于数字-1.645，如果只保留两位小数，则舍入后的结果为-1.64。
	 *                     BigDecimal.ROUND_UP 远离零的舍入。
	 *                     例如对于数字-1.645，如果只保留两位小数，则舍入后的结果为-1.65。
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale, int roundingMode) {
		// The double constructor uses the exact binary value, so round(1.005, 2, HALF_UP) gives
		// 1.0, because 1.005 is stored as 1.00499...
		BigDecimal b = new BigDecimal(v);
		return b.setScale(scale, roundingMode).doubleValue();
	}

	/**
	 * 提供精确的减法运算
	 *
	 * @param v1 被减数
	 * @param v2 减数
	 * @return 两个参数的差
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 该方法用于将大数字按照三位一隔的逗号格式化显示，考虑到项目只需要保留两位小数的情况，
	 * 所以特意将数字按该格式转换成需要的String
	 *
	 * @param argsDouble 需要格式化的数字
	 * @return 格式化后的String
	 */
	public static String formatNum(double argsDouble) {
		// 定义返回的数据格式，0表示如果为空，补0，整数部分每三个一组，并保留两位小数
		DecimalFormat df = new DecimalFormat("###,##0.00");
		// FLOOR rounds toward negative infinity, so 1.239 becomes "1.23" and -1.231 becomes
		// "-1.24".
		df.setRoundingMode(RoundingMode.FLOOR);
		return df.format(argsDouble);
	}

	/**
	 * 格式化百分比
	 *
	 * @param value 数字
	 * @return 百分比 string
	 */
	public static String formatPercentage(float value) {
		// The format uses the default locale and no decimal places, and 0.256f is shown as "26%".
		NumberFormat nf = NumberFormat.getPercentInstance();
		return nf.format(value);
	}

	/**
	 * 除法获取 0.X 的 string
	 *
	 * @param score1 例子：3/30 即为 完成前3/组
	 * @param score2 例子：3/30 即为 完成前30/组
	 * @retrun 0.X 的 string
	 */
	public static String division(int score1, int score2) {
		DecimalFormat df = new DecimalFormat("0.0");
		// When score2 is 0 the result is Infinity or NaN, not an exception; 3/30 gives "0.1".
		return df.format((float) score1 / (float) score2);
	}

	/**
	 * 格式化金额
	 *
	 * @param mFloat 金额
	 * @return String
     */
	public static String formatMoney(float mFloat) {
		DecimalFormat formater = new DecimalFormat("##0.00");
		return formater.format(mFloat);
	}

	/**
	 * 格式化金额
	 *
	 * @param mString 金额String
	 * @return String
	 */
	public static String formatMoney(String mString) {
		// A null mString throws. Only an exact "00" tail is removed, so "12.00" becomes "12" but
		// "12.0" and "12.50" stay as they are.
		String prices[] = mString.split("\\.");
		if (prices.length == 2) {
			String tail = prices[1];
			if (!TextUtils.isEmpty(tail) && "00".equals(tail)) {
				mString = prices[0];
			}
		}
		return mString;
	}

	/**
	 * 关注人数过大转换
	 * 10000 转为1W
	 *
	 * @param fans
	 * @return
	 */
	public static String getFansFormat(int fans) {
		if (fans < 10000){
			return String.valueOf(fans);
		} else {
			// The format rounds half-even, so 15050 becomes "1.5w" and 15051 becomes "1.5w".
			DecimalFormat formater = new DecimalFormat("#0.0");
			double mdouble = (double)fans*1.0;
			return formater.format(mdouble / 10000) + "w";
		}
	}

	/**
	 * 比较两个数字字符串的大小
	 * @return 负数、0、正数：v1 小于、等于、大于 v2
	 */
	public static int compareBigDecimal(String v1, String v2) {
		return new BigDecimal(v1).compareTo(new BigDecimal(v2));
	}

	/** 分数保留一位小数，例如 88.46 为 88.5 */
	public static String formatScore(double score) {
		return new BigDecimal(Double.toString(score)).setScale(1, RoundingMode.HALF_UP).toPlainString();
	}

	/** 去掉小数末尾的 0，例如 15.0 为 "15"，12.50 为 "12.5" */
	public static String getNoZeroNum(double num) {
		return new BigDecimal(Double.toString(num)).stripTrailingZeros().toPlainString();
	}

	/** 不保留小数（四舍五入），例如 85.6 为 "86" */
	public static String formatWithoutDecimal(double value) {
		return new BigDecimal(Double.toString(value)).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	/** 课程进度（百分数）保存为不带小数的字符串，例如 25.3 为 "25" */
	public static String formatProgress(float progress) {
		return formatWithoutDecimal(progress);
	}

	/** 一万及以上以 w 为单位、保留一位小数，例如 12345 为 "1.2w"；以下去掉末尾的 0 */
	public static String getNumFormatW(double num) {
		if (num < 10000) {
			return getNoZeroNum(num);
		}
		return new DecimalFormat("#0.0").format(num / 10000) + "w";
	}

	/** 一万及以上以 w 为单位、最多两位小数，例如 12345 为 "1.23w"，20000 为 "2w" */
	public static String getWFormat(int num) {
		if (num < 10000) {
			return String.valueOf(num);
		}
		return new BigDecimal(num).divide(new BigDecimal(10000), 2, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "w";
	}
}
