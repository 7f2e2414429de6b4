/*
 * Holds one ResultBean under result. That bean gives a nickname and photo together with learn
 * time, correct rate and user count, all read-only.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

/**
 * 测试伙伴：同一测试的最佳成绩和参加人数
 */
public class TestMateWraper implements Serializable {

	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public static class ResultBean implements Serializable {

		private String nickname;
		private String photo;
		private int learn_time;
		/**
		 * correct_rate is a float here, while TestResultRank stores its rate as a double.
		 */
		private float correct_rate;
		private int users_num;

		public String getNickname() {
			return nickname;
		}

		public String getPhoto() {
			return photo;
		}

		public int getLearn_time() {
			return learn_time;
		}

		public float getCorrect_rate() {
			return correct_rate;
		}

		public int getUsers_num() {
			return users_num;
		}
	}
}
