/*
 * BusEvent subtype whose only constructor passes a message string to its parent.
 */
package com.evredor.bean.event;

import com.evredor.utils.BusEvent;

public class RefreshReadingEvent extends BusEvent {
    public RefreshReadingEvent(String message){
        super(message);
    }
}
