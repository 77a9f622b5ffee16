package app.wheel;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

/** A turn of the second wheel refills the third with the list under the first and second items. */
public final class SecondWheelSelectedListener implements OnItemSelectedListener {
    public final WheelGroup group;

    public SecondWheelSelectedListener(WheelGroup group) {
        this.group = group;
    }

    @Override
    public void onItemSelected(int index) {
        // With no third-level lists the third wheel is left as it is.
        if (group.options3Items == null) return;
        // options3Items is indexed by the first wheel's item, then by the second's.
        List byFirst = (List) group.options3Items.get(group.firstWheel.getCurrentItem());
        group.thirdWheel.setAdapter(new ArrayWheelAdapter((List) byFirst.get(index)));
        group.thirdWheel.setCurrentItem(0);
    }
}
