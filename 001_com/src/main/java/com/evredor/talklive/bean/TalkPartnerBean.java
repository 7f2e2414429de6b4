/*
 * The payload is a list of TalkPartnerItem lists: [[a, b], [c]] parses as two groups.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class TalkPartnerBean extends GeneralEntity<List<List<TalkPartnerItem>>> {
}
