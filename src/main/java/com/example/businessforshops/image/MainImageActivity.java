package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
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

/**
 * This MainImageActivity provides basic image processing functions.
 * User can call other activity from this activity to change his image.
 */
public class MainImageActivity extends ImageBaseActivity implements View.OnClickListener {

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
    private Bitmap bitmap;
    private String imageName;
    private String fromSource;
    private String imageType;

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
        // Every tool has both a text button and an image button, and both ids open the same
        // activity.
        if (view.getId() == IdRes.btnRotationActivity || view.getId() == IdRes.imageBtnRotationActivity) {
            // Tool activities are started without a result. The preview is rebuilt in onResume
            // when they close.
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
            AccessState state = AccessManager.getInstance().getState(this);
            // With state type 1 the saved image must be exactly square before the result is
            // accepted. For example, 720x719 is rejected here, while MainImageNewActivity allows
            // up to 5 pixels of difference.
            if (state != null && state.getState() == 1) {
                File imageFileCache = ImageProcessor.getImageFile();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only the bounds are read, so no pixel memory is allocated for this check.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imageFileCache.getAbsolutePath(), options);
                if (options.outHeight != options.outWidth) {
                    Toast.makeText(getApplicationContext(),
                            "\u8bf7\u5148\u526a\u5207\u56fe\u7247\u3002\u3002\u3002", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // RESULT_OK carries no data, so the caller must read the edited image from where
            // ImageProcessor saved it.
            setResult(RESULT_OK, null);
            finish();
        }
    }

    /**
     * InitNavBar for the activity.
     * Find the buttons and set their click listeners.
     * Prepare the image given by the intent.
     *
     * @param savedInstanceState the saved content of this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
        // A Throwable from the extras or from preparing the image is caught and logged. The
        // activity stays open without a prepared image.
        try {
            String tempPath = getIntent().getStringExtra("path");
            imageName = getIntent().getStringExtra("imagename");
            fromSource = getIntent().getStringExtra("from");
            imageType = getIntent().getStringExtra("type");
            ImageProcessor.setImageFile(tempPath, imageName);
            System.out.println("path:    " + new File(tempPath, imageName));
            ImageProcessor.prepareEditImage(new File(tempPath, imageName).getAbsolutePath(), getWindowManager());

            // For state type 1, ImageLoadThread starts only after the edit image has been
            // prepared.
            AccessState state = AccessManager.getInstance().getState(this);
            if (state != null && state.getState() == 1) {
                new ImageLoadThread(this).start();
            }
        } catch (OutOfMemoryError e) {
            Toast.makeText(getApplicationContext(), "\u5185\u5b58\u4e0d\u8db3", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Log.e("TUIImage", String.valueOf(throwable.getMessage()));
        }
    }

    /**
     * Stop the activity.
     * Recycle the memory.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // The preview is freed once the screen is hidden and rebuilt in onResume. A recycled bitmap
        // is therefore never shown, and an image saved by a tool activity appears on return.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            System.gc();
        }
    }

    /**
     * Resume the activity.
     * Load a new bitmap into the activity's memory
     * and set the bitmap to the imageView.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Collection is requested so the preview recycled in onStop can give back its memory
        // before the new decode.
        System.gc();
        bitmap = ImageFileLoader.loadBitmap(720, 720);
        imageView.setImageBitmap(bitmap);
    }
}
