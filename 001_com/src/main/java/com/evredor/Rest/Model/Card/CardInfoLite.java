/*
 * Card summary that callers fill through setters: id, deletion and new markers, list position and
 * title. No getters here expose these values once set.
 */
package com.evredor.Rest.Model.Card;

import java.io.Serializable;

public class CardInfoLite implements Serializable {

	private String card_id;
	private int is_del;
	private int is_new;
	private int list_order;
	private String title;

	public void setCard_id(String card_id) {
		this.card_id = card_id;
	}

	public void setIs_del(int is_del) {
		this.is_del = is_del;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setList_order(int list_order) {
		this.list_order = list_order;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
