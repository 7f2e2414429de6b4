/*
 * Declares an empty wrapper class that carries no fields or behaviour itself.
 */
package com.evredor.profile.model;

public class CommonUserInfoWrapper {
}
