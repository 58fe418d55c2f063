package com.mitenia.gic.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable list of ville, used to pass the chosen towns to another screen in a Bundle.
 */
@SuppressWarnings("rawtypes")
public class villeList extends ArrayList<ville> implements Parcelable {

	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
		public villeList createFromParcel(Parcel in) {
			return new villeList(in);
		}

		@Override
		public Object[] newArray(int arg0) {
			return null;
		}
	};

	public villeList() {
	}

	public villeList(Parcel in) {
		readFromParcel(in);
	}

	private void readFromParcel(Parcel in) {
		clear();
		// The count, then each town's id, name, postcode and insee code, as writeToParcel wrote them.
		int size = in.readInt();
		for (int i = 0; i < size; i++) {
			ville v = new ville();
			v.setId(in.readInt());
			v.setVille(in.readString());
			v.setCp(in.readString());
			v.setInsee(in.readString());
			add(v);
		}
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		int size = size();
		dest.writeInt(size);
		for (int i = 0; i < size; i++) {
			ville v = get(i);
			dest.writeInt(v.getId());
			dest.writeString(v.getVille());
			dest.writeString(v.getCp());
			dest.writeString(v.getInsee());
		}
	}
}
