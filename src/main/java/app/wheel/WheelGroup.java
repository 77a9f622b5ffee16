/*
 * The option picker's three wheels and the nested lists that the two wheel listeners read to
 * refill them.
 */
package app.wheel;

import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.heituwangl.www.R;

import java.util.List;

/** The three linked wheels of the option picker and the lists behind them. */
public final class WheelGroup {
    public final WheelView firstWheel;
    public final WheelView secondWheel;
    public final WheelView thirdWheel;
    public List options1Items;
    /**
     * Indexed by the first wheel's position; each entry is the second wheel's list.
     */
    public List options2Items;
    /**
     * Indexed by the first wheel's position, then the second's; each entry is the third wheel's
     * list.
     */
    public List options3Items;
    public OnItemSelectedListener secondWheelListener;

    public WheelGroup(View root) {
        firstWheel = root.findViewById(R.id.options1);
        secondWheel = root.findViewById(R.id.options2);
        thirdWheel = root.findViewById(R.id.options3);
    }
}
