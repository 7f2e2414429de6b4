/*
 * Response wrapper that types its GeneralEntity base as a list of SceneBeanV3, with no members of
 * its own.
 */
package com.evredor.freeTalk.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class SceneResultBeanV3 extends GeneralEntity<List<SceneBeanV3>> {

}
