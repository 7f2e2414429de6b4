/*
 * Fixes GeneralEntity's payload to a list of TalkRoomItem, adding no members.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class TalkRoomBean extends GeneralEntity<List<TalkRoomItem>> {
}
