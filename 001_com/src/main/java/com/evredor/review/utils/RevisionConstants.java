/*
 * String values naming the two revision types, collect and wrong.
 */
package com.evredor.review.utils;

public class RevisionConstants {

    public final static String TYPE_COLLECTION = "collect";

    public final static String TYPE_WRONG = "wrong";

}
