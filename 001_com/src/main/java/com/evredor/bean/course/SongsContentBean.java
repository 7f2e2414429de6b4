/*
 * Empty type with no fields or methods, carrying no data.
 */
package com.evredor.bean.course;

public class SongsContentBean {
}
