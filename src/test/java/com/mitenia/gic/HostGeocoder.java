package com.mitenia.gic;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoder, the host's part: it answers both look-ups with the addresses a test gives
 * it, as the device would for the place the test stands for.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
	public static final List<Address> addresses = new ArrayList<Address>();

	@Implementation
	protected static boolean isPresent() {
		return true;
	}

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
		return new ArrayList<Address>(addresses.subList(0, Math.min(maxResults, addresses.size())));
	}

	@Implementation
	protected List<Address> getFromLocationName(String locationName, int maxResults) {
		return getFromLocation(0, 0, maxResults);
	}

	@Resetter
	public static void reset() {
		addresses.clear();
	}
}
