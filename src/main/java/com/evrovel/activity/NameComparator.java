package com.evrovel.activity;

import java.util.Comparator;

import com.evrovel.model.StationInfo;

public final class NameComparator implements Comparator {

    public NameComparator(SelectActivity act) {
        activity = act;
    }

    @Override
    public final int compare(Object o, Object o1) {
        StationInfo mycontact = (StationInfo)o;
        StationInfo othercontact = (StationInfo)o1;
        // '@' entries go first and '#' last; others, and two of the same letter, are ordered by
        // String.compareTo of their sort letters, so "A" before "B".
        boolean sameLetter = mycontact.getSortLetters().equals(othercontact.getSortLetters());
        if(!sameLetter && (mycontact.getSortLetters().equals("@") || othercontact.getSortLetters().equals("#")))
            return -1;
        if(!sameLetter && (mycontact.getSortLetters().equals("#") || othercontact.getSortLetters().equals("@")))
            return 1;
        else
            return mycontact.getSortLetters().compareTo(othercontact.getSortLetters());
    }

    final SelectActivity activity;
}
