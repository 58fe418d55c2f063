/*
 * Serializable record of a town's ville, cp and insee strings plus an int id. The three-argument
 * constructor leaves id at 0 until setId is called.
 */
package com.mitenia.gic.types;

import java.io.Serializable;

public class ville implements Serializable {

	private int id;
	private String ville, cp, insee;

	public ville() {

	}

	public ville(String ville, String cp, String insee) {
		setVille(ville);
		setCp(cp);
		setInsee(insee);
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setVille(String ville) {
		this.ville = ville;
	}

	public String getVille() {
		return ville;
	}

	public void setInsee(String insee) {
		this.insee = insee;
	}

	public String getInsee() {
		return insee;
	}

	public void setCp(String cp) {
		this.cp = cp;
	}

	public String getCp() {
		return cp;
	}
}
