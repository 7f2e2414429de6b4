/*
 * Declares no fields or methods, so it serves only as a type.
 */
package com.evredor.home.model;

public class RecruitmentBean {
}
