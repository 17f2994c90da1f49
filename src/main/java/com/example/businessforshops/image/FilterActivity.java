/*
 * Lets the user preview one of ten ImageProcessor filters, or no filter, on the working image and
 * save the chosen result. onCreate loads the image once into sourceBitmap, shows it, attaches this
 * activity as click listener to every button and then calls ImageProcessor.setupFilters. Each
 * filter click clears all button backgrounds, frames the clicked button and shows a bitmap newly
 * filtered from sourceBitmap, so filters never stack. Complete saves whatever bitmap the ImageView
 * currently shows and closes. Cancel closes without saving.
 */
package com.example.businessforshops.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.app.res.ColorRes;
import com.app.res.DrawableRes;
import com.app.res.IdRes;
import com.app.res.LayoutRes;
import com.app.res.StringRes;
import com.imaging.ImageProcessor;

/**
 * FilterActivity, provides for filter image.
 * User can set a filter of an image, and eventually effect the appearance of the image.
 */
public class FilterActivity extends ImageBaseActivity implements View.OnClickListener {

    /**
     * Holds the current preview; on complete its drawable's bitmap is the image that gets saved.
     */
    private ImageView imageView;
    private Button cancelButton;
    private Button completeButton;

    /**
     * Filter buttons: after any filter click only the clicked one carries the frame drawable, and
     * the rest show the plain activity background colour.
     */
    private ImageButton noFilterButton;
    private ImageButton xiangbinFilterButton;
    private ImageButton yueseFilterButton;
    private ImageButton lomoFilterButton;
    private ImageButton rixiFilterButton;
    private ImageButton heibaiFilterButton;
    private ImageButton ziluolanFilterButton;
    private ImageButton tangshuipianFilterButton;
    private ImageButton ruihuaFilterButton;
    private ImageButton feilinFilterButton;
    private ImageButton lianglanFilterButton;

    /**
     * Unfiltered image loaded in onCreate. Every filter reads from it rather than from the
     * preview, so switching filters always starts from the original.
     */
    private Bitmap sourceBitmap;

    /**
     * Restores the plain background on all eleven filter buttons, including the no-filter button,
     * so onClick can then frame only the clicked one.
     */
    private void resetFilterBackgrounds() {
        noFilterButton.setBackgroundResource(ColorRes.activity_background);
        xiangbinFilterButton.setBackgroundResource(ColorRes.activity_background);
        yueseFilterButton.setBackgroundResource(ColorRes.activity_background);
        lomoFilterButton.setBackgroundResource(ColorRes.activity_background);
        rixiFilterButton.setBackgroundResource(ColorRes.activity_background);
        heibaiFilterButton.setBackgroundResource(ColorRes.activity_background);
        ziluolanFilterButton.setBackgroundResource(ColorRes.activity_background);
        tangshuipianFilterButton.setBackgroundResource(ColorRes.activity_background);
        ruihuaFilterButton.setBackgroundResource(ColorRes.activity_background);
        feilinFilterButton.setBackgroundResource(ColorRes.activity_background);
        lianglanFilterButton.setBackgroundResource(ColorRes.activity_background);
    }

    /**
     * Default onClick event for filter buttons.
     * When click the button, the image will draw the
     * according filter properties and set the border for
     * the button.
     *
     * @param view the view which calls onClick
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == IdRes.btn_cancel) {
            finish();
        } else if (view.getId() == IdRes.btn_complete) {
            // The cast holds because every branch fills the ImageView through setImageBitmap,
            // which wraps the bitmap in a BitmapDrawable. With no filter picked, this saves
            // sourceBitmap as loaded.
            ImageProcessor.saveImage(((BitmapDrawable) imageView.getDrawable()).getBitmap());
            finish();
        } else if (view.getId() == IdRes.btn_no_filter) {
            // The reset must come before framing; in the reverse order the reset would clear the
            // frame just set on the clicked button.
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            // Showing sourceBitmap itself undoes any filter preview without decoding the file
            // again.
            imageView.setImageBitmap(sourceBitmap);
        } else if (view.getId() == IdRes.btn_xiangbin_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            // Each filter branch repeats the same three steps and differs only in the
            // ImageProcessor method. Adding a filter needs a button field, a reset line, a lookup,
            // a listener line and a branch like this one.
            imageView.setImageBitmap(ImageProcessor.applyXiangbinFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_yuese_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyYueseFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_lomo_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyLomoFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_rixi_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyRixiFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_heibai_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyHeibaiFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_ziluolan_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyZiluolanFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_tangshuipian_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyTangshuipianFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_ruihua_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyRuihuaFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_feilin_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyFeilinFilter(sourceBitmap));
        } else if (view.getId() == IdRes.btn_lianglan_filter) {
            resetFilterBackgrounds();
            ((ImageButton) view).setBackgroundResource(DrawableRes.filter_frame);
            imageView.setImageBitmap(ImageProcessor.applyLianglanFilter(sourceBitmap));
        }
    }

    /**
     * InitNavBar for application.
     * Set the nav title.
     * Set the click listeners for the filter buttons
     * and show the source image.
     *
     * @param savedInstanceState the saved content of this activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initNavBar(LayoutRes.nav_bar_detail, LayoutRes.activity_image_filter, StringRes.title_filter_activity);

		// Views are looked up only after initNavBar, because it sets the content view; any earlier
		// findViewById call would return null.
		imageView = (ImageView)findViewById(IdRes.imageView);
        cancelButton = (Button) findViewById(IdRes.btn_cancel);
        completeButton = (Button) findViewById(IdRes.btn_complete);

        this.noFilterButton = (ImageButton)findViewById(IdRes.btn_no_filter);
        this.xiangbinFilterButton = (ImageButton)findViewById(IdRes.btn_xiangbin_filter);
        this.yueseFilterButton = (ImageButton)findViewById(IdRes.btn_yuese_filter);
        this.lomoFilterButton = (ImageButton)findViewById(IdRes.btn_lomo_filter);
        this.rixiFilterButton = (ImageButton)findViewById(IdRes.btn_rixi_filter);
        this.heibaiFilterButton = (ImageButton)findViewById(IdRes.btn_heibai_filter);
        this.ziluolanFilterButton = (ImageButton)findViewById(IdRes.btn_ziluolan_filter);
        this.tangshuipianFilterButton = (ImageButton)findViewById(IdRes.btn_tangshuipian_filter);
        this.ruihuaFilterButton = (ImageButton)findViewById(IdRes.btn_ruihua_filter);
        this.feilinFilterButton = (ImageButton)findViewById(IdRes.btn_feilin_filter);
        this.lianglanFilterButton = (ImageButton)findViewById(IdRes.btn_lianglan_filter);

		cancelButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);

        noFilterButton.setOnClickListener(this);
        xiangbinFilterButton.setOnClickListener(this);
        yueseFilterButton.setOnClickListener(this);
        lomoFilterButton.setOnClickListener(this);
        rixiFilterButton.setOnClickListener(this);
        heibaiFilterButton.setOnClickListener(this);
        ziluolanFilterButton.setOnClickListener(this);
        tangshuipianFilterButton.setOnClickListener(this);
        ruihuaFilterButton.setOnClickListener(this);
        feilinFilterButton.setOnClickListener(this);
        lianglanFilterButton.setOnClickListener(this);

        // The image is decoded once here, and every later filter click reuses this bitmap instead
        // of reading the file again.
        sourceBitmap = ImageFileLoader.loadBitmap(-1, -1);
        imageView.setImageBitmap(sourceBitmap);

        // setupFilters receives this activity and is called last, once every button has its
        // listener and the source image is on screen.
        ImageProcessor.setupFilters(this);
     }
}
