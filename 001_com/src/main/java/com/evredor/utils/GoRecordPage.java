/*
 * Declares an empty public class with no members.
 */
package com.evredor.utils;

public class GoRecordPage {
}
