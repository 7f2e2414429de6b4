package com.evredor.activity.feed;

import com.evredor.profile.ui.activity.UserHomeDetailActivity;

/**
 * Older entry to a user's home page, kept for the screens that still open it; it is the same page
 * as {@link UserHomeDetailActivity} and reads the same "other_user_id" extra.
 */
public class UserHomePageActivity extends UserHomeDetailActivity {
}
