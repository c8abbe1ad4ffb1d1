/*
 * Extends the HTTP response with the payload fields a web service call returns: plate,
 * municipality, balance, sensor, token, zone and an Extra block. The helper methods read flags and
 * a device id out of Extra, so the caller does not have to null-check each level. toJson
 * serializes the whole response with the Gson instance from JsonUtils.gson().
 */
package ar.edu.ixterio.semmobile.model;

import ar.edu.ixterio.semmobile.util.JsonUtils;

public class ResponseWS extends ResponseHttp {
	private Extra extra;
	private String matricula;
	private Municipio municipio;
	private Double saldo;
	private Sensor sensor;
	private String token;
	private Zona zona;

	public Extra getExtra() {
		return extra;
	}

	public String getMatricula() {
		return matricula;
	}

	public Municipio getMunicipio() {
		return municipio;
	}

	public Double getSaldo() {
		return saldo;
	}

	public Sensor getSensor() {
		return sensor;
	}

	public String getToken() {
		return token;
	}

	public Zona getZona() {
		return zona;
	}

	/**
	 * True only when extra exists and its flag is non-null and true. A missing extra or a null
	 * flag yields false instead of a NullPointerException; hasToValidateMail follows the same
	 * rule.
	 */
	public Boolean hasToSetMail() {
		return getExtra() != null && getExtra().getHasToSetMail() != null && getExtra().getHasToSetMail();
	}

	public Boolean hasToValidateMail() {
		return getExtra() != null && getExtra().getHasToValidateMail() != null && getExtra().getHasToValidateMail();
	}

	/**
	 * Walks from extra to its parking sensor information to the external device id. It returns
	 * null as soon as any level is absent.
	 */
	public String resolverExternalDeviceIdParking() {
		String rta = null;

		if (getExtra() != null && getExtra().getInformacionSensorParking() != null && getExtra().getInformacionSensorParking().getExternalDeviceId() != null) {
			rta = getExtra().getInformacionSensorParking().getExternalDeviceId();
		}

		return rta;
	}

	public void setExtra(Extra extra) {
		this.extra = extra;
	}

	public void setMatricula(String matricula) {
		this.matricula = matricula;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

	public void setSaldo(Double saldo) {
		this.saldo = saldo;
	}

	public void setSensor(Sensor sensor) {
		this.sensor = sensor;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setZona(Zona zona) {
		this.zona = zona;
	}

	public String toJson() {
		return JsonUtils.gson().toJson(this);
	}
}
