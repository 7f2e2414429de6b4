/*
 * Binds GeneralEntity's type parameter to Integer and adds nothing else.
 */
package com.evredor.course.model;

import com.evredor.bean.GeneralEntity;

public class StudyTimeBean extends GeneralEntity<Integer> {
}
