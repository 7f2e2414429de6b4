/*
 * Float ratios for sizing form images, with separate values for two-image and four-image choice
 * layouts.
 */
package com.evredor.course.utils;

public class UIConstants {

    public static final float FORM_IMAGE_RATIO = 0.618f;

    public static final float FORM_CHOICE_TWO_IMAGE_RATIO = 0.5671f;
    public static final float FORM_CHOICE_FOUR_IMAGE_RATIO = 0.6077f;

}
