/*
 * Paged card list: cards and page can be read and replaced through setters, while success is
 * read-only.
 */
package com.evredor.Rest.Model.Developer;

import java.io.Serializable;
import java.util.List;

public class CourseCardsListWrapper implements Serializable {

	private List<CardsInfoBean> cards;
	/**
	 * An int that defaults to 0 when nothing sets it.
	 */
	private int page;
	private boolean success;

	public List<CardsInfoBean> getCards() {
		return cards;
	}

	public void setCards(List<CardsInfoBean> cards) {
		this.cards = cards;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isSuccess() {
		return success;
	}
}
