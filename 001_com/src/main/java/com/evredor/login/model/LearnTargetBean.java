/*
 * Response entity whose payload is a list of LearnTargetItem.
 */
package com.evredor.login.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class LearnTargetBean extends GeneralEntity<List<LearnTargetItem>> {
}
