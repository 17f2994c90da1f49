package com.evrovel.activity;

import java.util.Comparator;

import com.evrovel.model.StationInfo;

public final class LineNumComparator implements Comparator {

    public LineNumComparator(SelectActivity act) {
        activity = act;
    }

    @Override
    public final int compare(Object o, Object o1) {
        StationInfo mycontact = (StationInfo)o;
        StationInfo othercontact = (StationInfo)o1;
        // '@' sorts first and '#' last. Otherwise, and for two of the same letter, lines compare
        // numerically: 2 against 10 gives 2 - 10 = -8. parseInt throws on non-numeric line numbers.
        boolean sameLetter = mycontact.getSortLetters().equals(othercontact.getSortLetters());
        if(!sameLetter && (mycontact.getSortLetters().equals("@") || othercontact.getSortLetters().equals("#")))
            return -1;
        if(!sameLetter && (mycontact.getSortLetters().equals("#") || othercontact.getSortLetters().equals("@")))
            return 1;
        else
            return Integer.parseInt(mycontact.getLineNum()) - Integer.parseInt(othercontact.getLineNum());
    }

    final SelectActivity activity;
}
