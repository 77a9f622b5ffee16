/*
 * Exercises BaseActivity and the navigation fragments through a minimal ScreenActivity and Screen
 * fragment, with the plain Application, so only the base classes are involved. ScreenActivity
 * records the code of each event and sticky event it receives, plus the thread of each normal
 * event. Screen records the last fragment result. The tests cover event delivery across threads,
 * sticky events, the success rule of disposeResponse, AppManager's tracking of live activities and
 * a present-then-dismiss result round trip. Each activity built by start is remembered so tearDown
 * can unregister and destroy it, and sticky events are removed, because the default EventBus is
 * shared by every test in the process.
 */
package com.lordalia.chatproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lordalia.chatproject.entity.MessageEvent;
import com.lordalia.chatproject.network.model.BasicResponse;
import com.navigation.androidx.AwesomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import EventReporter.ToastUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /**
     * Smallest concrete BaseActivity: an empty FrameLayout as its binding root, plus lists that
     * record what reaches the two event hooks.
     */
    public static class ScreenActivity extends BaseActivity<ViewBinding> {
        final List<Integer> events = new ArrayList<>();
        final List<Integer> stickyEvents = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Override
        public ViewBinding onCreateViewBinding(@NonNull LayoutInflater inflater) {
            FrameLayout root = new FrameLayout(this);
            // ViewBinding declares only getRoot, so a lambda returning the frame is a complete
            // binding.
            return () -> root;
        }

        @Override
        public void receiveEvent(MessageEvent msgEvent) {
            events.add(msgEvent.getCode());
            threads.add(Thread.currentThread());
        }

        @Override
        public void receiveStickyEvent(MessageEvent msgEvent) {
            stickyEvents.add(msgEvent.getCode());
        }
    }

    /**
     * Fragment with an empty frame that stores the last result passed to onFragmentResult, keeping
     * only the bundle's name entry.
     */
    public static class Screen extends AwesomeFragment {
        Integer requestCode, resultCode;
        String data;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(requireContext());
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            // A null bundle leaves data null instead of throwing.
            this.data = data == null ? null : data.getString("name");
        }
    }

    /**
     * Every controller made by start, so tearDown can clean up activities a test left alive.
     */
    private final List<ActivityController<ScreenActivity>> controllers = new ArrayList<>();

    private ScreenActivity start() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        controllers.add(controller);
        return controller.get();
    }

    @After
    public void tearDown() {
        for (ActivityController<ScreenActivity> c : controllers) {
            // Unregistered for every activity, including those the test already destroyed, before
            // the remaining ones are destroyed.
            ToastUtils.unregisterEventBus(c.get());
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Sticky events stay in the default bus after a test, so they are removed to keep later
        // registrations from receiving them.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void eventPostedFromAnotherThreadReachesReceiveEventOnTheMainThread() throws Exception {
        ScreenActivity activity = start();
        activity.registerEventBus();
        // Posting from a new thread and joining it means the event is queued before the main
        // looper is idled; the recorded thread must then be the main one.
        Thread poster = new Thread(() -> ToastUtils.postEvent(10002));
        poster.start();
        poster.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(10002), activity.events);
        assertSame(Looper.getMainLooper().getThread(), activity.threads.get(0));
    }

    @Test
    public void stickyEventPostedBeforeRegisteringReachesOnlyReceiveStickyEvent() {
        MessageEvent<String> event = new MessageEvent<>();
        event.setCode(101014);
        // Posted before the activity exists, so on registration only the sticky hook receives it
        // and events stays empty.
        EventBus.getDefault().postSticky(event);
        ScreenActivity activity = start();
        activity.registerEventBus();
        assertEquals(List.of(101014), activity.stickyEvents);
        assertTrue(activity.events.isEmpty());
    }

    @Test
    public void onlyCodeOneIsASuccessfulResponse() {
        // Only code 1 counts as success; 0 with a message and an unrelated code such as 5555 both
        // return false.
        ScreenActivity activity = start();
        BasicResponse<Object> response = new BasicResponse<>();
        response.setCode(1);
        assertTrue(activity.disposeResponse(response));
        response.setCode(0);
        response.setMsg("余额不足");
        assertFalse(activity.disposeResponse(response));
        response.setCode(5555);
        assertFalse(activity.disposeResponse(response));
    }

    @Test
    public void appManagerTracksTheLiveActivities() {
        ScreenActivity first = start();
        ScreenActivity second = start();
        // The most recently started activity is current; destroying it falls back to the earlier
        // one, and with none left currentActivity returns null.
        assertSame(second, AppManager.getInstance().currentActivity());
        controllers.get(1).pause().stop().destroy();
        assertSame(first, AppManager.getInstance().currentActivity());
        controllers.get(0).pause().stop().destroy();
        Activity none = AppManager.getInstance().currentActivity();
        assertNull(none);
    }

    @Test
    public void presentedFragmentShowsAndDismissingItReturnsItsResult() {
        ScreenActivity activity = start();
        Screen root = new Screen();
        activity.setActivityRootFragment(root);
        Screen detail = new Screen();
        // Request code 7 travels with the presentation and comes back to root through
        // onFragmentResult.
        root.presentFragment(detail, 7);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(detail, activity.getTopFragment());
        assertTrue(detail.isVisible());

        Bundle data = new Bundle();
        data.putString("name", "x");
        detail.setResult(Activity.RESULT_OK, data);
        // The back press dismisses the presented fragment and delivers the result set on it to the
        // presenter; the looper is idled after each navigation step so the fragment transactions
        // have run before the checks.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(root, activity.getTopFragment());
        assertEquals(Integer.valueOf(7), root.requestCode);
        assertEquals(Integer.valueOf(Activity.RESULT_OK), root.resultCode);
        assertEquals("x", root.data);
    }
}
