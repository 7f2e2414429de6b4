/*
 * Fixes GeneralEntity's payload to a list of RoomItem and adds no members.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class RecommendRoomBean extends GeneralEntity<List<RoomItem>> {
}
