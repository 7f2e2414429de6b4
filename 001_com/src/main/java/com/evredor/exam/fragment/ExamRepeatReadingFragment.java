/*
 * Declares a class with no members, so it carries no state or behavior.
 */
package com.evredor.exam.fragment;

public class ExamRepeatReadingFragment {
}
