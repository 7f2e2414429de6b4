/*
 * Read-only menu descriptor: flag, id, name and type, all kept as strings.
 */
package com.evredor.Rest.Model.Store;

import java.io.Serializable;

public class Menus implements Serializable {

	private String flag;
	private String menu_id;
	private String menu_name;
	private String menu_type;

	public String getFlag() {
		return flag;
	}

	public String getMenu_id() {
		return menu_id;
	}

	public String getMenu_name() {
		return menu_name;
	}

	public String getMenu_type() {
		return menu_type;
	}
}
