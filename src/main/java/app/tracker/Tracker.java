package app.tracker;

import java.util.ArrayList;
import java.util.List;

/** The events noted while device information was collected, as "type,name,message". */
public final class Tracker {
    public final List<String> events = new ArrayList<>();

    /**
     * Synchronized so collector threads can add at once; e.g. "third,Timeout3,2000".
     */
    public synchronized void add(String type, String name, String message) {
        events.add(type + "," + name + "," + message);
    }
}
