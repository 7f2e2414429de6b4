/*
 * Empty marker class; its instances carry no data, only their type.
 */
package com.evredor.mate.entity;

public class MateCompetitionUploadRefreshEvent {
}
