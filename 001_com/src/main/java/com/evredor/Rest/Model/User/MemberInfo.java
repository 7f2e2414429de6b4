/*
 * Membership status: available days and seconds, a forever flag, and type, start and end values.
 * Type, start and end are each stored twice, in camelCase and snake_case, as separate fields with
 * separate getters.
 */
package com.evredor.Rest.Model.User;

import java.io.Serializable;

public class MemberInfo implements Serializable {

	private int availableDays;
	private long availableSeconds;
	/**
	 * endTime and end_time are independent fields; reading one says nothing about the other, so
	 * callers must pick the one that was actually filled.
	 */
	private long endTime;
	private long end_time;
	private int memberType;
	private int member_type;
	private long startTime;
	private long start_time;
	private boolean forever;

	public int getAvailableDays() {
		return availableDays;
	}

	public long getAvailableSeconds() {
		return availableSeconds;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getEnd_time() {
		return end_time;
	}

	public int getMemberType() {
		return memberType;
	}

	public int getMember_type() {
		return member_type;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getStart_time() {
		return start_time;
	}

	public boolean isForever() {
		return forever;
	}
}
