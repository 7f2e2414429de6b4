/*
 * Response entity whose payload is a list of LevelInfoItem.
 */
package com.evredor.login.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class LevelInfoBean extends GeneralEntity<List<LevelInfoItem>>{
}
