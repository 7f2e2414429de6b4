/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.evredor.mate.event;

public class RefreshMateEvent {
}
