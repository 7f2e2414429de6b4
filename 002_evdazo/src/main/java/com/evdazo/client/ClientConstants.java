/*
 * Declares an empty final class that no other class can extend.
 */
package com.evdazo.client;

public final class ClientConstants {
}
