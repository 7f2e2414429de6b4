/*
 * Declares an empty public class that has no fields or methods.
 */
package com.evredor.activity.mine;

public class ApplyIdentificationActivity {}
