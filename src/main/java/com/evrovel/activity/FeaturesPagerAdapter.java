/*
 * Feeds the feature introduction pager, creating one FeaturesPageFragment per page and marking
 * only the last page as clickable.
 */
package com.evrovel.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.evrovel.model.FeaturePageMeta;

import java.util.List;

public final class FeaturesPagerAdapter
        extends FragmentStatePagerAdapter {

    final FeaturesActivity activity;
    /**
     * Taken from data.size() at construction, so later changes to the list do not change the page
     * count.
     */
    private final int count;
    private Context context;
    private List<FeaturePageMeta> items;

    public FeaturesPagerAdapter(FeaturesActivity featuresActivity, Context context, FragmentManager fragmentManager, List<FeaturePageMeta> data) {
        super(fragmentManager);
        activity = featuresActivity;
        if (data == null) {
            throw new IllegalArgumentException("arg[2] data cann't be null");
        }
        this.context = context;
        items = data;
        count = items.size();
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Fragment getItem(int position) {
        // Only the last page shows the enter button
        if (position == -1 + count) {
            // With three pages, positions 0 and 1 get false and position 2 gets true. Page data
            // comes from the activity's features list, which must hold at least count entries.
            return FeaturesPageFragment.newInstance(position, activity.features.get(position), true);
        } else {
            return FeaturesPageFragment.newInstance(position, activity.features.get(position), false);
        }
    }
}
