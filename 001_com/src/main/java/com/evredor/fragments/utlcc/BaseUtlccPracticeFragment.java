package com.evredor.fragments.utlcc;

/**
 * Base for the practice question pages (image or sentence choice); the activity tells them from
 * the exam pages by this type when the user goes back. Form lookup and audio come from the exam
 * base.
 */
public abstract class BaseUtlccPracticeFragment extends BaseUtlccExamFragment {
}
