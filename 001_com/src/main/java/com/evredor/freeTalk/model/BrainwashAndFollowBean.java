package com.evredor.freeTalk.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

/**
 * 洗脑和跟我说
 *
 */
public class BrainwashAndFollowBean extends GeneralEntity<List<AIChatBean>> {

}
