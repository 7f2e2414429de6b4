/*
 * Read-only wrapper around a list of SoundMateModel entries, which is null when never assigned.
 */
package com.evredor.Rest.Model.Course;

import com.evredor.bean.SoundMateModel;

import java.io.Serializable;
import java.util.List;

public class FormSoundsWrapper implements Serializable {

	private List<SoundMateModel> data;

	public List<SoundMateModel> getData() {
		return data;
	}
}
