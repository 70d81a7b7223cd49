/*
 * Shows the quick-call slots as text cells in a grid and handles the grid's clicks. Tapping an
 * empty slot asks the pick listener to open the address book for that slot. A long press clears
 * the slot both in the list and in ContactStore. setData(List) must be called before the grid asks
 * for its count, and the style setters before cells are first created.
 */
package com.raltavio.keyguard.cover.rectangular.ui.adapters;

import java.util.List;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.kuapp.kview.round.oem.nillkin.R;

import com.raltavio.common.utils.contacts.ContactStore;
import com.raltavio.keyguard.cover.rectangular.activities.entity.ContactEntity;

/** Quick-call slots; a null entry is an empty slot. */
public class ContactGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener {
	private final Context context;
	private List<ContactEntity> contacts;
	private int backgroundResId;
	private ColorStateList textColor;
	private ContactPickListener pickListener;

	public ContactGridAdapter(Context context) {
		this.context = context;
	}

	public void setData(List<ContactEntity> list) {
		contacts = list;
		notifyDataSetChanged();
	}

	public void setData(ContactEntity contact, int slot) {
		// Replaces one slot in place, so the list must already hold that index, as ContactStore's
		// six-entry list does.
		contacts.set(slot, contact);
		notifyDataSetChanged();
	}

	public void setBackgroundResId(int resId) {
		backgroundResId = resId;
	}

	public void setTextColor(int colorStateListRes) {
		textColor = context.getResources().getColorStateList(colorStateListRes);
	}

	public void setOpenPhoneAddressBookListener(ContactPickListener listener) {
		pickListener = listener;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) convertView;
		// Background and text colour apply only to new cells; recycled ones keep the style they
		// were built with.
		if (cell == null) {
			cell = new TextView(context);
			cell.setGravity(Gravity.CENTER);
			cell.setMinHeight(context.getResources().getDimensionPixelSize(R.dimen.size_40) * 2);
			cell.setBackgroundResource(backgroundResId);
			cell.setTextColor(textColor);
		}
		ContactEntity c = contacts.get(position);
		// An empty slot shows the add prompt; a filled one shows the name over the number on two
		// lines.
		cell.setText(c == null ? context.getString(R.string.other_contact_add) : c.getName() + "\n" + c.getPhonenumber());
		return cell;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Filled slots ignore taps and are cleared only with a long press.
		if (contacts.get(position) == null) {
			pickListener.onOpenPhoneAddressBook(position);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		setData(null, position);
		ContactStore.addContact(null, position);
		// Returning true consumes the long press so no click follows it.
		return true;
	}
}
