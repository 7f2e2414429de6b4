/*
 * Fixes GeneralEntity's payload to Integer and adds no members.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

public class SyncUserResult extends GeneralEntity<Integer> {

}
