package ar.edu.ixterio.semmobile.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable configuration. A null or empty URL counts as absent.
 */
public class BotExternoConfig implements Serializable {

	private boolean enabled;
	private String primaryURL;
	private String secondaryURL;

	/**
	 * @return the primaryURL
	 */
	public String getPrimaryUrl() {
		// Both null and "" come back as null, so callers check only one case.
		return primaryURL == null || TextUtils.isEmpty(primaryURL) ? null : primaryURL;
	}

	/**
	 * @return the secondaryURL
	 */
	public String getSecondaryURL() {
		return secondaryURL == null || TextUtils.isEmpty(secondaryURL) ? null : secondaryURL;
	}

	/**
	 * @return the enabled
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @param enabled the enabled to set
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * @param primaryURL the primaryURL to set
	 */
	public void setPrimaryURL(String primaryURL) {
		this.primaryURL = primaryURL;
	}

	/**
	 * @param secondaryURL the secondaryURL to set
	 */
	public void setSecondaryURL(String secondaryURL) {
		this.secondaryURL = secondaryURL;
	}
	
	/**
	 * This is true exactly when getPrimaryUrl returns non-null.
	 */
	public boolean tienePrimaryUrl() {
		return primaryURL == null || TextUtils.isEmpty(primaryURL) ? false : true;
	}

	public boolean tieneSecondaryUrl() {
		return secondaryURL == null || TextUtils.isEmpty(secondaryURL) ? false : true;
	}

}
