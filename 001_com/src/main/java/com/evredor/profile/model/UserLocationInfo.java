/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.evredor.profile.model;

public class UserLocationInfo {
}
