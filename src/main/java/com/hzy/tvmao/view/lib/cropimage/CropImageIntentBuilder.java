/*
 * Builds the intent that opens CropImageActivity for a source image URI, with an optional output
 * URI and maximum width, and starts it for a result.
 */
package com.hzy.tvmao.view.lib.cropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CropImageIntentBuilder {
	private Intent intent;

	public CropImageIntentBuilder(Uri sourceUri) {
		intent = new Intent();
		intent.setData(sourceUri);
	}

	public CropImageIntentBuilder withOutput(Uri uri) {
		// Stored under the "output" extra key, just as the width goes under "max_width".
		intent.putExtra("output", uri);
		return this;
	}

	public CropImageIntentBuilder withMaxWidth(int maxWidth) {
		intent.putExtra("max_width", maxWidth);
		return this;
	}

	public void start(Activity activity) {
		// The crop result returns to the caller's onActivityResult with request code 6709.
		activity.startActivityForResult(buildIntent(activity), 6709);
	}

	private Intent buildIntent(Context context) {
		// The target class is set only at start, so until then the intent carries only data and
		// extras.
		intent.setClass(context, CropImageActivity.class);
		return intent;
	}
}
