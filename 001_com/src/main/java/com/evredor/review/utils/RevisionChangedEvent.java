/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.evredor.review.utils;

public class RevisionChangedEvent {
}
