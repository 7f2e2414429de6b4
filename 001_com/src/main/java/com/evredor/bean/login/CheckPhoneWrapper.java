/*
 * Declares an empty type with no fields, methods or constructors of its own.
 */
package com.evredor.bean.login;

public class CheckPhoneWrapper {
}
