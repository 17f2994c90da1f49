/*
 * Lets the user crop the working image: onCreate loads it from ImageFileLoader into a
 * CropImageView, the crop button replaces the shown image with the selected region, and the
 * complete button hands the last cropped bitmap to ImageProcessor.saveImage before closing.
 * croppedBitmap carries the image between these steps. It starts as the loaded image, so
 * completing without cropping saves that image unchanged. When the access state's value is 1, the
 * crop frame is locked to a 1:1 ratio.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.app.res.IdRes;
import com.app.res.LayoutRes;
import com.app.res.StringRes;
import com.imaging.ImageProcessor;
import com.edmodo.cropper.CropImageView;

/**
 * CropActivity provides function crop image.
 * CropView content is defined in activity_crop.xml.
 */
public class CropActivity extends ImageBaseActivity implements View.OnClickListener {
    private Button cropButton;
    private Button cancelButton;
    private Button completeButton;
    private CropImageView cropImageView;
    private Bitmap croppedBitmap;

    /**
     * OnClick event for three buttons.
     *
     * @param view the view which calls onClick
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.btn_crop) {
            try {
                // The view's current image is cropped and the result is fed back into the view, so
                // each later press crops from the previous result.
                croppedBitmap = cropImageView.getCroppedImage();
                cropImageView.setImageBitmap(croppedBitmap);
            } catch (OutOfMemoryError e) {
                // A failed crop leaves croppedBitmap and the view as they were; the collection
                // request and the short toast only report the failure.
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
            // Saves whatever croppedBitmap holds at this point, which is the bitmap loaded in
            // onCreate if crop was never pressed.
            ImageProcessor.saveImage(croppedBitmap);
            finish();
        }
    }

    /**
     * InitNavBar for application.
     * Set the nav title;
     * Fix the crop aspect ratio for cropImageView when required.
     *
     * @param savedInstanceState the saved content of this activity.
     */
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

        // Collection is requested before decoding the full image so that memory from earlier freed
        // bitmaps can be returned first.
        System.gc();
        croppedBitmap = ImageFileLoader.loadBitmap(-1, -1);
        cropImageView.setImageBitmap(croppedBitmap);
    }
}
