/*
 * Declares no members of its own; it only fixes GeneralEntity's type argument to a List of String.
 */
package com.evredor.talklive.bean;

import com.evredor.bean.GeneralEntity;

import java.util.List;

public class MateCompetitionSchoolBean extends GeneralEntity<List<String>> {

}
