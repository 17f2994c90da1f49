/*
 * Builds a screen frame with a coloured title bar on top and room for content below. initViews
 * creates a vertical ContentLayout holding a RelativeLayout bar with left, centre and right areas.
 * Each constructor then adds a back button on the left, sets the centred title, and fills the
 * right with either an image plus a click listener or a text label. inflateLayout appends a layout
 * resource under the bar, and getView hands the frame to whatever displays it.
 */
package llib.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resources.ColorRes;
import com.app.resources.DimenRes;
import com.app.resources.DrawableRes;
import com.common.util.DisplayUtil;

import llib.frame.BaseFrame;
import llib.frame.ContentLayout;

public final class TitleBar extends BaseFrame {

    public ContentLayout frame;
    /**
     * Read by BackClickListener to finish the screen.
     */
    Activity activity;

    protected RelativeLayout titleBar;

    protected LinearLayout leftLayout;

    protected LinearLayout rightLayout;

    protected LinearLayout centerLayout;

    protected TextView titleText;

    protected TextView rightText;

    private int barHeight;

    private ImageView rightImage;

    /**
     * Created at field initialisation, before any constructor body runs, so createBackButton can
     * attach it.
     */
    View.OnClickListener backClickListener = new BackClickListener(this);

    /**
     * The right area uses the given listener, which may be null; rightText stays null with this
     * constructor, so getRightText returns null.
     */
    public TitleBar(Activity activity, String titleStr, Drawable imgResource, View.OnClickListener onClickListener) {
        this.activity = activity;
        initViews(activity);

        rightImage = new ImageView(activity);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rightImage.setLayoutParams(rlLayoutParams);

        if (imgResource != null) {
            rightImage.setImageDrawable(imgResource);
        }

        leftLayout.addView(createBackButton(activity));
        rightLayout.addView(rightImage);
        rightLayout.setOnClickListener(onClickListener);

        // Concatenating with "" turns a null title into the text "null".
        titleText.setText("" + titleStr);
    }

    public TitleBar(Activity activity, String titleStr, String rightText) {
        this.activity = activity;
        initViews(activity);

        leftLayout.addView(createBackButton(activity));

        this.rightText = new TextView(activity);
        // getDimension returns pixels, while setTextSize(float) expects sp, hence the px2sp
        // conversion.
        this.rightText.setTextSize(DisplayUtil.px2sp(activity, activity.getResources().getDimension(DimenRes.ui_default_text_size_minus_2)));
        this.rightText.setTextColor(activity.getResources().getColor(ColorRes.white));
        this.rightText.setSingleLine(true);

        this.rightText.setText("" + rightText);

        rightLayout.addView(this.rightText);
        // The text has no click action here; setRightClickListener can add one later.
        rightLayout.setOnClickListener(null);

        titleText.setText("" + titleStr);
    }

    /**
     * Must run first in each constructor, because it creates every layout and the title text that
     * the constructors then fill.
     */
    private void initViews(Context context) {
        // The cast truncates the pixel height; for example, 48.7 px becomes 48.
        barHeight = (int) context.getResources().getDimension(DimenRes.titlebarheight);
        frame = new ContentLayout(context);
        titleBar = new RelativeLayout(context);
        leftLayout = new LinearLayout(context);
        rightLayout = new LinearLayout(context);
        centerLayout = new LinearLayout(context);

        titleText = new TextView(context);

        // init params;
        titleBar.setBackgroundResource(ColorRes.title_bar_color);
        // Uses LinearLayout params because the bar sits inside frame, which is a LinearLayout; the
        // bar fills the width and is barHeight tall.
        LinearLayout.LayoutParams rlLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                barHeight);
        rlLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        titleBar.setLayoutParams(rlLayoutParams);

        leftLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams leftLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        leftLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Adds 12dp of horizontal padding on each side, converted to pixels for the screen
        // density.
        leftLayout.setPadding(DisplayUtil.dip2px(context, 12f), 0, DisplayUtil.dip2px(context, 12f), 0);
        leftLayout.setLayoutParams(leftLayoutParams);

        rightLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLayout.setPadding(DisplayUtil.dip2px(context, 12f), 0, DisplayUtil.dip2px(context, 12f), 0);
        rightLayout.setLayoutParams(rightLayoutParams);


        // init centerView
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                barHeight);
        // Centring in the parent keeps the title in the middle of the bar however wide the left
        // and right areas are.
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setLayoutParams(titleTextParams);
        centerLayout.addView(titleText);


        // Converts the pixel dimension to sp, as for the right text.
        titleText.setTextSize(DisplayUtil.px2sp(context, context.getResources().getDimension(DimenRes.ui_default_text_size_add_2)));
        titleText.setTextColor(context.getResources().getColor(ColorRes.white));
        titleText.setSingleLine(true);

        // In a RelativeLayout later children draw on top, so this order puts left above right
        // above centre wherever they overlap a long title.
        titleBar.addView(centerLayout);
        titleBar.addView(rightLayout);
        titleBar.addView(leftLayout);
        frame.addView(titleBar);
    }

    private View createBackButton(Context context) {
        ImageView button = new ImageView(context);
        button.setImageResource(DrawableRes.selector_left_back);
        button.setOnClickListener(backClickListener);
        return button;
    }

    @Override
    public final View getView() {
        return frame;
    }

    public final void inflateLayout(int resource) {
        // Inflated views land below the title bar because frame stacks its children vertically.
        activity.getLayoutInflater().inflate(resource, frame);
    }

    public final void setRightClickListener(View.OnClickListener lsn) {
        // Replaces any listener set by the constructor.
        rightLayout.setOnClickListener(lsn);
    }

    public final TextView getRightText() {
        return rightText;
    }

    /** Lays the bar and its content out again after views were added or removed. */
    public final void refresh() {
        frame.requestLayout();
        frame.invalidate();
    }

    public final void hideLeftLayout() {
        // GONE frees the left area's space; the title stays centred because it is positioned
        // against the bar, not against the left area.
        leftLayout.setVisibility(View.GONE);
    }


}
