package com.evredor.course.model;

/**
 * Empty class with no fields or methods, only the type name.
 */
public class TeachingVideoInfo {
}
