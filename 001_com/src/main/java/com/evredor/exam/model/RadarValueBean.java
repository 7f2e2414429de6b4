/*
 * Holds five per-skill radar values as floats, each with a plain getter and setter.
 * GradeContentBean carries one of these as its second-level radar data.
 */
package com.evredor.exam.model;

import java.io.Serializable;

public class RadarValueBean implements Serializable {

	/**
	 * If Gson fills this object by field name, the JSON keys must match these names exactly,
	 * including the capital letters and the spelling "Grammer".
	 */
	private float Grammer;

	private float Listening;

	private float Reading;

	private float Speaking;

	private float Vocabulary;

	public float getGrammer() {
		return Grammer;
	}

	public void setGrammer(float grammer) {
		Grammer = grammer;
	}

	public float getListening() {
		return Listening;
	}

	public void setListening(float listening) {
		Listening = listening;
	}

	public float getReading() {
		return Reading;
	}

	public void setReading(float reading) {
		Reading = reading;
	}

	public float getSpeaking() {
		return Speaking;
	}

	public void setSpeaking(float speaking) {
		Speaking = speaking;
	}

	public float getVocabulary() {
		return Vocabulary;
	}

	public void setVocabulary(float vocabulary) {
		Vocabulary = vocabulary;
	}
}
