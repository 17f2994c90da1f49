package com.evrovel.activity;

import java.util.Comparator;

import com.evrovel.model.StationInfo;

public final class LineNumComparator implements Comparator {

    public LineNumComparator(SelectActivity act) {
        activity = act;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        StationInfo first = (StationInfo)lhs;
        StationInfo second = (StationInfo)rhs;
        // '@' sorts first and '#' last. Otherwise, and for two of the same letter, lines compare
        // numerically: 2 against 10 gives 2 - 10 = -8. parseInt throws on non-numeric line numbers.
        boolean sameLetter = first.getSortLetters().equals(second.getSortLetters());
        if(!sameLetter && (first.getSortLetters().equals("@") || second.getSortLetters().equals("#")))
            return -1;
        if(!sameLetter && (first.getSortLetters().equals("#") || second.getSortLetters().equals("@")))
            return 1;
        else
            return Integer.parseInt(first.getLineNum()) - Integer.parseInt(second.getLineNum());
    }

    final SelectActivity activity;
}
