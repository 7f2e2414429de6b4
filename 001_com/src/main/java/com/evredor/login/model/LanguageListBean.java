/*
 * Response entity whose payload is a list of LanguageListItem.
 */
package com.evredor.login.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class LanguageListBean extends GeneralEntity<List<LanguageListItem>> {
}
