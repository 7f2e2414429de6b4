package com.evredor.bean;

/**
 * Declares no fields, so it holds no data beyond its type.
 */
public class AwardList {
}
