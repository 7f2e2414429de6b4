/*
 * Holds the data for one exam question: text, audio references and their durations, question type,
 * choice lists, the answer, the score and radar-chart values. Gson fills it from JSON, and each
 * @SerializedName maps a snake_case key onto a camelCase field. Questions sort by listOrder
 * through compareTo. getSentenceChoice turns showOptions into fresh SentenceChoice objects for
 * display. cloneOtptions makes an independent copy of an option list so the original can be kept
 * unchanged.
 */
package com.evredor.exam.model;

import com.google.gson.annotations.SerializedName;
import com.evredor.utils.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeContentBean implements Serializable, Comparable<GradeContentBean> {

	/**
	 * compareTo uses only this value, so sorting a list of questions puts them in ascending
	 * listOrder.
	 */
	@SerializedName("list_order")
	private int listOrder;

	private String uuid;
    private String text;

    @SerializedName("text_audio")
    private String textAudio;                //题目提供声音音频

    private String sentence;                //题目音频对应句子

    @SerializedName("sentence_audio")
    private String sentenceAudio;           //句子音频

    @SerializedName("content_type")
    private String contentType;             //题型

    @SerializedName("sentence_show")
    private boolean sentenceShow;           //是否显示句子

    @SerializedName("words_choice")
    private List<String> wordChoices;       //单词选择题使用

    @SerializedName("imgs_choice")
    private List<String> imgChoices;        //图片选择题使用

	private int formTypeName;

	private String answer;

	/**
	 * getSentenceChoice builds choices from this list only when CommonUtils.isListValid accepts
	 * it, so leaving it unset yields no choices.
	 */
	private List<String> showOptions;       //请不要初始化
	
	private float score;
	
	@SerializedName("use_time")
	private float useTime;

	@SerializedName("text_audio_time")
	private float textAudioTime;

	@SerializedName("sentence_audio_time")
	private float sentenceAudioTime;		//句子音频时长

	private List<RawRadarInfo> radar;   //一级目录雷达图数据

	private RadarValueBean radarInfo;  //二级目录雷达图数据

    public int getListOrder() {
        return listOrder;
    }

    public void setListOrder(int listOrder) {
        this.listOrder = listOrder;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getTextAudio() {
		return textAudio;
	}

	public void setTextAudio(String textAudio) {
		this.textAudio = textAudio;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public boolean isSentenceShow() {
		return sentenceShow;
	}

	public void setSentenceShow(boolean sentenceShow) {
		this.sentenceShow = sentenceShow;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getSentenceAudio() {
		return sentenceAudio;
	}

	public void setSentenceAudio(String sentenceAudio) {
		this.sentenceAudio = sentenceAudio;
	}

	public float getTextAudioTime() {
		return textAudioTime;
	}

	public void setTextAudioTime(float textAudioTime) {
		this.textAudioTime = textAudioTime;
	}

	public float getSentenceAudioTime() {
		return sentenceAudioTime;
	}

	public void setSentenceAudioTime(float sentenceAudioTime) {
		this.sentenceAudioTime = sentenceAudioTime;
	}

	public float getScore() {
		return score;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public float getUseTime() {
		return useTime;
	}

	public void setUseTime(float useTime) {
		this.useTime = useTime;
	}

	public List<String> getWordChoices() {
		return wordChoices;
	}

	public void setWordChoices(List<String> wordChoices) {
		this.wordChoices = wordChoices;
	}

	public List<String> getImgChoices() {
		return imgChoices;
	}

	public void setImgChoices(List<String> imgChoices) {
		this.imgChoices = imgChoices;
	}

	public int getFormTypeName() {
		return formTypeName;
	}

	public void setFormTypeName(int formTypeName) {
		this.formTypeName = formTypeName;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public List<String> getShowOptions() {
		return showOptions;
	}

	public void setShowOptions(List<String> showOptions) {
		this.showOptions = showOptions;
	}

	public List<RawRadarInfo> getRadar() {
		return radar;
	}

	public void setRadar(List<RawRadarInfo> radar) {
		this.radar = radar;
	}

	public RadarValueBean getRadarInfo() {
		return radarInfo;
	}

	public void setRadarInfo(RadarValueBean radarInfo) {
		this.radarInfo = radarInfo;
	}

	@Override
	public int compareTo(GradeContentBean o) {
		// A null argument gives -1, so this object ranks before null.
		if(o == null) {
			return -1;
		} else {
			// Example: listOrder 3 compared with 5 takes the last branch and returns -1; equal
			// orders return 0, so a stable sort keeps such questions in their input order.
			if(getListOrder() > o.getListOrder()) {
				return 1;
			} else if(getListOrder() == o.getListOrder()) {
				return 0;
			} else {
				return -1;
			}
		}
	}

	public List<SentenceChoice> getSentenceChoice() {

		// A new list and new choice objects are built on every call, so changing the returned
		// choices never changes showOptions.
		List<SentenceChoice> list = new ArrayList<SentenceChoice>();
		List<String> options = getShowOptions();

		if(CommonUtils.isListValid(options )) {
			int i = 0;
			for(String str : options) {
				// Each choice starts hidden and unselected, and its sequence is its index: options
				// ["a","b"] give sequences 0 and 1.
				SentenceChoice option = new SentenceChoice(str, false, false);
				option.setSequence(i);
				list.add(option);
				i++;
			}
		}

		return list;
	}

	//克隆一个数据备用
	public List<String> cloneOtptions(List<String> options) {
		// Works on the argument, not on this object's fields. Writing the list to a byte stream
		// and reading it back gives a copy that shares no objects with the input. If any step
		// throws, for example because the runtime list is not Serializable, the trace is printed
		// and null is returned.
		List<String> dest = null;
		try{
			//将对象写到流里
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			ObjectOutputStream objectOut = new ObjectOutputStream(byteOut);
			objectOut.writeObject(options);
			//从流里读出来
			ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			ObjectInputStream objectIn = new ObjectInputStream(byteIn);
			// The cast cannot be checked at runtime. It only holds because the bytes were just
			// written from a List<String>.
			dest = (List<String>)objectIn.readObject();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return dest;
	}
}
