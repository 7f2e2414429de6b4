/*
 * Serializable class with no fields or methods of its own.
 */
package com.evredor.Rest.Model.group;

import java.io.Serializable;

public class Student implements Serializable {
}
