/*
 * Shared helper that stacks fragments in one container; initFragmentHelper must run first, because
 * newInstance returns null until it has. The first addFragment adds a fragment without a
 * back-stack entry. Later calls hide the given fragment, add the new one and record a "course"
 * entry, so backtoStack pops that entry and shows the hidden fragment again.
 */
package com.evredor.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CourseFragmentManager {
	private static CourseFragmentManager fHelper;
	public static FragmentManager fMgr;
	private int fragmentContentId;
	private int isFragmentFlag;
	
	public static CourseFragmentManager newInstance() {
		return fHelper;
	}

	public static void initFragmentHelper(FragmentManager f, int fragmentContentId) {
		fHelper = new CourseFragmentManager(f, fragmentContentId);
	}
	
	private CourseFragmentManager(FragmentManager f, int fragmentContentId) {
		this.fMgr = f;
		this.fragmentContentId = fragmentContentId;
		this.isFragmentFlag = 0;
	}

	public void addFragment(Fragment hideFragment, Fragment fragment) {

		FragmentTransaction ft = fMgr.beginTransaction();

		if (isFragmentFlag == 0) {
			ft.add(fragmentContentId, fragment).commit();
			isFragmentFlag = 1;
		} else {
			ft.hide(hideFragment)
			.add(fragmentContentId, fragment)
			.addToBackStack("course")
			.commit();
		}

	}
	
	public void backtoStack() {
		fMgr.popBackStack();
	}
	
}
