/*
 * One page of the feature introduction pager. A page is built through newInstance, which puts its
 * position, clickable flag and page data into the arguments bundle. onCreate reads these back, and
 * onCreateView shows the page's three images and decides which buttons are visible. The skip
 * button appears only at position 0, and the enter button only when clickable is set. Either
 * button starts MainActivity with CLEAR_TOP and finishes the host.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.evrovel.R;
import com.evrovel.model.FeaturePageMeta;

public final class FeaturesPageFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Stays -1 when no arguments were set, so the skip button stays hidden.
     */
    private int position = -1;
    private ImageView imageView;
    /**
     * Null until onCreate reads it from the arguments.
     */
    private FeaturePageMeta item;
    private ImageView itemIcon;
    private ImageView itemText;
    private boolean clickable = false;
    private ImageButton enterButton;
    private Button skipButton;
    private View toolsBar;

    public FeaturesPageFragment() {
    }

    /**
     * Create pages this way rather than with the empty constructor alone. Otherwise onCreate finds
     * no arguments and the field defaults stay.
     */
    public static FeaturesPageFragment newInstance(int position, FeaturePageMeta meta, boolean clickable) {
        FeaturesPageFragment fragment = new FeaturesPageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("clickable", clickable);
        bundle.putSerializable("data", meta);
        fragment.setArguments(bundle);
        return fragment;
    }

    private static void startMainActivity(Activity activity) {
        // CLEAR_TOP reuses an existing MainActivity on the task by closing the activities above
        // it. finish removes the feature screen so Back does not return to it.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onClick(View view) {
        // Clicks that arrive after the fragment is detached have no host and are ignored.
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            switch (view.getId()) {
                default:
                    return;
                case R.id.skipBtn:
                    startMainActivity(hostActivity);
                    return;

                case R.id.enterBtn:
                    startMainActivity(hostActivity);
                    return;
            }
        } else {
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("position");
            clickable = arguments.getBoolean("clickable");
            item = (FeaturePageMeta) arguments.getSerializable("data");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_features_item, container, false);
        toolsBar = view.findViewById(R.id.toolsBar);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        itemIcon = (ImageView) view.findViewById(R.id.item_icon);
        itemText = (ImageView) view.findViewById(R.id.item_text);
        enterButton = (ImageButton) view.findViewById(R.id.enterBtn);
        enterButton.setOnClickListener(this);
        skipButton = (Button) view.findViewById(R.id.skipBtn);
        skipButton.setOnClickListener(this);
        // If item is null, the first getter throws and is caught here, so the page shows without
        // any of its images.
        try {
            imageView.setImageResource(item.getBackgroundImageResId());
            itemIcon.setImageResource(item.getForegroundImageResId());
            itemText.setImageResource(item.getTextImageResId());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (position == 0) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.INVISIBLE);
        }
        if (clickable) {
            enterButton.setVisibility(View.VISIBLE);
        } else {
            enterButton.setVisibility(View.INVISIBLE);
        }
        return view;
    }
}
