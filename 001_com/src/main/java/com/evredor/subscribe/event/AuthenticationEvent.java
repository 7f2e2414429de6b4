package com.evredor.subscribe.event;

/**
 * 实名认证event
 *
 */
public class AuthenticationEvent {
}
