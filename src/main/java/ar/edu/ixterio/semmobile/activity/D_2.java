/*
 * Declares an empty abstract class with no fields or methods.
 */
package ar.edu.ixterio.semmobile.activity;

public abstract class D_2 {
}
