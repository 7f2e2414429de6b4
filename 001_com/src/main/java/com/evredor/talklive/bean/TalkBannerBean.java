/*
 * Fixes GeneralEntity's payload to a list of TalkBannerItem, with no members.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class TalkBannerBean extends GeneralEntity<List<TalkBannerItem>> {
}
