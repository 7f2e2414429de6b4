/*
 * Empty serializable type with no fields or methods of its own.
 */
package com.evredor.Rest.Model.Discovery;

import java.io.Serializable;

public class ID implements Serializable {
}
