package com.evredor.review.ui.activity;

/**
 * The wrong forms of a course, the host MyErrorAdapter works for: the my-errors page, whose
 * selection and deletion the adapter's rows use.
 */
public class MyErrorActivity extends MyErrorsActivity {
}
