/*
 * Wraps a list of VideoModel entries under content; it is null when unassigned.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;
import java.util.List;

public class VideoWrapper implements Serializable {

	private List<VideoModel> content;

	public List<VideoModel> getContent() {
		return content;
	}
}
