/*
 * Saves and restores the six quick-call slots in the shared prefs under keys contact_0 to
 * contact_5. getAllContacts always returns six entries, with null for each empty slot.
 */
package com.raltavio.common.utils.contacts;

import java.util.ArrayList;
import java.util.List;

import com.raltavio.common.utils.prefs.BasePrefs;
import com.raltavio.keyguard.cover.rectangular.activities.entity.ContactEntity;

/** One prefs entry per slot: "name\nnumber", "" when empty. */
public final class ContactStore extends BasePrefs {
	private static final int SLOTS = 6;

	public static void addContact(ContactEntity c, int slot) {
		set("contact_" + slot, c == null ? "" : c.getName() + "\n" + c.getPhonenumber());
	}

	public static List<ContactEntity> getAllContacts() {
		List<ContactEntity> contacts = new ArrayList<ContactEntity>();
		for (int i = 0; i < SLOTS; i++) {
			// Split limit 2 keeps any later newline inside the number. An empty value gives one
			// part, so that slot stays null.
			String[] parts = get("contact_" + i, "").split("\n", 2);
			ContactEntity c = null;
			if (parts.length == 2) {
				c = new ContactEntity();
				c.setName(parts[0]);
				c.setPhonenumber(parts[1]);
			}
			contacts.add(c);
		}
		return contacts;
	}
}
