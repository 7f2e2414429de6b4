/*
 * Typed wrapper whose payload is a list of strings, with no fields.
 */
package com.evredor.clockin.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class ClockInLanguagesBean extends GeneralEntity<List<String>> {


}
