/*
 * Plain holder for one notaire of the notaire feed, with a no-argument constructor and a getter
 * and setter per field, each value a String. Nothing is checked or converted, so lat and lng stay
 * text and a field that was never set reads back as null. The list and detail screens read these
 * values, and notaires_details matches the id against the one that was tapped.
 */
package com.mitenia.gic.types;

/**
 * One notaire of the notaire feed; every field is kept as the feed's text.
 */
public class notaire {

	/**
	 * Compared with equals to the id passed to notaires_details, to pick the page shown first.
	 */
	private String id_notaire;
	private String nom;
	private String type;
	private String adresse1;
	private String dept;
	/**
	 * Its accessors are named getCP and setCP rather than after the field.
	 */
	private String cp;
	private String ville;
	/**
	 * Shown after "Tel. : " and used as is in the tel: address of the call button.
	 */
	private String tel;
	private String fax;
	/**
	 * Put as the single recipient of the mail the details page composes.
	 */
	private String email;
	private String nego1;
	private String tel_nego1;
	private String nego2;
	private String tel_nego2;
	private String lat;
	private String lng;
	private String crp;
	private String url_notaire;
	private String url_photo;
	private String mention_txt;
	private String mention_txt1;
	private String mention_txt2;

	/**
	 * Leaves every field null until its setter is called.
	 */
	public notaire() {
	}

	public String getId_notaire() {
		return id_notaire;
	}

	public void setId_notaire(String id_notaire) {
		this.id_notaire = id_notaire;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAdresse1() {
		return adresse1;
	}

	public void setAdresse1(String adresse1) {
		this.adresse1 = adresse1;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getCP() {
		return cp;
	}

	public void setCP(String cp) {
		this.cp = cp;
	}

	public String getVille() {
		return ville;
	}

	public void setVille(String ville) {
		this.ville = ville;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNego1() {
		return nego1;
	}

	public void setNego1(String nego1) {
		this.nego1 = nego1;
	}

	public String getTel_nego1() {
		return tel_nego1;
	}

	public void setTel_nego1(String tel_nego1) {
		this.tel_nego1 = tel_nego1;
	}

	public String getNego2() {
		return nego2;
	}

	public void setNego2(String nego2) {
		this.nego2 = nego2;
	}

	public String getTel_nego2() {
		return tel_nego2;
	}

	public void setTel_nego2(String tel_nego2) {
		this.tel_nego2 = tel_nego2;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getCrp() {
		return crp;
	}

	public void setCrp(String crp) {
		this.crp = crp;
	}

	public String getUrl_notaire() {
		return url_notaire;
	}

	public void setUrl_notaire(String url_notaire) {
		this.url_notaire = url_notaire;
	}

	public String getUrl_photo() {
		return url_photo;
	}

	public void setUrl_photo(String url_photo) {
		this.url_photo = url_photo;
	}

	public String getMention_txt() {
		return mention_txt;
	}

	public void setMention_txt(String mention_txt) {
		this.mention_txt = mention_txt;
	}

	public String getMention_txt1() {
		return mention_txt1;
	}

	public void setMention_txt1(String mention_txt1) {
		this.mention_txt1 = mention_txt1;
	}

	public String getMention_txt2() {
		return mention_txt2;
	}

	public void setMention_txt2(String mention_txt2) {
		this.mention_txt2 = mention_txt2;
	}
}
