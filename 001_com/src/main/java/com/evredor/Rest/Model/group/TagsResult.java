/*
 * Wraps one TagsWrapper, which is null until setTags runs, so check it before calling its list
 * getters.
 */
package com.evredor.Rest.Model.group;

public class TagsResult {
	private TagsWrapper tags;

	public TagsWrapper getTags() {
		return tags;
	}

	public void setTags(TagsWrapper tags) {
		this.tags = tags;
	}
}
