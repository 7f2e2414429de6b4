/*
 * Holds one selectable option and its display state: the option text, its position, and flags for
 * shown, selected, correct and submitted. The text can only be set by a constructor. cloneSelf
 * makes an independent copy, so one choice's flags can change while the other stays as it was.
 */
package com.evredor.exam.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SentenceChoice implements Serializable {

	/**
	 * Stays 0 unless it is passed to a constructor or set later. getSentenceChoice sets it to the
	 * option's index.
	 */
	private int sequence;

	private String option;

	private boolean show;      //用来处理是否隐藏

	private boolean selected;  //用来判断是否选中

	private boolean right;     //保存是否正确

	private boolean submitted; //是否已经提交

	/**
	 * All four flags start false and sequence starts at 0.
	 */
	public SentenceChoice(String option) {
		super();
		this.option = option;
	}

	public SentenceChoice(int sequence, String option) {
		super();
		this.sequence = sequence;
		this.option = option;
	}

	/**
	 * right and submitted still start false here. getSentenceChoice passes false for both show and
	 * selected.
	 */
	public SentenceChoice(String option, boolean show, boolean selected) {
		super();
		this.option = option;
		this.show = show;
		this.selected = selected;
	}

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getOption() {
		return option;
	}

	public boolean isShow() {
		return show;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isRight() {
		return right;
	}

	public void setRight(boolean right) {
		this.right = right;
	}

	public boolean isSubmitted() {
		return submitted;
	}

	public void setSubmitted(boolean submitted) {
		this.submitted = submitted;
	}

	public static SentenceChoice cloneSelf(SentenceChoice item) {
		// Serializing the item and reading it back gives a copy with its own flags, so changes on
		// the copy do not reach the original. Any exception is printed, and null is returned in
		// that case.
		SentenceChoice dest = null;
		try{
			//将对象写到流里
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
			objectOut.writeObject(item);
			//从流里读出来
			ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			ObjectInputStream objectIn = new ObjectInputStream(byteIn);
			dest = (SentenceChoice) objectIn.readObject();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dest;
	}

}
