/*
 * Holds a user account: username, password, email, account number and type, token, municipality
 * id, a remember flag and muni360Hash. It is Serializable with a fixed serialVersionUID, and
 * toJson turns it into JSON with the Gson instance from JsonUtils.gson().
 */
package ar.edu.ixterio.semmobile.model;

import ar.edu.ixterio.semmobile.util.JsonUtils;

import java.io.Serializable;

public class Usuario implements Serializable {
    /**
     * Keeping this value fixed lets instances serialized earlier still deserialize after
     * compatible field changes. Changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String contrasenia;
    private String email;
    /**
     * Defaults to 0 rather than null, so a new instance reads 0 until a municipality is set.
     * recordar likewise starts as false.
     */
    private Long idMunicipio = 0L;
    private String muni360Hash;
    private String nroCuenta;
    private Boolean recordar = false;
    private String tipoCuenta;
    private String token;
    private String usuario;

    public String getContrasenia() {
        return contrasenia;
    }

    public String getEmail() {
        return email;
    }

    public Long getIdMunicipio() {
        return idMunicipio;
    }

    public String getMuni360Hash() {
        return muni360Hash;
    }

    public String getNroCuenta() {
        return nroCuenta;
    }

    public Boolean getRecordar() {
        return recordar;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public String getToken() {
        return token;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setContrasenia(String contrasenia) {
        this.contrasenia = contrasenia;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIdMunicipio(Long idMunicipio) {
        this.idMunicipio = idMunicipio;
    }

    public void setMuni360Hash(String muni360Hash) {
        this.muni360Hash = muni360Hash;
    }

    public void setNroCuenta(String nroCuenta) {
        this.nroCuenta = nroCuenta;
    }

    public void setRecordar(Boolean recordar) {
        this.recordar = recordar;
    }

    public void setTipoCuenta(String tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public String toJson() {
        return JsonUtils.gson().toJson(this);
    }

    /**
     * Returns the username, which is null until setUsuario is called.
     */
    @Override
    public String toString() {
        return getUsuario();
    }
}
