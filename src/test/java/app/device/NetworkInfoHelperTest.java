/*
 * Robolectric tests of NetworkInfoHelper's identifiers. The first checks that the device id is
 * stable across calls, records no tracker events, and comes back empty once the shared SdkConfig
 * turns collection off. The second checks that the apdid differs from that id and that the missing
 * token is recorded.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.sdk.SdkConfig;
import app.tracker.Tracker;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkInfoHelperTest {
    @After
    public void tearDown() {
        // SdkConfig is a shared instance, so the flag is put back after each test; otherwise the
        // switch-off would leak into later tests.
        SdkConfig.getInstance().collectEnabled = true;
    }

    @Test
    public void theDeviceIdIsMadeOnceAndNotCollectedWhenCollectingIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        Tracker tracker = new Tracker();
        String first = NetworkInfoHelper.getUtdid(app, tracker);
        assertFalse(first.isEmpty());
        assertEquals(first, NetworkInfoHelper.getUtdid(app, tracker));
        // Two calls that make and then reuse the id leave no tracker events.
        assertTrue(tracker.events.isEmpty());

        SdkConfig.getInstance().collectEnabled = false;
        // An id already made is still withheld: with collection off the call answers empty.
        assertEquals("", NetworkInfoHelper.getUtdid(app, tracker));
    }

    @Test
    public void theApdidIsAskedOfTheSecuritySdkNotTakenFromTheDeviceId() {
        Application app = RuntimeEnvironment.getApplication();
        Tracker tracker = new Tracker();
        String apdid = NetworkInfoHelper.getApdid(app, tracker, "tid");
        assertNotEquals(NetworkInfoHelper.getUtdid(app, tracker), apdid);
        // The SDK was asked; it gives no token here, and the miss is noted.
        assertTrue(tracker.events.contains("third,GetApdidNull,missing token"));
    }
}
