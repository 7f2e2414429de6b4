/*
 * Serializable wrapper exposing a single list of Following entries.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;
import java.util.List;

public class FollowingsWrapper implements Serializable {

	private List<Following> followings;

	public List<Following> getFollowings() {
		return followings;
	}
}
