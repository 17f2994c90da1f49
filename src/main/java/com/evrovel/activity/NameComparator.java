package com.evrovel.activity;

import java.util.Comparator;

import com.evrovel.model.StationInfo;

public final class NameComparator implements Comparator {

    public NameComparator(SelectActivity act) {
        activity = act;
    }

    @Override
    public final int compare(Object o, Object o1) {
        StationInfo station = (StationInfo)o;
        StationInfo other = (StationInfo)o1;
        // '@' entries go first and '#' last; others, and two of the same letter, are ordered by
        // String.compareTo of their sort letters, so "A" before "B".
        boolean sameLetter = station.getSortLetters().equals(other.getSortLetters());
        if(!sameLetter && (station.getSortLetters().equals("@") || other.getSortLetters().equals("#")))
            return -1;
        if(!sameLetter && (station.getSortLetters().equals("#") || other.getSortLetters().equals("@")))
            return 1;
        else
            return station.getSortLetters().compareTo(other.getSortLetters());
    }

    final SelectActivity activity;
}
