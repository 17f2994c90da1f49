/*
 * Hub screen, started by CropNewActivity, that shows the working image and opens the rotation,
 * crop, mark and filter tools, each reachable from a text button and an image button. The tools
 * are started without a result. onResume reloads the image with loadBitmap(720, 720) each time
 * this screen comes back, so edits saved by a tool appear. Back returns RESULT_CANCELED. Complete
 * returns RESULT_OK unless the access state's value is 1 and the saved image is not close to
 * square. The result reaches the caller through request code 1 from startForResult.
 */
package com.example.businessforshops.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.res.IdRes;
import com.app.res.LayoutRes;
import com.app.res.StringRes;
import com.imaging.ImageProcessor;

import java.io.File;

public class MainImageNewActivity extends ImageBaseActivity implements View.OnClickListener {

    private ImageView imageView;
    private Button backButton;
    private ImageButton imageBackButton;
    private Button completeButton;
    private Button rotationButton;
    private Button cropButton;
    private Button markButton;
    private Button filterButton;
    private ImageButton imageRotationButton;
    private ImageButton imageCropButton;
    private ImageButton imageMarkButton;
    private ImageButton imageFilterButton;
    /**
     * Preview bitmap owned by this activity; onResume recycles the previous one before loading the
     * next.
     */
    private Bitmap bitmap;

    /**
     * Request code 1 is the code CropNewActivity.onActivityResult checks before finishing itself
     * once this screen returns RESULT_OK.
     */
    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, MainImageNewActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Default onClick method for the buttons.
     * Click the first four kinds of buttons will start and
     * call the activity with the relative function of the button.
     * Click the backButton will end this activity.
     *
     * @param view the view which calls onClick
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.btnRotationActivity || view.getId() == IdRes.imageBtnRotationActivity) {
            startActivityOf(RotaionActivity.class);
        } else if (view.getId() == IdRes.btnCropActivity || view.getId() == IdRes.imageBtnCropActivity) {
            startActivityOf(CropActivity.class);
        } else if (view.getId() == IdRes.btnMarkActivity || view.getId() == IdRes.imageBtnMarkActivity) {
            startActivityOf(MarkActivity.class);
        } else if (view.getId() == IdRes.btnFilterActivity || view.getId() == IdRes.imageBtnFilterActivity) {
            startActivityOf(FilterActivity.class);
        } else if (view.getId() == IdRes.btn_back || view.getId() == IdRes.btn_image_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (view.getId() == IdRes.btn_complete) {
            // The square check runs only when the access state's value is 1, the same case in
            // which the crop screens lock the frame to 1:1.
            AccessState state = AccessManager.getInstance().getState(this);
            if (state != null && state.getState() == 1) {
                File imageFileCache = ImageProcessor.getImageFile();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding fills outWidth and outHeight without allocating pixels, so
                // checking a large image's size costs no bitmap memory.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFileCache.getAbsolutePath(), options);
                // A difference of up to 5 pixels still counts as square. For example, 720 by 724
                // gives 4 and passes, while 720 by 730 gives 10, shows the toast and keeps the
                // activity open.
                int diff = Math.abs(options.outHeight - options.outWidth);
                if (diff > 5) {
                    Toast.makeText(getApplicationContext(),
                            "\u8bf7\u5148\u526a\u5207\u56fe\u7247\u3002\u3002\u3002", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // No Intent data is returned; the result code alone tells CropNewActivity that editing
            // finished.
            setResult(RESULT_OK, null);
            finish();
        }
    }

    /**
     * InitNavBar for the activity.
     * Find the buttons and set their click listeners.
     *
     * @param savedInstanceState the saved content of this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No Intent extras are read here. This screen relies on CropNewActivity having called
        // ImageProcessor.setImageFile before starting it.
        initNavBar(LayoutRes.nav_bar_main, LayoutRes.activity_main_image, StringRes.title_main_activity);

        imageView = (ImageView) findViewById(IdRes.imageView);
        rotationButton = (Button) findViewById(IdRes.btnRotationActivity);
        imageRotationButton = (ImageButton) findViewById(IdRes.imageBtnRotationActivity);

        cropButton = (Button) findViewById(IdRes.btnCropActivity);
        imageCropButton = (ImageButton) findViewById(IdRes.imageBtnCropActivity);

        markButton = (Button) findViewById(IdRes.btnMarkActivity);
        imageMarkButton = (ImageButton) findViewById(IdRes.imageBtnMarkActivity);

        filterButton = (Button) findViewById(IdRes.btnFilterActivity);
        imageFilterButton = (ImageButton) findViewById(IdRes.imageBtnFilterActivity);

        backButton = (Button) findViewById(IdRes.btn_back);
        imageBackButton = (ImageButton) findViewById(IdRes.btn_image_back);
        completeButton = (Button) findViewById(IdRes.btn_complete);
        rotationButton.setOnClickListener(this);
        imageRotationButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        imageCropButton.setOnClickListener(this);
        markButton.setOnClickListener(this);
        imageMarkButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        imageFilterButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        imageBackButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
    }

    /**
     * Pause the activity.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Resume the activity.
     * Recycle the old bitmap, load a new bitmap into the activity's memory
     * and set the bitmap to the imageView.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Recycling first lets the old preview's memory be reclaimed before the next decode,
        // instead of holding both at once. On the first resume bitmap is still null, so this block
        // is skipped.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }

        // Reloading on every resume picks up images that the tool activities saved before they
        // finished.
        bitmap = ImageFileLoader.loadBitmap(720, 720);
        imageView.setImageBitmap(bitmap);
    }
}
