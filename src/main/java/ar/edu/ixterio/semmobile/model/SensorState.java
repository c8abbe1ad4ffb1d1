/*
 * Occupancy states of a sensor; Sensor.isFree reads FREE and NO_DATA as available.
 */
package ar.edu.ixterio.semmobile.model;

public enum SensorState {
	OCCUPIED, FREE, NO_DATA
}
