/*
 * An empty public class with no supertype, fields or methods.
 */
package com.evredor.contest.ui.activity;

public class CommentDetailActivity {
}
