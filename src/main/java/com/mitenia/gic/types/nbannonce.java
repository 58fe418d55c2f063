/*
 * Holds a single count as a string, set through the constructor or setNb.
 */
package com.mitenia.gic.types;

public class nbannonce {
	private String nb;
	
	public nbannonce() {
	}
	
	public nbannonce(String nb) { 
		setNb(nb);
	}
	
	public void setNb(String nb) {
		this.nb=nb;
	}
	
	public String getNb() {
		return nb;
	}
}
