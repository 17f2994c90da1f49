/*
 * Crops an image named by the launching Intent, then continues into MainImageNewActivity for
 * further editing. onCreate reads the "path" and "imagename" extras, registers that file with
 * ImageProcessor, prepares it for cropping and loads it into the CropImageView. The crop button
 * only previews a crop. The complete button crops from the view, saves the result and starts
 * MainImageNewActivity with request code 1. When that editor returns RESULT_OK, onActivityResult
 * passes RESULT_OK on to this activity's own caller and closes, so the crop-and-edit chain ends
 * together.
 */
package com.example.businessforshops.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.app.res.IdRes;
import com.app.res.LayoutRes;
import com.app.res.StringRes;
import com.imaging.ImageProcessor;
import com.edmodo.cropper.CropImageView;

import java.io.File;

public class CropNewActivity extends ImageBaseActivity implements View.OnClickListener {
    private Button cropButton;
    private Button cancelButton;
    private Button completeButton;

    private CropImageView cropImageView;
    private Bitmap croppedBitmap;

    private String imageName;
    private String fromSource;
    private String imageType;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the editor's RESULT_CANCELED from its back buttons, leaves
        // this activity open so the user can crop again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is the one MainImageNewActivity.startForResult passes to
                // startActivityForResult.
                case 1:
                    setResult(RESULT_OK, null);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.btn_crop) {
            try {
                croppedBitmap = cropImageView.getCroppedImage();
                cropImageView.setImageBitmap(croppedBitmap);
                // This toast appears only after a successful preview crop; failures skip it and
                // land in the catch blocks below.
                Toast.makeText(getApplicationContext(),
                        "\u526a\u5207\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\u53f3\u4e0a\u89d2\u5b8c\u6210\uff01", Toast.LENGTH_SHORT)
                        .show();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                Toast.makeText(getApplicationContext(),
                        "\u5185\u5b58\u4e0d\u8db3\uff0c \u65e0\u6cd5\u526a\u5207\u56fe\u7247", Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (view.getId() == IdRes.btn_cancel) {
            finish();
        } else if (view.getId() == IdRes.btn_complete) {
            try {
                // Complete does its own crop from the view's current image and selection rather
                // than reusing croppedBitmap. It saves the result before the editor starts.
                croppedBitmap = cropImageView.getCroppedImage();
                cropImageView.setImageBitmap(croppedBitmap);
                ImageProcessor.saveImage(croppedBitmap);
                // This activity stays open underneath; it closes from onActivityResult only if the
                // editor reports RESULT_OK.
                MainImageNewActivity.startForResult(this);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                Toast.makeText(getApplicationContext(),
                        "\u5185\u5b58\u4e0d\u8db3\uff0c \u65e0\u6cd5\u526a\u5207\u56fe\u7247", Toast.LENGTH_SHORT).show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNavBar(LayoutRes.nav_bar_detail, LayoutRes.activity_crop, StringRes.title_crop_activity);

        cropButton = (Button) findViewById(IdRes.btn_crop);
        cancelButton = (Button) findViewById(IdRes.btn_cancel);
        completeButton = (Button) findViewById(IdRes.btn_complete);
        cropImageView = (CropImageView) findViewById(IdRes.cropImageView);

        // Fixed ratio crop
        AccessState state = AccessManager.getInstance().getState(this);
        if (state != null && state.getState() == 1) {
            cropImageView.setFixedAspectRatio(true);
            cropImageView.setAspectRatio(1, 1);
        }

        cropButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);

        // Any failure while reading the extras or preparing the image is caught below, which
        // leaves the crop view without an image.
        try {
            String tempPath = getIntent().getStringExtra("path");
            imageName = getIntent().getStringExtra("imagename");
            fromSource = getIntent().getStringExtra("from");
            imageType = getIntent().getStringExtra("type");
            ImageProcessor.setImageFile(tempPath, imageName);

            System.out.println("path:    " + new File(tempPath, imageName));
            ImageProcessor.prepareCropImage(new File(tempPath, imageName).getAbsolutePath(), getWindowManager());
            System.gc();

            croppedBitmap = ImageFileLoader.loadBitmap(-1, -1);
            cropImageView.setImageBitmap(croppedBitmap);
        } catch (OutOfMemoryError e) {
            // Running out of memory shows a short toast; any other failure is only printed and
            // logged under the "TUIImage" tag.
            Toast.makeText(getApplicationContext(), "\u5185\u5b58\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e("TUIImage", String.valueOf(throwable.getMessage()));
        }
    }
}
