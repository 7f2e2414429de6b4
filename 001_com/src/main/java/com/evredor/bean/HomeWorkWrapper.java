/*
 * An empty type with no fields or methods; instances hold nothing beyond their type.
 */
package com.evredor.bean;

public class HomeWorkWrapper {
}
