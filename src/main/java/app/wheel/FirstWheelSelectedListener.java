package app.wheel;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/** A turn of the first wheel refills the second with that item's list, and the third after it. */
public final class FirstWheelSelectedListener implements OnItemSelectedListener {
    public final WheelGroup group;

    public FirstWheelSelectedListener(WheelGroup group) {
        this.group = group;
    }

    @Override
    public void onItemSelected(int index) {
        // With no second-level lists the other wheels are left as they are.
        if (group.options2Items == null) return;
        group.secondWheel.setAdapter(new ArrayWheelAdapter((List) group.options2Items.get(index)));
        // The second wheel starts at its first item.
        group.secondWheel.setCurrentItem(0);
        // Called directly so the third wheel is refilled for the new second list.
        if (group.secondWheelListener != null) group.secondWheelListener.onItemSelected(0);
    }
}
