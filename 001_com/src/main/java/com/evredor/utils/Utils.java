package com.evredor.utils;

import com.evdazo.vo.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reorders member entities so that available members come first.
 */
public class Utils {

	/** 
	 * 排序 
	 *  
	 * @param list 
	 * @return 
	 */
	public static List<Entity> sortList(List<Entity> list)
	{
		// Null or empty input returns null, not an empty list. Otherwise the list is split into
		// three groups in original order: Online first, then Busy or BusyInOwnRoom, then
		// everything else, including a null status. For example, [Offline A, Online B, Busy C,
		// Online D] becomes [B, D, C, A].
		List<Entity> teList=null;
		if(list==null||list.size()==0){
			
		}
		else{
		 teList = new ArrayList<Entity>();
		List<Entity> onlineList = new ArrayList<Entity>();// 在线
		List<Entity> busyList = new ArrayList<Entity>();// 忙
		List<Entity> offlineList = new ArrayList<Entity>();// 离线
		for (int i = 0; i < list.size(); i++) {
			if("Online".equals(list.get(i).getMemberStatus())){
				onlineList.add(list.get(i));
			}
			else if("Busy".equals(list.get(i).getMemberStatus())||"BusyInOwnRoom".equals(list.get(i).getMemberStatus())){
				busyList.add(list.get(i));
			}
			else{
				offlineList.add(list.get(i));
			}
		}
		teList.addAll(onlineList);
		teList.addAll(busyList);
		teList.addAll(offlineList);
		}
		return teList;
	}
	
}
