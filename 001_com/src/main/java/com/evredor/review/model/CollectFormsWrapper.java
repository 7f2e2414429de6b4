/*
 * Declares an empty wrapper class with no fields or methods.
 */
package com.evredor.review.model;

public class CollectFormsWrapper {
}
