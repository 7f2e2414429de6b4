/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.evredor.course.model;

public class FormTranslationWrapper {
}
