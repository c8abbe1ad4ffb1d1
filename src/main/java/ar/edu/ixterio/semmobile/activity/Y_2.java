/*
 * Declares an empty abstract class with no members in this package.
 */
package ar.edu.ixterio.semmobile.activity;

public abstract class Y_2 {
}
