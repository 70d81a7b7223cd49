/*
 * Feedback form screen. The send button trims the text; if nothing is left it shows a toast and
 * the screen stays open. Otherwise it starts a mailto SENDTO intent with the app name as subject
 * and the text as body, then finishes. Any other click handled here, which is the header's back
 * button, only finishes.
 */
package com.raltavio.keyguard.settings.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cc.kuapp.kview.round.oem.nillkin.R;

// Feedback form: the typed text goes to the mail app, addressed to help_feedback_address.
public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
	private EditText input;

	public static void startFeekBackActivity(Context context) {
		context.startActivity(new Intent(context, FeedBackActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_feedback);
		initHeader();
		setLeftButton(this);
		setTitle(R.string.str_feekback);
		input = (EditText) findViewById(R.id.help_feedback_text);
		findViewById(R.id.help_feedback_send).setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v.getId() != R.id.help_feedback_send) {
			finish();
			return;
		}
		String text = input.getText().toString().trim();
		// Input made only of whitespace also counts as empty, because of the trim.
		if (text.isEmpty()) {
			Toast.makeText(this, R.string.help_feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// SENDTO with a mailto URI targets mail apps; startActivity throws
		// ActivityNotFoundException if no app can handle it.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.help_feedback_address)));
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(intent);
		finish();
	}
}
