/*
 * Runs the avatar change across two activity results: a picked image goes to CropImageActivity for
 * a square crop written into one cache file, and when the crop returns, that file is uploaded with
 * the current user's account and id. The helper is its own upload listener and passes the outcome
 * on to the UploadListener set by the caller.
 */
package com.evrovel.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.evrovel.activity.CropImageActivity;
import com.evrovel.api.UpdateUserImgListener;
import com.evrovel.api.UpdateUserImgRequest;
import com.evrovel.bean.User;
import com.evrovel.manager.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The avatar's way: a picked picture is cropped square in CropImageActivity, then the cropped
 * file is uploaded with UpdateUserImgRequest, and the upload listener gets the server's user.
 */
public final class ImageHelper implements UpdateUserImgListener {
	/**
	 * These codes are how handleActivityResult tells the pick result from the crop result, so the
	 * two must differ.
	 */
	public static final int REQUEST_PICK = 0x101;
	public static final int REQUEST_CROP = 0x102;
	private static final int AVATAR_SIZE = 200;

	private final Activity activity;
	private final File cropFile;
	private UploadListener uploadListener;

	public ImageHelper(Activity activity) {
		this.activity = activity;
		// There is one fixed file in the app's cache, so each crop overwrites the one before it.
		this.cropFile = new File(activity.getCacheDir(), "avatar_crop.jpg");
	}

	public void setUploadListener(UploadListener listener) {
		this.uploadListener = listener;
	}

	public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// A cancelled or failed step ends the flow here, and nothing is uploaded.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
			Intent intent = new Intent(activity, CropImageActivity.class);
			intent.setData(data.getData());
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", AVATAR_SIZE);
			intent.putExtra("outputY", AVATAR_SIZE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
			activity.startActivityForResult(intent, REQUEST_CROP);
		} else if (requestCode == REQUEST_CROP && cropFile.exists()) {
			User user = UserManager.getInstance().getCurrentUser();
			Map<String, String> params = new HashMap<String, String>();
			params.put("app_user", user.getAccount());
			params.put("user_id", user.getUserId());
			Map<String, File> files = new HashMap<String, File>();
			files.put("user_img", cropFile);
			new UpdateUserImgRequest(this, this.activity, params, files).send();
		}
	}

	@Override
	public void onResult(boolean success, User user, String result) {
		// On failure the listener gets null instead of the user; with no listener set, the result
		// is dropped.
		if (uploadListener != null) {
			uploadListener.onUploadFinish(success ? user : null);
		}
	}
}
