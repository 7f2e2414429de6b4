/*
 * A response type whose payload is a list of strings. It declares no members of its own.
 */
package com.evredor.ielts.model;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ReportMonthBean extends GeneralEntity<List<String>> {
}
