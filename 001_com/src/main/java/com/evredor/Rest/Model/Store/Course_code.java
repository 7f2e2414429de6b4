/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.evredor.Rest.Model.Store;

import java.io.Serializable;

public class Course_code implements Serializable {
}
