/*
 * One placement question: images, options, option answers and sounds as lists, plus order,
 * section, sentence, type and code. Images, sentence, sounds, type and code have setters; options,
 * options_answer, order and section can only be read.
 */
package com.evredor.Rest.Model.PreSchoolExam;

import java.io.Serializable;
import java.util.List;

public class PreExam implements Serializable {

	private List<String> images;
	private List<String> options;
	/**
	 * A separate list from options; nothing in this class ties their lengths or positions
	 * together.
	 */
	private List<String> options_answer;
	private int order;
	private String section;
	private String sentence;
	private List<String> sounds;
	private String type;
	private String code;

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public List<String> getOptions() {
		return options;
	}

	public List<String> getOptions_answer() {
		return options_answer;
	}

	public int getOrder() {
		return order;
	}

	public String getSection() {
		return section;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public List<String> getSounds() {
		return sounds;
	}

	public void setSounds(List<String> sounds) {
		this.sounds = sounds;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
