/*
 * Response entity typed to a single PartQuestionBean, unlike the Part 1 and Part 3 lists.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

public class Part2QuestionResult extends GeneralEntity<PartQuestionBean> {
}
