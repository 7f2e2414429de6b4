/*
 * An empty type with no fields or methods of its own.
 */
package com.evredor.mine.model;

public class PageLimitBean {
}
