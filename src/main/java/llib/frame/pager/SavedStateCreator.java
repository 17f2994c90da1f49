package llib.frame.pager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Recreates PagerSlidingTabStrip.SavedState from a Parcel and allocates arrays of it, as
 * Parcelable.Creator requires for restoring state.
 */
final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        return new PagerSlidingTabStrip.SavedState(in);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
