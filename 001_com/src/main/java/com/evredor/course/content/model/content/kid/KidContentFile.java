/*
 * Holds one kid-template content item that Gson fills from snake_case keys, ordered by listOrder
 * through compareTo. getForm turns the item into a KidForm row. It builds the form code from the
 * slide code and this item's position, prefixes image and sound with the course asset path, and
 * rounds the sound time up.
 */
package com.evredor.course.content.model.content.kid;

import com.google.gson.annotations.SerializedName;
import com.evredor.DB.Mapping.course.KidForm;
import com.evredor.DB.Mapping.user.User;
import com.evredor.course.utils.CodingGeneratorUtils;

/**
 * Kid模版的资源
 */
public class KidContentFile implements Comparable<KidContentFile>{
	
	
	/**
	 * 内容code
	 */
	private String code;
	
	/**
	 * 图片
	 */
	private String image;
	
	/**
	 * 排序
	 */
	@SerializedName("list_order")
	private int listOrder;
	
	/**
	 * 父uuid
	 */
	@SerializedName("parent_uuid")
	private String parentUuid;
	
	/**
	 * 例句
	 */
	private String sentence;
	
	/**
	 * 例句中文
	 */
	@SerializedName("sentence_trs")
	private String sentenceTrs;
	
	/**
	 * 音频
	 */
	private String sound;
	
	/**
	 * 音频时长
	 */
	@SerializedName("sound_time")
	private float soundTime;
	
	/**
	 * 修改时间
	 */
	@SerializedName("update_time")
	private long updateTime;
	
	/**
	 * uuid
	 */
	private String uuid;
	
	/**
	 * 位置 
	 */
	private int position;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getListOrder() {
		return listOrder;
	}

	public void setListOrder(int listOrder) {
		this.listOrder = listOrder;
	}

	public String getParentUuid() {
		return parentUuid;
	}

	public void setParentUuid(String parentUuid) {
		this.parentUuid = parentUuid;
	}

	public String getSentence() {
		return sentence;
	}

	public void setSentence(String sentence) {
		this.sentence = sentence;
	}

	public String getSentenceTrs() {
		return sentenceTrs;
	}

	public void setSentenceTrs(String sentenceTrs) {
		this.sentenceTrs = sentenceTrs;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public float getSoundTime() {
		return soundTime;
	}

	public void setSoundTime(float soundTime) {
		this.soundTime = soundTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public int compareTo(KidContentFile o) {
        // A null argument returns -1, so this item sorts before null; items with equal listOrder
        // compare as 0.
        if(null == o)
            return -1;
	    // Comparing with > and == avoids the overflow that subtracting the orders could cause;
	    // orders 5 and 2 give 1.
	    if(getListOrder() > o.getListOrder()) {
	        return 1;
	    } else if (getListOrder() == o.getListOrder()){
	        return 0;
	    }
        return -1;
	}
	
	/*
	 * 存入数据库的form
	 *
	 * @return KidForm
	 * @param User user 当前用户
	 * @param String courseAssets 课程资源路径
	 * @param String courseCode 课程code
	 * @param String partId
	 * @param String slideId
	 *
	 */
	public KidForm getForm(User user, String courseAssets, String courseCode, String partId, String slideId){
		// user must be non-null because its id is read directly.
		KidForm form = new KidForm();
		form.setCode(getCode());
		form.setUserId(user.getUserId());
		form.setCourseCode(courseCode);
		form.setPartId(partId);
		form.setSlideCode(slideId);
		// The form code is generated from slideId and position rather than taken from the code
		// field, which is copied separately above.
		form.setFormCode(CodingGeneratorUtils.getFormCode(slideId, getPosition()));
		// Plain concatenation adds no separator: courseAssets "assets/" with image "a.png" gives
		// "assets/a.png", and a null image adds the text "null".
		form.setImage(courseAssets + getImage());
		form.setSound(courseAssets + getSound());
		// Math.ceil rounds up before the int cast, so 2.1 becomes 3 and 2.0 stays 2.
		form.setSoundTime((int)Math.ceil(getSoundTime()));
		form.setSentence(getSentence());
		form.setSentenceTrs(getSentenceTrs());
		form.setUuid(getUuid());
		form.setPosition(getPosition());
		// listOrder, parentUuid and updateTime are not copied into the form.
		return form;
	}

}
