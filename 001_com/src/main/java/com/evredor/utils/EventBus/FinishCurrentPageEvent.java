package com.evredor.utils.EventBus;

/**
 * Asks the page on screen to close itself.
 */
public class FinishCurrentPageEvent {
}
