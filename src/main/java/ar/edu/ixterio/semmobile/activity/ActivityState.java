/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package ar.edu.ixterio.semmobile.activity;

public abstract class ActivityState {}
