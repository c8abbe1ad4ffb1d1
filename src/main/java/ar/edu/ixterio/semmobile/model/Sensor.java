/*
 * Describes one parking sensor: device codes and ids, position, address, marker color, type, zone
 * and occupancy status. isFree turns the status into a yes or no answer on availability.
 * aplicaFiltroPorZona decides whether the sensor belongs in a listing filtered by a given zone.
 * The class is Serializable, so any non-transient field value it holds must also be serializable
 * for serialization to succeed.
 */
package ar.edu.ixterio.semmobile.model;

import java.io.Serializable;

public class Sensor implements Serializable {
	private String deviceCode;
	private Long deviceCodeOnlyNumber;
	private Boolean enabled;
	private String externalDeviceId;
	private String fullAddress;
	private Long id;
	private String internalDeviceId;
	private Boolean isPhysicalSensor;
	private Double latitud;
	private Double longitud;
	private String markerColor;
	private SensorState status;
	private String type;
	private Zone zona;

	/**
	 * Passes when the sensor has no zone, or when its zone's id equals the given zone's id. A
	 * sensor whose zone has a null id is filtered out. The argument is only dereferenced when the
	 * sensor's zone has a non-null id, and in that case it must be non-null.
	 */
	public Boolean aplicaFiltroPorZona(Zona zona) {
		return getZona() == null || (getZona() != null && getZona().getIdZona() != null && getZona().getIdZona().equals(zona.getId()));
	}

	public String getDeviceCode() {
		return deviceCode;
	}

	public Long getDeviceCodeOnlyNumber() {
		return deviceCodeOnlyNumber;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public String getExternalDeviceId() {
		return externalDeviceId;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public Long getId() {
		return id;
	}

	public String getInternalDeviceId() {
		return internalDeviceId;
	}

	public Double getLatitud() {
		return latitud;
	}

	public Double getLongitud() {
		return longitud;
	}

	public String getMarkerColor() {
		return markerColor;
	}

	public Boolean getPhysicalSensor() {
		return isPhysicalSensor;
	}

	public SensorState getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public Zone getZona() {
		return zona;
	}

	/**
	 * A null status counts as free, as do FREE and NO_DATA; only OCCUPIED returns false. Any other
	 * constant added to SensorState would match no case and return false.
	 */
	public boolean isFree() {
		boolean rta = false;

		if (status == null) {
			rta = true;
		} else {
			switch (status) {
				case NO_DATA:
				case FREE:
					rta = true;
					break;
				case OCCUPIED:
					rta = false;
					break;
			}
		}

		return rta;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public void setDeviceCodeOnlyNumber(Long deviceCodeOnlyNumber) {
		this.deviceCodeOnlyNumber = deviceCodeOnlyNumber;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setExternalDeviceId(String externalDeviceId) {
		this.externalDeviceId = externalDeviceId;
	}

	public void setFullAddress(String fullAddress) {
		this.fullAddress = fullAddress;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInternalDeviceId(String internalDeviceId) {
		this.internalDeviceId = internalDeviceId;
	}

	public void setLatitud(Double latitud) {
		this.latitud = latitud;
	}

	public void setLongitud(Double longitud) {
		this.longitud = longitud;
	}

	public void setMarkerColor(String markerColor) {
		this.markerColor = markerColor;
	}

	public void setPhysicalSensor(Boolean isPhysicalSensor) {
		this.isPhysicalSensor = isPhysicalSensor;
	}

	public void setStatus(SensorState status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZona(Zone zona) {
		this.zona = zona;
	}

	/**
	 * Returns the external device id, which may be null.
	 */
	@Override
	public String toString() {
		return getExternalDeviceId();
	}
}
