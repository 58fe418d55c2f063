/*
 * Mutable record of 32 string values, each read and written only through its own getter and setter
 * pair. No constructor is declared, so every field stays null until it is set, and nothing here
 * checks, parses or relates the values to one another.
 */
package com.mitenia.gic.types;

public class alerte {
	
	
	private String id_alerte;
	private String type;
	private String ville;
	/**
	 * The communes are three fixed slots rather than a list, so a fourth would need a new field
	 * and a new accessor pair.
	 */
	private String commune1,commune2,commune3;
	/**
	 * Thirteen two-letter fields, each with an independent getter and setter. Each setter takes a
	 * parameter whose first letter is lower-cased and assigns the field directly.
	 */
	private String LA,LC,BD,AP,DO,IR,TB,VI,PA,FC,MI,TA,GP;
	/**
	 * The amount, room and surface values are held as text, so any numeric comparison has to parse
	 * them first. Nothing here ensures that a minimum stays below its maximum.
	 */
	private String loyer,pieces,budget_max;
	/**
	 * date is a plain string, and no format is enforced on it here.
	 */
	private String budget_min,surface_min,surface_max, date;
	/**
	 * pieces1 to pieces5 are stored separately from pieces, and setting one of them never changes
	 * another.
	 */
	private String url,pieces1,pieces2,pieces3,pieces4,pieces5;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getAP() {
		return AP;
	}
	public void setAP(String aP) {
		AP = aP;
	}
	public String getMI() {
		return MI;
	}
	public void setMI(String mI) {
		MI = mI;
	}
	public String getBD() {
		return BD;
	}
	public void setBD(String bD) {
		BD = bD;
	}
	public String getDO() {
		return DO;
	}
	public void setDO(String dO) {
		DO = dO;
	}
	public String getIR() {
		return IR;
	}
	public void setIR(String iR) {
		IR = iR;
	}
	public String getTB() {
		return TB;
	}
	public void setTB(String tB) {
		TB = tB;
	}
	public String getPA() {
		return PA;
	}
	public void setPA(String pA) {
		PA = pA;
	}
	public String getVI() {
		return VI;
	}
	public void setVI(String vI) {
		VI = vI;
	}
	public String getFC() {
		return FC;
	}
	public void setFC(String fC) {
		FC = fC;
	}
	public String getLA() {
		return LA;
	}
	public void setLA(String lA) {
		LA = lA;
	}
	public String getGP() {
		return GP;
	}
	public String getLC() {
		return LC;
	}
	public void setGP(String gP) {
		GP = gP;
	}
	public void setLC(String lC) {
		LC = lC;
	}
	public String getTA() {
		return TA;
	}
	public void setTA(String tA) {
		TA = tA;
	}
	public String getPieces1() {
		return pieces1;
	}
	public void setPieces1(String pieces1) {
		this.pieces1 = pieces1;
	}
	public String getPieces2() {
		return pieces2;
	}
	public void setPieces2(String pieces2) {
		this.pieces2 = pieces2;
	}
	public String getPieces3() {
		return pieces3;
	}
	public void setPieces3(String pieces3) {
		this.pieces3 = pieces3;
	}
	public String getPieces4() {
		return pieces4;
	}
	public void setPieces4(String pieces4) {
		this.pieces4 = pieces4;
	}
	public String getPieces5() {
		return pieces5;
	}
	public void setPieces5(String pieces5) {
		this.pieces5 = pieces5;
	}
	public String getLoyer() {
		return loyer;
	}
	public void setLoyer(String loyer) {
		this.loyer = loyer;
	}
	public String getBudget_min() {
		return budget_min;
	}
	public void setBudget_min(String budget_min) {
		this.budget_min = budget_min;
	}
	public String getBudget_max() {
		return budget_max;
	}
	public void setBudget_max(String budget_max) {
		this.budget_max = budget_max;
	}
	public String getSurface_min() {
		return surface_min;
	}
	public void setSurface_min(String surface_min) {
		this.surface_min = surface_min;
	}
	public String getSurface_max() {
		return surface_max;
	}
	public void setSurface_max(String surface_max) {
		this.surface_max = surface_max;
	}
	public String getCommune1() {
		return commune1;
	}
	public void setCommune1(String commune1) {
		this.commune1 = commune1;
	}
	public String getCommune2() {
		return commune2;
	}
	public void setCommune2(String commune2) {
		this.commune2 = commune2;
	}
	public String getCommune3() {
		return commune3;
	}
	public void setCommune3(String commune3) {
		this.commune3 = commune3;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getId_alerte() {
		return id_alerte;
	}
	public void setId_alerte(String id_alerte) {
		this.id_alerte = id_alerte;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getVille() {
		return ville;
	}
	public void setVille(String ville) {
		this.ville = ville;
	}
	/**
	 * Returns only the single pieces field. A caller reading room values from pieces1 to pieces5
	 * must use their own getters.
	 */
	public String getPieces() {
		return pieces;
	}
	public void setPieces(String pieces) {
		this.pieces = pieces;
	}
	
}
