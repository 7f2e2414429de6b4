/*
 * Empty type with no fields or methods; it carries no data.
 */
package com.evredor.bean;

public class VoiceScoreBean {
}
