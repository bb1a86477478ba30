/*
 * Stand-in for the legacy AdMob SDK's AdRequest, which no registry serves.
 * It holds only the members the app calls and asks no server for anything.
 */
package com.google.ads;

public class AdRequest {

	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/** The real SDK marks the device as a test device; the stand-in serves no real ads anyway. */
	public AdRequest addTestDevice(String testDevice) {
		return this;
	}
}
