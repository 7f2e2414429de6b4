/*
 * Empty model class with no fields or methods; it carries no data.
 */
package com.evredor.exam.model;

public class CurrentCourseWrapper {
}
