/*
 * Keeps a User's homework and correction notification counts as decimal strings and saves the User
 * after every change. Blank input to the change methods is stored as "0". Counts are read with
 * Integer.parseInt, so a stored value must be a valid integer.
 */
package com.evredor.DB.Engine;

import android.text.TextUtils;

import com.evredor.DB.Mapping.User;

public class NotifyEngine {

	public User changeHomework(User user, String homework) {
		if (TextUtils.isEmpty(homework)) {
			homework = "0";
		}
		user.setHomeworknotify(homework);
		user.save();
		return user;
	}


	public User changeCorrection(User user, String correction) {
		if (TextUtils.isEmpty(correction)) {
			correction = "0";
		}
		user.setCorectionnotify(correction);
		user.save();
		return user;
	}


	public User subHomework(User user) {
		int i = Integer.parseInt(user.getHomeworknotify());
		// Decrements stop at zero: 3 becomes 2, and 0 stays 0.
		if (i > 0) {
			i = i-1;
		}
		user.setHomeworknotify(i+"");
		user.save();
		return user;
	}

	public User addHomework(User user) {
		int i = Integer.parseInt(user.getHomeworknotify());
		i = i+1;
		user.setHomeworknotify(i+"");
		user.save();
		return user;
	}

	public User subCorrection(User user) {
		int i = Integer.parseInt(user.getCorectionnotify());

		if (i > 0) {
			i = i-1;
		}
		user.setCorectionnotify(i+"");
		user.save();
		return user;
	}
}
