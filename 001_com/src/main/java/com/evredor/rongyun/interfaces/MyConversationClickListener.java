package com.evredor.rongyun.interfaces;

/**
 * Clicks in a chat page, as IMManager registers them: the same handling as the event package's
 * listener.
 */
public class MyConversationClickListener extends com.evredor.rongyun.event.MyConversationClickListener {
}
