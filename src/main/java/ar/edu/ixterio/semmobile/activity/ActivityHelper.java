/*
 * Abstract class whose only member, static init(), has an empty body.
 */
package ar.edu.ixterio.semmobile.activity;

public abstract class ActivityHelper {

    public static void init() {
    }
}
