/*
 * Mutable record of one listing's 41 string values, each exposed through a plain getter and setter
 * with no checks or conversions. annonceList writes these fields to a Parcel and reads them back
 * in the same order as they are declared here. A new field must therefore be added to both of its
 * parcel methods at the same position, or every later value would land in the wrong setter.
 * Numeric values and coordinates are kept as text, so whoever uses them must parse them and handle
 * null.
 */
package com.mitenia.gic.types;

public class annonce {

	/**
	 * The identifier is kept as a string, and nothing here requires it to be numeric or unique.
	 */
	private String id_annonce;
	/**
	 * Like every field here, this starts as null, because the class declares no constructor to
	 * give defaults.
	 */
	private String loyer;
	private String typebien;
	private String dept;
	private String commune;
	private String descriptif;
	/**
	 * prix and honoraire are independent strings, and no total or ratio is derived from them in
	 * this class.
	 */
	private String prix;
	private String honoraire;
	private String date_saisie;
	/**
	 * detail and detail2 are two unrelated text slots, and setting one leaves the other unchanged.
	 */
	private String detail;
	private String detail2;
	private String nb_piece;
	private String nb_chamb;
	private String surf_hab;
	private String surf_terr;
	/**
	 * Nom, Adresse1, Ville, Latitude and Longitude begin with a capital letter, but their
	 * accessors still follow the getNom and setNom pattern, so callers never use the field names
	 * themselves.
	 */
	private String Nom;
	private String Adresse1;
	private String Ville;
	private String cp_not;
	private String tel;
	private String fax;
	private String email;
	/**
	 * The coordinates are text, so a map caller must convert them itself and cope with a null or
	 * empty value.
	 */
	private String Latitude;
	private String Longitude;
	private String num;
	private String nb_multi;
	private String codep;
	private String class_ges;
	private String class_pe;
	/**
	 * This refers to a notary only by its id value; no notaire object is held or looked up here.
	 */
	private String id_notaire;
	private String crp;
	private String url_notaire;
	/**
	 * Nine fixed image slots rather than a list. Each one is null unless it is set, and
	 * annonceList still carries all nine through the parcel.
	 */
	private String url_img01;
	private String url_img02;
	private String url_img03;
	private String url_img04;
	private String url_img05;
	private String url_img06;
	private String url_img07;
	private String url_img08;
	private String url_img09;

	public String getId_annonce() {
		return id_annonce;
	}

	public void setId_annonce(String id_annonce) {
		this.id_annonce = id_annonce;
	}

	public String getLoyer() {
		return loyer;
	}

	public void setLoyer(String loyer) {
		this.loyer = loyer;
	}

	public String getTypebien() {
		return typebien;
	}

	public void setTypebien(String typebien) {
		this.typebien = typebien;
	}

	public String getDept() {
		return dept;
	}

	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getCommune() {
		return commune;
	}

	public void setCommune(String commune) {
		this.commune = commune;
	}

	public String getDescriptif() {
		return descriptif;
	}

	public void setDescriptif(String descriptif) {
		this.descriptif = descriptif;
	}

	public String getPrix() {
		return prix;
	}

	public void setPrix(String prix) {
		this.prix = prix;
	}

	public String getHonoraire() {
		return honoraire;
	}

	public void setHonoraire(String honoraire) {
		this.honoraire = honoraire;
	}

	public String getDate_saisie() {
		return date_saisie;
	}

	public void setDate_saisie(String date_saisie) {
		this.date_saisie = date_saisie;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getDetail2() {
		return detail2;
	}

	public void setDetail2(String detail2) {
		this.detail2 = detail2;
	}

	public String getNb_piece() {
		return nb_piece;
	}

	public void setNb_piece(String nb_piece) {
		this.nb_piece = nb_piece;
	}

	public String getNb_chamb() {
		return nb_chamb;
	}

	public void setNb_chamb(String nb_chamb) {
		this.nb_chamb = nb_chamb;
	}

	public String getSurf_hab() {
		return surf_hab;
	}

	public void setSurf_hab(String surf_hab) {
		this.surf_hab = surf_hab;
	}

	public String getSurf_terr() {
		return surf_terr;
	}

	public void setSurf_terr(String surf_terr) {
		this.surf_terr = surf_terr;
	}

	public String getNom() {
		return Nom;
	}

	public void setNom(String nom) {
		this.Nom = nom;
	}

	public String getAdresse1() {
		return Adresse1;
	}

	public void setAdresse1(String adresse1) {
		this.Adresse1 = adresse1;
	}

	public String getVille() {
		return Ville;
	}

	public void setVille(String ville) {
		this.Ville = ville;
	}

	public String getCp_not() {
		return cp_not;
	}

	public void setCp_not(String cp_not) {
		this.cp_not = cp_not;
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

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		this.Latitude = latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		this.Longitude = longitude;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getNb_multi() {
		return nb_multi;
	}

	public void setNb_multi(String nb_multi) {
		this.nb_multi = nb_multi;
	}

	public String getCodep() {
		return codep;
	}

	public void setCodep(String codep) {
		this.codep = codep;
	}

	public String getClass_ges() {
		return class_ges;
	}

	public void setClass_ges(String class_ges) {
		this.class_ges = class_ges;
	}

	public String getClass_pe() {
		return class_pe;
	}

	public void setClass_pe(String class_pe) {
		this.class_pe = class_pe;
	}

	public String getId_notaire() {
		return id_notaire;
	}

	public void setId_notaire(String id_notaire) {
		this.id_notaire = id_notaire;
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

	public String getUrl_img01() {
		return url_img01;
	}

	public void setUrl_img01(String url_img01) {
		this.url_img01 = url_img01;
	}

	public String getUrl_img02() {
		return url_img02;
	}

	public void setUrl_img02(String url_img02) {
		this.url_img02 = url_img02;
	}

	public String getUrl_img03() {
		return url_img03;
	}

	public void setUrl_img03(String url_img03) {
		this.url_img03 = url_img03;
	}

	public String getUrl_img04() {
		return url_img04;
	}

	public void setUrl_img04(String url_img04) {
		this.url_img04 = url_img04;
	}

	public String getUrl_img05() {
		return url_img05;
	}

	public void setUrl_img05(String url_img05) {
		this.url_img05 = url_img05;
	}

	public String getUrl_img06() {
		return url_img06;
	}

	public void setUrl_img06(String url_img06) {
		this.url_img06 = url_img06;
	}

	public String getUrl_img07() {
		return url_img07;
	}

	public void setUrl_img07(String url_img07) {
		this.url_img07 = url_img07;
	}

	public String getUrl_img08() {
		return url_img08;
	}

	public void setUrl_img08(String url_img08) {
		this.url_img08 = url_img08;
	}

	public String getUrl_img09() {
		return url_img09;
	}

	public void setUrl_img09(String url_img09) {
		this.url_img09 = url_img09;
	}

}
