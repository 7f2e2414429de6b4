/*
 * Nests three levels: the wrapper holds a study state, that holds a list of users, and each user
 * has only a nickname and photo. Any level can be null, so code walking the chain must check each
 * step.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;
import java.util.List;

/**
 * 学习伙伴：正在学习同一内容的用户
 */
public class LearnPartnerWrapper implements Serializable {

	private StudyStateBean study_state;

	public StudyStateBean getStudy_state() {
		return study_state;
	}

	public static class StudyStateBean implements Serializable {

		private List<UsersBean> users;

		public List<UsersBean> getUsers() {
			return users;
		}

		public static class UsersBean implements Serializable {

			private String nickname;
			private String photo;

			public String getNickname() {
				return nickname;
			}

			public String getPhoto() {
				return photo;
			}
		}
	}
}
