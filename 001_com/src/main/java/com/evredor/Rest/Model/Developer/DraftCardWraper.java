/*
 * Read-only page of draft card entries, held in card_list together with the page number.
 */
package com.evredor.Rest.Model.Developer;

import java.io.Serializable;
import java.util.List;

public class DraftCardWraper implements Serializable {

	private List<CardsInfoBean> card_list;
	private int page;

	public List<CardsInfoBean> getCard_list() {
		return card_list;
	}

	public int getPage() {
		return page;
	}
}
