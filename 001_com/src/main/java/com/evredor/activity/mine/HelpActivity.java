package com.evredor.activity.mine;

/**
 * Help and feedback; the same page as {@link FeedBackActivity}.
 */
public class HelpActivity extends FeedBackActivity {
}
