/*
 * Response envelope whose payload is a list of FriendAppliedBean entries.
 */
package com.evredor.rongyun.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class FriendAppliedWrapper extends GeneralEntity<List<FriendAppliedBean>> {
}
