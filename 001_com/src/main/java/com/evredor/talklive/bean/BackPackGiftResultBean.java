/*
 * Adds no members; it only sets GeneralEntity's type argument to a GiftItem list.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class BackPackGiftResultBean extends GeneralEntity<List<GiftItem>> {

}
