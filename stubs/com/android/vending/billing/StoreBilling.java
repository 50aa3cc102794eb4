// Stand-in for the app store's billing service, which cannot be had here: not the real service.
// It answers unpaid; only a test's own call to setPaid may change that.
package com.android.vending.billing;

public final class StoreBilling {
	private static boolean paid = false;

	/** Asks the store to buy the product; true only when the store says it is paid. */
	public static boolean purchase(String productId) {
		return paid;
	}

	/** For tests only. */
	public static void setPaid(boolean value) {
		paid = value;
	}
}
