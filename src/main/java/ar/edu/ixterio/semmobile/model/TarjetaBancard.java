package ar.edu.ixterio.semmobile.model;

import B0.c_2;

/**
 * The empty constructor leaves all four fields null.
 */
public class TarjetaBancard {
	/**
	 * Each c_2 value differs from its field name. Renaming a field does not change its c_2 string.
	 */
	@c_2("alias_token")
	private String aliasToken;
	@c_2("card_masked_number")
	private String cardMaskedNumber;
	@c_2("expiration_date")
	private String expirationDate;
	@c_2("card_brand")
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

	public TarjetaBancard(String aliasToken, String cardMaskedNumber, String expirationDate,
			String cardBrand) {
		super();
		this.aliasToken = aliasToken;
		this.cardMaskedNumber = cardMaskedNumber;
		this.expirationDate = expirationDate;
		this.cardBrand = cardBrand;
	}
}
