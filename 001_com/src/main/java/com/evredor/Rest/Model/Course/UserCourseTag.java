/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.evredor.Rest.Model.Course;

import java.io.Serializable;

public class UserCourseTag implements Serializable {
}
