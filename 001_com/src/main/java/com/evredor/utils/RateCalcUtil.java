/*
 * Maps a score from 70 to 100 to one of three rate values and picks the value by the current
 * month. Any other score gives 0.
 */
package com.evredor.utils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RateCalcUtil {
	/**
	 * Each listN holds three values for score N, indexed by the month's offset from startMonth.
	 */
	private static int list100[]={99,99,99};
	private static int list99[]={98,97,96};
	private static int list98[]={96,96,95};
	private static int list97[]={95,95,94};
	private static int list96[]={94,94,93};
	private static int list95[]={92,93,92};
	private static int list94[]={91,92,91};
	private static int list93[]={90,91,90};
	private static int list92[]={89,90,89};
	private static int list91[]={88,89,88};
	private static int list90[]={87,88,87};
	private static int list89[]={86,87,86};
	private static int list88[]={85,86,85};
	private static int list87[]={84,85,84};
	private static int list86[]={83,84,83};
	private static int list85[]={82,83,82};
	private static int list84[]={81,82,81};
	private static int list83[]={80,81,81};
	private static int list82[]={80,80,80};
	private static int list81[]={79,79,79};
	private static int list80[]={78,78,78};
	private static int list79[]={77,77,77};
	private static int list78[]={75,75,76};
	private static int list77[]={74,74,74};
	private static int list76[]={73,73,72};
	private static int list75[]={72,72,71};
	private static int list74[]={71,71,70};
	private static int list73[]={70,70,69};
	private static int list72[]={69,69,69};
	private static int list71[]={68,68,67};
	private static int list70[]={68,65,66};
	private static int startMonth = 12;
	
	public static int getScoreRate(int mScore) {
		// The map is rebuilt on each call and keyed by the score as a decimal string, so 85 looks
		// up "85".
		Map<String, int[]> map = new HashMap<>();
		map.put("100",list100);
		map.put("99",list99);
		map.put("98",list98);
		map.put("97",list97);
		map.put("96",list96);
		map.put("95",list95);
		map.put("94",list94);
		map.put("93",list93);
		map.put("92",list92);
		map.put("91",list91);
		map.put("90",list90);
		map.put("89",list89);
		map.put("88",list88);
		map.put("87",list87);
		map.put("86",list86);
		map.put("85",list85);
		map.put("84",list84);
		map.put("83",list83);
		map.put("82",list82);
		map.put("81",list81);
		map.put("80",list80);
		map.put("79",list79);
		map.put("78",list78);
		map.put("77",list77);
		map.put("76",list76);
		map.put("75",list75);
		map.put("74",list74);
		map.put("73",list73);
		map.put("72",list72);
		map.put("71",list71);
		map.put("70",list70);
		String key = String.valueOf(mScore);
		// Scores outside 70 to 100 have no key and fall through to return 0.
		if (map.containsKey(key)){
			int[] scores = map.get(key);
			// Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. The index is |month - 12| %
			// 3, so December gives 0, January gives 11 % 3 = 2 and March gives 9 % 3 = 0. For
			// example, a score of 99 in January returns list99[2] = 96.
			int calendarMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
			int index = Math.abs(calendarMonth - startMonth) % 3;
			if (index >= 0 && index < scores.length ){
				return scores[index];
			}
		}
		return 0;
	}
}
