/*
 * Yields the pieces of a character sequence cut at each char that the SingleCharMatcher in
 * strategy.target accepts, trimming each piece at both ends with the trimmer. Once limit falls to
 * 1, the current piece takes the whole remainder of the input. hasNext computes one piece ahead
 * into nextValue and records this in state, and next hands that value out and resets state so the
 * following hasNext scans on from offset. Empty pieces come back as empty strings, not skipped.
 */
package app.text;

import androidx.appcompat.widget.c0_2;
import app.callback2.ActivityHolder;
import app.core.DisplayUtil;
import app.listener.ContextHelper;
import app.util.EnumOrdinals;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** An iterator over the split elements of a string. */
public final class SplitIterator
        implements
        Iterator
{

    /**
     * Its target is cast to SingleCharMatcher on every scan, so it must hold one.
     */
    public final ActivityHolder strategy;
    public final DisplayUtil trimmer;
    // 1: value ready, 2: not yet computed, 3: done, 4: computing or failed
    public int state;
    /**
     * Index where the next scan begins; -1 means the remainder has been consumed.
     */
    public int offset;
    /**
     * Number of pieces still allowed; at 1 the current piece runs to the end of the input.
     */
    public int limit;
    public final CharSequence sequence;
    public String nextValue;

    public SplitIterator(ActivityHolder strategy, c0_2 splitter, CharSequence input) {
        this.strategy = strategy;
        this.state = 2;
        this.offset = 0;
        this.trimmer = (DisplayUtil) splitter.c;
        this.limit = splitter.b;
        this.sequence = input;
    }

    @Override
    public boolean hasNext() {
        int separatorIndex;
        // State 4 is set before computing, so if that computation throws, every later call lands
        // on the IllegalStateException below.
        if (state != 4) {
            // state goes through EnumOrdinals.ordinal: ordinal 0 reports a ready value, ordinal 2
            // reports the end, and any other ordinal scans for the next piece.
            switch (EnumOrdinals.ordinal(state)) {
                case 0:
                    return true;
                case 2:
                    return false;
                default:
                    state = 4;
                    int start = offset;
                    while (true) {
                        separatorIndex = offset;
                        if (separatorIndex == -1) {
                            // No input left: the iteration is done.
                            state = 3;
                            nextValue = null;
                            break;
                        }
                        int separatorLength = 1;
                        CharSequence sequence = this.sequence;
                        // Iterate over the characters in the string to find the next occurrence of the delimiter.
                        int length = sequence.length();
                        ContextHelper.checkPositionIndex(separatorIndex, length);
                        while (separatorIndex < length)
                            if ((
                                    (SingleCharMatcher) strategy.target
                            ).matches(sequence.charAt(separatorIndex)))
                                break;
                        else
                            separatorIndex++;
                        if (separatorIndex >= length) {
                            separatorIndex = -1;
                        }
                        // Did not find a separator, so return the characters from "start" to the final index.
                        if (separatorIndex == -1) {
                            int endIndex1 = sequence.length();
                            // Offset -1 makes the next hasNext call finish the iteration.
                            offset = -1;
                            separatorIndex = endIndex1;
                        } else {
                            // Set "offset" to the index *after* the separator.
                            offset = separatorIndex + separatorLength;
                        }

                        // Skip an empty match at the current start.
                        if (offset == start) {
                            offset++;
                            if (offset > sequence.length()) {
                                offset = -1;
                            }
                            continue;
                        }
                        // Move "start" and "end" toward each other through any trimmer-matching characters.
                        while (start < separatorIndex && trimmer.matches(sequence.charAt(start))) {
                            start++;
                        }
                        while (separatorIndex > start && trimmer.matches(sequence.charAt(separatorIndex - 1))) {
                            separatorIndex--;
                        }
                        // For "a,b,c" split on ',' with limit 2, the first piece is "a", with
                        // offset 2 and limit dropping to 1. The second piece starts at 2 and finds
                        // ',' at 3, then this branch stretches the end to 5 and returns "b,c". The
                        // third call sees offset -1 and ends.
                        if (limit == 1) {
                            separatorIndex = sequence.length();
                            offset = -1;
                            while (separatorIndex > start && trimmer.matches(sequence.charAt(separatorIndex - 1))) {
                                separatorIndex--;
                            }
                        } else {
                            limit--;
                        }
                        // Empty pieces are kept: for "a," the second call scans from 2, finds no
                        // separator and returns "" before the iteration ends.
                        nextValue = sequence.subSequence(start, separatorIndex).toString();
                        break;
                    }
                    if (state != 3) {
                        state = 1;
                        return true;
                    } else {
                        return false;
                    }
            }
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public Object next() {
        if (hasNext()) {
            // Back to state 2 so the following hasNext scans for a new piece and does not return
            // this one again.
            state = 2;
            String strval = nextValue;
            nextValue = null;
            return strval;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

}
