/*
 * Carries one page of course data: the page number, the courses the user is learning, all released
 * courses, a success flag and the user's current sound course. Fields are filled through the
 * setters; the lists are null until set.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.bean.CurSoundCourse;

import java.util.List;

/**
 * 课程数据Wrapper
 */
public class CourseWrapper {

	/**
	 * Defaults to 0 when unset, so page 0 and "no page set" look the same.
	 */
	private int page;	//当前页

	private List<CourseDetail> learn_courses;	//我在学习的课程

	private List<CourseDetail> release_courses;	//所有发布的课程

	/**
	 * Defaults to false, so a wrapper that was never filled reads as failed.
	 */
	private boolean success;

	/**
	 * Null until set; callers must check before use.
	 */
	private CurSoundCourse current_sound_course;		// 用户当前的学习课程

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<CourseDetail> getLearn_courses() {
		return learn_courses;
	}

	public void setLearn_courses(List<CourseDetail> learn_courses) {
		this.learn_courses = learn_courses;
	}

	public List<CourseDetail> getRelease_courses() {
		return release_courses;
	}

	public void setRelease_courses(List<CourseDetail> release_courses) {
		this.release_courses = release_courses;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public CurSoundCourse getCurrent_sound_course() {
		return current_sound_course;
	}

	public void setCurrent_sound_course(CurSoundCourse current_sound_course) {
		this.current_sound_course = current_sound_course;
	}
}
