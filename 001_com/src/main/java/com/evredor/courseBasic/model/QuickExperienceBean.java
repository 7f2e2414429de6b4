/*
 * Empty GeneralEntity subclass typed with SceneBeanV3 that adds no members.
 */
package com.evredor.courseBasic.model;

import com.evredor.bean.GeneralEntity;
import com.evredor.freeTalk.model.SceneBeanV3;

public class QuickExperienceBean extends GeneralEntity<SceneBeanV3> {
}
