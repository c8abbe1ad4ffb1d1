/*
 * Holds the twelve string values of a checkout request: target URL, success and cancel callbacks,
 * merchant identifier and subsidiary, transaction id, total and product price, product name, hash,
 * user id and extra information. The Extra constructor copies all of them from an Extra in one
 * step. The no-argument constructor leaves every field null so the setters can fill them.
 */
package ar.edu.ixterio.semmobile.model;

public class ParametroMacroClick {
	private String callbackCancel;
	private String callbackSuccess;
	private String commerceSubsidiary;
	private String guidComercio;
	private String hash;
	private String informacion;
	private String productName;
	private String productPrice;
	private String semTxId;
	private String totalPrice;
	private String url;
	private String userId;

	public ParametroMacroClick() {
		super();
	}

	/**
	 * Copies each value out of the given Extra, which must be non-null. The references are taken
	 * at construction time, so later setter calls on that Extra are not seen here. userId is read
	 * from getIdUser, the one pair whose names differ, so a rename on either side has to keep that
	 * mapping.
	 */
	public ParametroMacroClick(Extra extra) {
		super();

		this.url = extra.getUrl();
		this.callbackSuccess = extra.getCallbackSuccess();
		this.callbackCancel = extra.getCallbackCancel();
		this.guidComercio = extra.getGuidComercio();
		this.commerceSubsidiary = extra.getCommerceSubsidiary();
		this.semTxId = extra.getSemTxId();
		this.totalPrice = extra.getTotalPrice();
		this.productName = extra.getProductName();
		this.productPrice = extra.getProductPrice();
		this.hash = extra.getHash();
		// The only field not filled from a same-named getter.
		this.userId = extra.getIdUser();
		this.informacion = extra.getInformacion();
	}

	public String getCallbackCancel() {
		return callbackCancel;
	}

	public String getCallbackSuccess() {
		return callbackSuccess;
	}

	public String getCommerceSubsidiary() {
		return commerceSubsidiary;
	}

	public String getGuidComercio() {
		return guidComercio;
	}

	public String getHash() {
		return hash;
	}

	public String getInformacion() {
		return informacion;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductPrice() {
		return productPrice;
	}

	public String getSemTxId() {
		return semTxId;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getUrl() {
		return url;
	}

	public String getUserId() {
		return userId;
	}

	public void setCallbackCancel(String callbackCancel) {
		this.callbackCancel = callbackCancel;
	}

	public void setCallbackSuccess(String callbackSuccess) {
		this.callbackSuccess = callbackSuccess;
	}

	public void setCommerceSubsidiary(String commerceSubsidiary) {
		this.commerceSubsidiary = commerceSubsidiary;
	}

	public void setGuidComercio(String guidComercio) {
		this.guidComercio = guidComercio;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public void setInformacion(String informacion) {
		this.informacion = informacion;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductPrice(String productPrice) {
		this.productPrice = productPrice;
	}

	public void setSemTxId(String semTxId) {
		this.semTxId = semTxId;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
