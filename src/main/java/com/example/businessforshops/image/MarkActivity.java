package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.res.IdRes;
import com.app.res.LayoutRes;
import com.app.res.StringRes;
import com.imaging.ImageProcessor;
import com.edmodo.cropper.util.ImageViewUtil;

/**
 * MarkActivity provides function mark an image with words.
 * This activity implements OnClickListener; the mark text gets its own OnTouchListener.
 */
public class MarkActivity extends ImageBaseActivity implements View.OnClickListener {
    private ImageView imageView;
    private Button cancelButton;
    private Button completeButton;
	EditText markText;
	private Bitmap bitmap;
    private Rect cropRect;

    /**
     * Get the rect of the bitmap as shown in the imageView.
     * It is computed once and cached.
     *
     * @return Rect of the bitmap inside the imageView, [ l, t, r, b ]
     */
    final Rect getCropRect() {
        // The rect is computed on first use and never updated, so it reflects the image view's
        // layout at that moment.
        if (cropRect == null) {
            cropRect = ImageViewUtil.getBitmapRectCenterInside(bitmap, imageView);
        }
        return cropRect;
    }

    /**
     * Ratio of intrinsic bitmap to the output image size.
     * Result is intrinsic bitmap height to output image height.
     *
     * @return Result is intrinsic bitmap height to output image height.
     */
    private float getScaleRatio() {
        // Example: a bitmap 1440 pixels tall shown 720 pixels tall gives 2.0.
        return ((float) bitmap.getHeight() / getCropRect().height());
    }

    /**
     * Default onClick method for two buttons.
     * When the cancelButton was clicked, the activity will be end.
     * When the completeButton was clicked, the mark text is drawn
     * into the bitmap, the bitmap is saved and the activity ends.
     *
     * @param view the view which calls onClick
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.btn_cancel) {
            finish();
        } else if (view.getId() == IdRes.btn_complete) {
            // The margins are in view pixels. Subtracting the image rect origin makes them
            // relative to the shown image, and scaling maps them to bitmap pixels. Example: margin
            // 150, rect left 50, bitmap width 1440, rect width 720 gives (150 - 50) * 2 = 200. The
            // cast requires markText's parent to be a FrameLayout.
            int leftMargin = (int) ((((FrameLayout.LayoutParams) markText.getLayoutParams()).leftMargin - getCropRect().left) * ((float) bitmap.getWidth() / getCropRect().width()));
            // The text height is added so y marks the bottom edge of the mark text. Center-inside
            // keeps the aspect, so this height ratio matches the width ratio above up to rounding.
            int topMargin = (int) ((((FrameLayout.LayoutParams) markText.getLayoutParams()).topMargin - getCropRect().top + markText.getHeight()) * getScaleRatio());
            // The marked bitmap replaces the field before it is saved.
            bitmap = ImageProcessor.drawMark(bitmap, markText, leftMargin, topMargin, getScaleRatio());
            ImageProcessor.saveImage(bitmap);
            finish();
        }
    }

    /**
     * InitNavBar for the activity.
     * Set the OnTouchListener to the mark text to support interaction.
     * Load a new bitmap into the activity's memory
     * and set the bitmap to the imageView.
     *
     * @param saveInstanceState the saved content of this activity.
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        initNavBar(LayoutRes.nav_bar_detail, LayoutRes.activity_mark, StringRes.title_mark_activity);

        imageView = (ImageView) findViewById(IdRes.imageView);
        markText = (EditText) findViewById(IdRes.text_mark);
        cancelButton = (Button) findViewById(IdRes.btn_cancel);
        completeButton = (Button) findViewById(IdRes.btn_complete);

        cancelButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        markText.setOnTouchListener(new MarkTouchListener(this));

        bitmap = ImageFileLoader.loadBitmap(-1, -1);
        imageView.setImageBitmap(bitmap);
    }
}
