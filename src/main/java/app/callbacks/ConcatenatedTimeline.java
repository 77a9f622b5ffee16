/*
 * Joins a list of source entries into one combined timeline. The constructor walks the list once
 * and keeps each entry's timeline and uid. It also records where that timeline's windows and
 * periods begin in the combined numbering. The two getters return the running totals reached at
 * the end of that walk. For example, entries whose timelines have 2 and 3 windows give
 * windowOffsets {0, 2} and a windowCount of 5.
 */
package app.callbacks;

import common.SwipeListBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mediasource.ChatItemLeftBinding;

public final class ConcatenatedTimeline extends CompositeTimeline {
    public final int[] windowOffsets;
    public final int[] periodOffsets;
    public final SwipeListBinding[] timelines;
    public final Object[] uids;
    /**
     * Maps each uid to its position in the list; if a uid occurs twice, the later index overwrites
     * the earlier one.
     */
    public final HashMap<Object, Integer> uidToIndex;
    public final int periodCount;
    public final int windowCount;

    public ConcatenatedTimeline(List list, ChatItemLeftBinding shuffleOrder) {
        super(shuffleOrder);
        // An empty list gives zero-length arrays and totals of 0; each element must be a
        // SourceEntry or the cast below throws.
        int size = list.size();
        windowOffsets = new int[size];
        periodOffsets = new int[size];
        timelines = new SwipeListBinding[size];
        uids = new Object[size];
        uidToIndex = new HashMap<>();

        Iterator iterator = list.iterator();
        int periodCount = 0;
        int windowCount = 0;
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            SourceEntry mediaSourceInfo = (SourceEntry) iterator.next();
            timelines[index] = mediaSourceInfo.getTimeline();
            // The offsets are stored before this entry's counts are added, so each offset is the
            // sum of the counts of all earlier entries.
            periodOffsets[index] = periodCount;
            windowOffsets[index] = windowCount;
            periodCount += timelines[index].getPeriodCount();
            windowCount += timelines[index].getWindowCount();
            uids[index] = mediaSourceInfo.getUid();
            uidToIndex.put(uids[index], index);
            index++;
        }

        this.periodCount = periodCount;
        this.windowCount = windowCount;
    }

    @Override
    public final int getWindowCount() {
        return windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return periodCount;
    }
}
