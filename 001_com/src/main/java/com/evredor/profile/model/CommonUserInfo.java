/*
 * Declares an empty model class with no fields or methods of its own.
 */
package com.evredor.profile.model;

public class CommonUserInfo {
}
