/*
 * Declares an empty abstract class with no members or behavior.
 */
package ar.edu.ixterio.semmobile.activity;

public abstract class P_2 {}
