/*
 * A single callback that receives the position of the row whose address-book action was used.
 */
package com.raltavio.keyguard.cover.rectangular.ui.adapters;

public interface ContactPickListener {
	void onOpenPhoneAddressBook(int position);
}
