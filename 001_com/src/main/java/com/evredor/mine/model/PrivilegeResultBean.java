/*
 * Response envelope whose GeneralEntity type argument is a PrivilegeItem list.
 */
package com.evredor.mine.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class PrivilegeResultBean extends GeneralEntity<List<PrivilegeItem>> {
}
