/*
 * Receives the cropped image file when the crop step succeeds.
 */
package com.raltavio.common.utils.crop;

import java.io.File;

public interface CropListener {
	void onCroped(File image);
}
