/*
 * Empty type with no fields or methods, carrying no data.
 */
package com.evredor.bean.im;

public class CheckInResult {
}
