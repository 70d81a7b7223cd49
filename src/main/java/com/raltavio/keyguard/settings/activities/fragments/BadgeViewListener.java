/*
 * Single-method callback that asks its implementer to remove a badge indicator.
 */
package com.raltavio.keyguard.settings.activities.fragments;

public interface BadgeViewListener {
	void dismissBadge();
}
