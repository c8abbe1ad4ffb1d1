package ar.edu.ixterio.semmobile.model;

/**
 * Sensor of a parking: the code the user chose.
 */
public class InformacionSensorParking {
    private String externalDeviceId;

    public String getExternalDeviceId() {
        return externalDeviceId;
    }
}
