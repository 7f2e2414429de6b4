package com.evredor.utils;

import com.evdazo.vo.Entity;

import java.util.ArrayList;
import java.util.List;

public class Utils {

	/** 
	 * 排序 
	 *  
	 * @param list 
	 * @return 
	 */
	public static List<Entity> sortList(List<Entity> list)
	{
		List<Entity> teList=null;
		if(list==null||list.size()==0){
			
		}
		else{
		 teList = new ArrayList<Entity>();
		List<Entity> teList1 = new ArrayList<Entity>();// 在线
		List<Entity> teList2 = new ArrayList<Entity>();// 忙
		List<Entity> teList3 = new ArrayList<Entity>();// 离线
		for (int i = 0; i < list.size(); i++) {
			if("Online".equals(list.get(i).getMemberStatus())){
				teList1.add(list.get(i));
			}
			else if("Busy".equals(list.get(i).getMemberStatus())||"BusyInOwnRoom".equals(list.get(i).getMemberStatus())){
				teList2.add(list.get(i));
			}
			else{
				teList3.add(list.get(i));
			}
		}
		teList.addAll(teList1);
		teList.addAll(teList2);
		teList.addAll(teList3);
		}
		return teList;
	}
	
}
