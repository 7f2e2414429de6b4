/*
 * Response entity whose payload is a single Boolean value.
 */
package com.evredor.login.model;

import com.evredor.bean.GeneralEntity;

public class ReceiveMemberBean extends GeneralEntity<Boolean> {
}
