/*
 * Sugar ORM record holding one thread's id, tag, uri, start and end positions, and finished
 * amount.
 */
package com.evredor.DB.Mapping.DownLoad;

import com.orm.SugarRecord;

public class ThreadInfo extends SugarRecord<ThreadInfo> {

	private long finished;
	private int threadid;
	private String tag = "";
	private String uri = "";
	private long start;
	private long end;

	public void setFinished(long finished) {
		this.finished = finished;
	}

	/**
	 * Sugar ORM creates loaded records through this no-argument constructor, so it has to stay
	 * beside the full constructor below.
	 */
	public ThreadInfo() {
	}

	public ThreadInfo(int threadid, String tag, String uri, long start, long end, long finished) {
		this.threadid = threadid;
		this.tag = tag;
		this.uri = uri;
		this.start = start;
		this.end = end;
		this.finished = finished;
	}
}
