/*
 * ArrayList of annonce that can travel inside a Parcel, for example in a Bundle or an Intent.
 * writeToParcel writes the item count and then the 41 string fields of each item in a fixed order.
 * The Parcel constructor, reached through CREATOR, reads that same count and those same fields
 * back in the same order into new annonce objects. The two methods must stay in lockstep, because
 * the parcel carries no field names.
 */
package com.mitenia.gic.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public class annonceList extends ArrayList<annonce> implements Parcelable {
	
	/**
	 * This is needed because ArrayList is Serializable, and it has no effect on the Parcel layout
	 * below.
	 */
	private static final long serialVersionUID = 663585476779879096L;
	/**
	 * Android finds this static field by name when it rebuilds the list from a Parcel. Its raw
	 * type is why the class suppresses rawtypes warnings.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public annonceList createFromParcel(Parcel in) {
			return new annonceList(in);
		}

		@Override
		public Object[] newArray(int arg0) {
			return null;
		}
	};

	public annonceList() {
	}

	public annonceList(Parcel in) {
		readFromParcel(in);
	}

	private void readFromParcel(Parcel in) {
		// The list is cleared first so that afterwards it holds only the items from this parcel.
		clear();
		// For example, a list of two items is read as the int 2 followed by 82 strings, 41 for
		// each item.
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			annonce a = new annonce();
			// The order of these reads must match writeToParcel exactly, and a null written there
			// is read back as null here.
			a.setId_annonce(in.readString());
			a.setLoyer(in.readString());
			a.setTypebien(in.readString());
			a.setDept(in.readString());
			a.setCommune(in.readString());
			a.setDescriptif(in.readString());
			a.setPrix(in.readString());
			a.setHonoraire(in.readString());
			a.setDate_saisie(in.readString());
			a.setDetail(in.readString());
			a.setDetail2(in.readString());
			a.setNb_piece(in.readString());
			a.setNb_chamb(in.readString());
			a.setSurf_hab(in.readString());
			a.setSurf_terr(in.readString());
			a.setNom(in.readString());
			a.setAdresse1(in.readString());
			a.setVille(in.readString());
			a.setCp_not(in.readString());
			a.setTel(in.readString());
			a.setFax(in.readString());
			a.setEmail(in.readString());
			a.setLatitude(in.readString());
			a.setLongitude(in.readString());
			a.setNum(in.readString());
			a.setNb_multi(in.readString());
			a.setCodep(in.readString());
			a.setClass_ges(in.readString());
			a.setClass_pe(in.readString());
			a.setId_notaire(in.readString());
			a.setCrp(in.readString());
			a.setUrl_notaire(in.readString());
			a.setUrl_img01(in.readString());
			a.setUrl_img02(in.readString());
			a.setUrl_img03(in.readString());
			a.setUrl_img04(in.readString());
			a.setUrl_img05(in.readString());
			a.setUrl_img06(in.readString());
			a.setUrl_img07(in.readString());
			a.setUrl_img08(in.readString());
			a.setUrl_img09(in.readString());
			add(a);
		}
	}
	

	/**
	 * Zero declares that the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted, so every write uses the same layout.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		int size = size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			annonce a = get(i);
			dest.writeString(a.getId_annonce());
			dest.writeString(a.getLoyer());
			dest.writeString(a.getTypebien());
			dest.writeString(a.getDept());
			dest.writeString(a.getCommune());
			dest.writeString(a.getDescriptif());
			dest.writeString(a.getPrix());
			dest.writeString(a.getHonoraire());
			dest.writeString(a.getDate_saisie());
			dest.writeString(a.getDetail());
			dest.writeString(a.getDetail2());
			dest.writeString(a.getNb_piece());
			dest.writeString(a.getNb_chamb());
			dest.writeString(a.getSurf_hab());
			dest.writeString(a.getSurf_terr());
			dest.writeString(a.getNom());
			dest.writeString(a.getAdresse1());
			dest.writeString(a.getVille());
			dest.writeString(a.getCp_not());
			dest.writeString(a.getTel());
			dest.writeString(a.getFax());
			dest.writeString(a.getEmail());
			dest.writeString(a.getLatitude());
			dest.writeString(a.getLongitude());
			dest.writeString(a.getNum());
			dest.writeString(a.getNb_multi());
			dest.writeString(a.getCodep());
			dest.writeString(a.getClass_ges());
			dest.writeString(a.getClass_pe());
			dest.writeString(a.getId_notaire());
			dest.writeString(a.getCrp());
			dest.writeString(a.getUrl_notaire());
			dest.writeString(a.getUrl_img01());
			dest.writeString(a.getUrl_img02());
			dest.writeString(a.getUrl_img03());
			dest.writeString(a.getUrl_img04());
			dest.writeString(a.getUrl_img05());
			dest.writeString(a.getUrl_img06());
			dest.writeString(a.getUrl_img07());
			dest.writeString(a.getUrl_img08());
			dest.writeString(a.getUrl_img09());
		}
	}

}
