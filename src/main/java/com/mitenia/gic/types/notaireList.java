/*
 * Parcelable ArrayList of notaire, which the notary list adapter uses to hand the whole list to
 * the details screen in a Bundle. After a leading count, each item is written as 22 strings and
 * read back in the same order. Adding a notaire field therefore means changing both methods at the
 * same position.
 */
package com.mitenia.gic.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class notaireList extends ArrayList<notaire> implements Parcelable {

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public notaireList createFromParcel(Parcel in) {
			return new notaireList(in);
		}

		@Override
		public Object[] newArray(int arg0) {
			return null;
		}
	};

	public notaireList() {
	}

	public notaireList(Parcel in) {
		readFromParcel(in);
	}

	private void readFromParcel(Parcel in) {
		// For example, three notaires are read as the int 3 followed by 66 strings, and reading
		// stops after the counted items.
		clear();
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			notaire a = new notaire();
			a.setId_notaire(in.readString());
			a.setNom(in.readString());
			a.setType(in.readString());
			a.setAdresse1(in.readString());
			a.setDept(in.readString());
			a.setCP(in.readString());
			a.setVille(in.readString());
			a.setTel(in.readString());
			a.setFax(in.readString());
			a.setEmail(in.readString());
			a.setNego1(in.readString());
			a.setTel_nego1(in.readString());
			a.setNego2(in.readString());
			a.setTel_nego2(in.readString());
			a.setLat(in.readString());
			a.setLng(in.readString());
			a.setCrp(in.readString());
			a.setUrl_notaire(in.readString());
			a.setUrl_photo(in.readString());
			a.setMention_txt(in.readString());
			a.setMention_txt1(in.readString());
			a.setMention_txt2(in.readString());
			add(a);
		}
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * This mirrors readFromParcel field by field, and a null field is written as a null string and
	 * read back as null.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		int size = size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			notaire n = get(i);
			dest.writeString(n.getId_notaire());
			dest.writeString(n.getNom());
			dest.writeString(n.getType());
			dest.writeString(n.getAdresse1());
			dest.writeString(n.getDept());
			dest.writeString(n.getCP());
			dest.writeString(n.getVille());
			dest.writeString(n.getTel());
			dest.writeString(n.getFax());
			dest.writeString(n.getEmail());
			dest.writeString(n.getNego1());
			dest.writeString(n.getTel_nego1());
			dest.writeString(n.getNego2());
			dest.writeString(n.getTel_nego2());
			dest.writeString(n.getLat());
			dest.writeString(n.getLng());
			dest.writeString(n.getCrp());
			dest.writeString(n.getUrl_notaire());
			dest.writeString(n.getUrl_photo());
			dest.writeString(n.getMention_txt());
			dest.writeString(n.getMention_txt1());
			dest.writeString(n.getMention_txt2());
		}
	}

}
