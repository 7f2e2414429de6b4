/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.evredor.Rest.Model;

import java.io.Serializable;

public class Location implements Serializable {
}
