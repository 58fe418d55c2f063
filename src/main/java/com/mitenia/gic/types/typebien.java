package com.mitenia.gic.types;

/**
 * One choice of a check-list dialog (a property type or a room count) and whether it is ticked.
 */
public class typebien {
	private static int nextId = 0;

	private int id;
	private String nom;
	private boolean selected = false;

	public typebien(String nom) {
		this.id = nextId++;
		this.nom = nom;
	}

	public int getId() {
		return id;
	}

	public String getNom() {
		return nom;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
