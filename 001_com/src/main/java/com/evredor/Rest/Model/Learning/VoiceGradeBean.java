/*
 * Read-only voice grading result: a correct string, a double score and a success flag.
 */
package com.evredor.Rest.Model.Learning;

import java.io.Serializable;

public class VoiceGradeBean implements Serializable {

	private String correct;
	private double score;
	private boolean success;

	public String getCorrect() {
		return correct;
	}

	public double getScore() {
		return score;
	}

	public boolean isSuccess() {
		return success;
	}
}
