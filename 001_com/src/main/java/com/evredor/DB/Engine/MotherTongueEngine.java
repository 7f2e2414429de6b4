/*
 * Converts the mother-tongue list of a TongueWrapper into SortLanguageBean objects in the same
 * order, copying each language code and display name. Nothing is written to the database here.
 */
package com.evredor.DB.Engine;

import com.evredor.Rest.Model.User.Tongue;
import com.evredor.Rest.Model.User.TongueWrapper;
import com.evredor.bean.SortLanguageBean;

import java.util.ArrayList;
import java.util.List;

public class MotherTongueEngine {
	public List<SortLanguageBean> modelToDb(TongueWrapper ms)
	{
		List<SortLanguageBean> clist = new ArrayList<SortLanguageBean>();
		for (int i = 0; i < ms.getMother_tongue().size(); i++) {
			SortLanguageBean language=new SortLanguageBean();
			Tongue tongue = ms.getMother_tongue().get(i);
			language.setLan_code(tongue.getLan_code());
			language.setName(tongue.getNameStr());
			clist.add(language);
		}
		return clist;
	}
}
