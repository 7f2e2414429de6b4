/*
 * Declares an empty item class with no fields or methods.
 */
package com.evredor.review.model;

public class RevisionHomeItem {
}
