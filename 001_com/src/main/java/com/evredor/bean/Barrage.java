package com.evredor.bean;

/**
 * Has no fields; it carries nothing beyond its type.
 */
public class Barrage {
}
