/*
 * Holds recommended courses in two groups, by language and by tag.
 */
package com.evredor.Rest.Model.Course;

import java.util.ArrayList;

/**
 * 推荐课程数据
 */
public class UserCourses {

	/**
	 * Both lists start empty rather than null, so callers can loop over them at once; a setter can
	 * still replace either one with null.
	 */
	private ArrayList<RecommandLangCourses> recommend_lang = new ArrayList<>();			//根据语言分类的推荐课程
	private ArrayList<RecommandTagCourses> recommend_tag = new ArrayList<>();			//根据标签分类的推荐课程

	public ArrayList<RecommandLangCourses> getRecommend_lang() {
		return recommend_lang;
	}

	public void setRecommend_lang(ArrayList<RecommandLangCourses> recommend_lang) {
		this.recommend_lang = recommend_lang;
	}

	public ArrayList<RecommandTagCourses> getRecommend_tag() {
		return recommend_tag;
	}

	public void setRecommend_tag(ArrayList<RecommandTagCourses> recommend_tag) {
		this.recommend_tag = recommend_tag;
	}
}
