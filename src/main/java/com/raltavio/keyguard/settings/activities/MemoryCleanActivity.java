/*
 * Memory-clean page that does all its work once, in onCreate. It walks the running processes and
 * skips those in the foreground or carrying this app's package. For each package in the remaining
 * processes it asks the system to kill background processes. It then shows the count, the package
 * names and the memory currently available as text.
 */
package com.raltavio.keyguard.settings.activities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;

import cc.kuapp.kview.round.oem.nillkin.R;

public class MemoryCleanActivity extends PageActivity {

	public static void startMemoryCleanActivity(Context context) {
		context.startActivity(new Intent(context, MemoryCleanActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		StringBuilder names = new StringBuilder();
		int count = 0;
		// An app may run in several processes: each package is killed, counted and listed once.
		Set<String> cleaned = new HashSet<String>();
		for (RunningAppProcessInfo process : am.getRunningAppProcesses()) {
			// Importance values grow as a process matters less, so greater than
			// IMPORTANCE_FOREGROUND selects everything not in the foreground.
			if (process.importance > RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& !Arrays.asList(process.pkgList).contains(getPackageName())) {
				for (String pkg : process.pkgList) {
					if (!cleaned.add(pkg)) {
						continue;
					}
					am.killBackgroundProcesses(pkg);
					names.append(pkg).append('\n');
					count++;
				}
			}
		}
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// Read after the kill requests have been made, so the figure reflects whatever they have
		// freed by then.
		am.getMemoryInfo(memory);
		showPage(R.string.other_memory_clean, text(getString(R.string.other_memory_result, count, names,
				Formatter.formatFileSize(this, memory.availMem))));
	}
}
