/*
 * Response entity whose GeneralEntity type argument is a list of ExamTopicItem.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ExamTopicListBean extends GeneralEntity<List<ExamTopicItem>> {
}
