/*
 * Shows a grid of quick-call contact slots loaded from ContactStore, and fills a slot by opening
 * the system contact picker with the slot index as the request code. onActivityResult reads the
 * picked contact's name and mobile number, then writes the entry into both the adapter and
 * ContactStore at that index. The adapter calls onOpenPhoneAddressBook for a slot. If setType(1)
 * and setPosition are called before onCreateView, the view opens the picker straight away for that
 * slot.
 */
package com.raltavio.keyguard.settings.activities.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.ImageLoaderHelper;
import com.raltavio.common.utils.contacts.ContactStore;
import com.raltavio.keyguard.cover.rectangular.activities.entity.ContactEntity;
import com.raltavio.keyguard.cover.rectangular.ui.adapters.ContactGridAdapter;
import com.raltavio.keyguard.cover.rectangular.ui.adapters.ContactPickListener;

/**
 * Keyguard setting:Quick call number
 */
public final class ShortCallPhoneFragment extends SettingsBaseFragment implements
		ContactPickListener {
	private GridView contactGrid;
	private ContactGridAdapter contactAdapter;
	/**
	 * Slot to open on creation; the default -1 is rejected by onOpenPhoneAddressBook, so nothing
	 * opens.
	 */
	private int  pendingPosition = -1;
	/**
	 * A value of 1 makes onCreateView open the picker for pendingPosition.
	 */
	private int contactType;
	@Override
	protected final void initTitleBar() {
		super.initTitleBar();
		BackClickListener backListener = new BackClickListener(this);
		if (titleBar != null) {
			titleBar.setBackBtn(-1,backListener);
		}
		if (titleBar != null) {
			titleBar.setTitle(getResources().getString(R.string.setting_short_call_title));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Nothing is stored when data, its URI or the cursor is null.
		if (data != null) {
			Uri uri = data.getData();
			ContactEntity contact = null;
			String name = "";
			if (uri != null) {
				Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
				if (null != cursor) {
					cursor.moveToFirst();
					// 取得联系人名字
					name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					// has_phone_number belongs to the picked Contacts row; only when it is
					// positive are phone rows queried.
					int hasPhone = cursor.getInt(cursor.getColumnIndex("has_phone_number"));
					String phoneNumber = "";
					if (hasPhone > 0) {
						// This reads the _id column of the picked Contacts row, which is then
						// matched against Phone.CONTACT_ID.
						String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
						Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
						if (null != phoneUri) {
							Cursor phoneCursor = getActivity().getContentResolver().query(phoneUri, null,
									ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null,
									null);
							if (null != phoneCursor && phoneCursor.moveToFirst()) {
								// Walks every phone row of the contact, and each TYPE_MOBILE
								// number overwrites the last, so with mobiles A then B the stored
								// number is B. A contact with only home or work numbers keeps the
								// empty string.
								while (!phoneCursor.isAfterLast()) {
									int numberColumn = phoneCursor.getColumnIndex(ContactsContract.
											CommonDataKinds.Phone.DATA);
									int phoneType = phoneCursor.getInt(phoneCursor
											.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
									String number = phoneCursor.getString(numberColumn);
									switch (phoneType) {
									case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:// 手机
										phoneNumber = number;
										break;
									}
									phoneCursor.moveToNext();
								}

							}
							if (null != phoneCursor) {
								phoneCursor.close();
							}
						}
					}
					// An entry is saved even with an empty number. requestCode is the slot index
					// passed to startActivityForResult, so a pick for slot 2 lands in slot 2 of
					// both the adapter and the store.
					contact = new ContactEntity();
					contact.setPhonenumber(phoneNumber);
					contact.setName(name);
					contactAdapter.setData(contact, requestCode);
					ContactStore.addContact(contact, requestCode);
					cursor.close();
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.setting_short_call, container, false);
		contactGrid = (GridView) rootView.findViewById(R.id.setting_short_call_grid);
		// A transparent selector hides the default grid highlight; the cells use their own
		// selector background instead.
		contactGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		contactAdapter = new ContactGridAdapter(
				getActivity());
		contactAdapter.setData(ContactStore.getAllContacts());
		contactAdapter
				.setBackgroundResId(R.drawable.setting_short_call_add_contact_selector);
		contactAdapter.setTextColor(R.drawable.setting_short_call_textcolor_selector);
		contactAdapter.setOpenPhoneAddressBookListener(this);
		// The adapter handles both taps and long taps on slots, and calls back into
		// onOpenPhoneAddressBook through the listener set above.
		contactGrid.setOnItemLongClickListener(contactAdapter);
		contactGrid.setOnItemClickListener(contactAdapter);
		contactGrid.setAdapter(contactAdapter);
		// initTitleBar runs after rootView is set; it skips the title bar when it is null.
		initTitleBar();
		ImageLoaderHelper.clearCache();
		// The picker opens only after the adapter and grid are ready, so the result has an adapter
		// to fill.
		if(contactType == 1){
			onOpenPhoneAddressBook(pendingPosition);
		}
		return rootView;
	}

	@Override
	public void onOpenPhoneAddressBook(int position) {
		// Negative positions are ignored; they also would not be valid request codes.
		if (position >= 0) {

			Intent intent = new Intent(Intent.ACTION_PICK,
					ContactsContract.Contacts.CONTENT_URI);
			startActivityForResult(intent, position);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Must be called before onCreateView to take effect for the auto-open path.
	 */
	public void setPosition(int position){
		pendingPosition = position;
	}

	@Override
	public void setType(int type){
		contactType = type;
	}
}
