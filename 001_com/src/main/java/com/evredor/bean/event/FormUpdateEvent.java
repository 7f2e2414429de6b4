/*
 * A type with no fields or methods, so only its class identifies an instance.
 */
package com.evredor.bean.event;

public class FormUpdateEvent {
}
