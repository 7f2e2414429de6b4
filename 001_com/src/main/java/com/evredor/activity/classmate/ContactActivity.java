package com.evredor.activity.classmate;

import com.evredor.rongyun.ui.activity.ContactsActivity;

/**
 * The user's contacts, opened from the conversation list; the same page as
 * {@link ContactsActivity}.
 */
public class ContactActivity extends ContactsActivity {
}
