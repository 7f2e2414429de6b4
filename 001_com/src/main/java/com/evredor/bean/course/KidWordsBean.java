/*
 * Holds one flash card for a kids' word course: a word, its translation, image and sound
 * references each kept in two fields, a display order and a code. It is Serializable, so a card
 * can be passed or stored as one object. All state is plain fields with getters and setters and no
 * checks.
 */
package com.evredor.bean.course;

import java.io.Serializable;

//闪卡
public class KidWordsBean implements Serializable {

	private String image;
	private String localImage;
	private int order;
	private String sound;
	private String localSound;
	private String word;
	private String word_trs;
	private String code;

	/**
	 * The no-argument constructor leaves every String null and order at 0, for code that fills the
	 * card through the setters.
	 */
	public KidWordsBean() {

	}
	/**
	 * Sets every field except code, which stays null until setCode is called.
	 */
	public KidWordsBean(String image, String localImage, int order, String sound, String localSound, String word, String word_trs){
		this.image = image;
		this.localImage = localImage;
		this.order = order;
		this.sound = sound;
		this.localSound = localSound;
		this.word = word;
		this.word_trs = word_trs;
	}
	
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getLocalImage() {
		return localImage;
	}

	public void setLocalImage(String localImage) {
		this.localImage = localImage;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getLocalSound() {
		return localSound;
	}

	public void setLocalSound(String localSound) {
		this.localSound = localSound;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getWord_trs() {
		return word_trs;
	}

	public void setWord_trs(String word_trs) {
		this.word_trs = word_trs;
	}

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
