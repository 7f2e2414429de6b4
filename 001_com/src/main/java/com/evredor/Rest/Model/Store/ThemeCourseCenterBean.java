/*
 * Theme course center data: banner maps, then menu_info, which holds Menus entries, and menus,
 * which holds ThemeCourse entries despite its name.
 */
package com.evredor.Rest.Model.Store;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ThemeCourseCenterBean implements Serializable {

	private List<Map<String,String>> banners;
	private List<Menus> menu_info;
	private List<ThemeCourse> menus;

	public List<Map<String,String>> getBanners() {
		return banners;
	}

	public List<Menus> getMenu_info() {
		return menu_info;
	}

	public List<ThemeCourse> getMenus() {
		return menus;
	}
}
