/*
 * Response entity whose payload type is a list of PartQuestionBean questions.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class Part1QuestionResult extends GeneralEntity<List<PartQuestionBean>> {
}
