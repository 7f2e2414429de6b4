/*
 * Field-less event type; only its class carries meaning to receivers.
 */
package com.evredor.bean.event;

public class IndexHomeworkReplyEvent {
}
