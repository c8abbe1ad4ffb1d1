/*
 * Holds five string values, one for each payment kind: bill, credit card, debit card, general and
 * wallet. Each has a plain getter and setter, with no checks and no defaults, so any value never
 * set stays null.
 */
package ar.edu.ixterio.semmobile.model;

/**
 * Modelo de convenios de epago
 */
public class ConvenioEPago {

	private String BILL;
	private String CREDIT_CARD;
	private String DEBIT_CARD;
	private String GENERAL;
	private String WALLET;

	public String getBILL() {
		return BILL;
	}

	public String getCREDIT_CARD() {
		return CREDIT_CARD;
	}

	public String getDEBIT_CARD() {
		return DEBIT_CARD;
	}

	public String getGENERAL() {
		return GENERAL;
	}

	public String getWALLET() {
		return WALLET;
	}

	public void setBILL(String BILL) {
		this.BILL = BILL;
	}

	public void setCREDIT_CARD(String CREDIT_CARD) {
		this.CREDIT_CARD = CREDIT_CARD;
	}

	public void setDEBIT_CARD(String DEBIT_CARD) {
		this.DEBIT_CARD = DEBIT_CARD;
	}

	public void setGENERAL(String GENERAL) {
		this.GENERAL = GENERAL;
	}

	public void setWALLET(String WALLET) {
		this.WALLET = WALLET;
	}
	

}
