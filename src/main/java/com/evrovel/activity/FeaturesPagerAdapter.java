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
    private final int count;
    private Context context;
    private List<FeaturePageMeta> items;

    public FeaturesPagerAdapter(FeaturesActivity featuresActivity, Context context1, FragmentManager fragmentmanager, List data1) {
        super(fragmentmanager);
        activity = featuresActivity;
        if (data1 == null) {
            throw new IllegalArgumentException("arg[2] data cann't be null");
        }
        context = context1;
        items = (List<FeaturePageMeta>) data1;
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
            return FeaturesPageFragment.newInstance(position, (FeaturePageMeta) activity.features.get(position), true);
        } else {
            return FeaturesPageFragment.newInstance(position, (FeaturePageMeta) activity.features.get(position), false);
        }
    }
}
