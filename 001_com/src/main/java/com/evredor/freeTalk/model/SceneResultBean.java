package com.evredor.freeTalk.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

/**
 * 开口说场景列表接口返回数据外层实体类
 *
 */
public class SceneResultBean extends GeneralEntity<List<SceneBean>> {
}
