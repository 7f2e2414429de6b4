/*
 * An empty member-information type with no fields or methods of its own.
 */
package com.evredor.member.model;

public class MyMemberInfo {
}
