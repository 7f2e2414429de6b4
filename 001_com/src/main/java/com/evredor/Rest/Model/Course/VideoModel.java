/*
 * Read-only video entry with a name and a picture reference, both strings.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class VideoModel implements Serializable {

	private String name;
	private String pic;

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}
}
