/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.evredor.discovery.model;

public class CourseDatasBean {
}
