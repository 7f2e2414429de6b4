/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.evredor.Rest.Model.LanguageSkillTest;

import java.io.Serializable;

public class RepeatSpeak implements Serializable {
}
