package app.wheel.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** The items of a picker wheel. */
public interface WheelItemAdapter extends WheelAdapter<Object> {
}
