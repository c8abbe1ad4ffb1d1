/*
 * Holds a saved bank card as Gson reads and writes it: an alias token, the masked card number, the
 * expiration date and the brand. @SerializedName ties each field to a snake_case JSON key.
 */
package ar.edu.ixterio.semmobile.model;

import com.google.gson.annotations.SerializedName;

public class TarjetaBancard {
	/**
	 * Each @SerializedName value differs from its field name. Renaming a field does not change its @SerializedName string.
	 */
	@SerializedName("alias_token")
	private String aliasToken;
	@SerializedName("card_masked_number")
	private String cardMaskedNumber;
	@SerializedName("expiration_date")
	private String expirationDate;
	@SerializedName("card_brand")
	private String cardBrand;

	public TarjetaBancard() {
		super();
	}

	public String getAliasToken() {
		return aliasToken;
	}

	public String getCardBrand() {
		return cardBrand;
	}

	public String getCardMaskedNumber() {
		return cardMaskedNumber;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setAliasToken(String aliasToken) {
		this.aliasToken = aliasToken;
	}

	public void setCardBrand(String cardBrand) {
		this.cardBrand = cardBrand;
	}

	public void setCardMaskedNumber(String cardMaskedNumber) {
		this.cardMaskedNumber = cardMaskedNumber;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	/**
	 * Sets all four fields in one step, with the arguments in field order. Swapping the masked
	 * number and the expiration date would still compile and would store each in the wrong field.
	 */
	public TarjetaBancard(String aliasToken, String cardMaskedNumber, String expirationDate,
			String cardBrand) {
		super();
		this.aliasToken = aliasToken;
		this.cardMaskedNumber = cardMaskedNumber;
		this.expirationDate = expirationDate;
		this.cardBrand = cardBrand;
	}
}
