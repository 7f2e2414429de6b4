/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.evredor.course.model;

public class StudyTabItemLive {
}
