/*
 * Declares a member-less type whose instances carry no data beyond their class.
 */
package com.evredor.bean.event;

public class ActivationResultEvent {

}
