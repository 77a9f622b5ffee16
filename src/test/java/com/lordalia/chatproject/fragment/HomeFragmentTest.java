/*
 * Robolectric tests of the home tab on the main screen, run against the in-process server that
 * AppSession starts. Each test first grants location, registers two members through the server's
 * API, and signs in as the second one through the login screen. It then builds MainActivity from
 * the intent that the login returns. Tests move forward only through AppSession.await, which idles
 * the main looper until a condition holds, and they tap views that they find by text or by
 * predicate. The page, reveal and containsScreen helpers find the list page, scroll to a card and
 * look for fragments.
 */
package com.lordalia.chatproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.start.AppSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab after sign-in: other members listed, and greeting one from the list. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private AppSession session;
    private MainActivity main;
    private String xiaomei;

    @Before
    public void setUp() throws Exception {
        session = new AppSession();
        // The lists show once the user has let the app use the location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The token is kept because later posts pass it as uid to change this member's profile.
        xiaomei = session.register("13900000001", "小美");
        // The second member is the one who signs in, so 小美 appears as another member on his list.
        session.register("13900000002", "阿杰");
        // setup runs the activity through create, start and resume, so the home tab starts loading
        // at once.
        main = Robolectric.buildActivity(MainActivity.class, session.signIn("13900000002")).setup().get();
    }

    @After
    public void tearDown() {
        // Signs out of IM, destroys the activities, resets the static login fields and stops the
        // server, so the next test starts as a new process would.
        session.close();
    }

    @Test
    public void theNoticeShowsAndOtherMembersAreListedAndGreetingWithoutAGreetingSetAsksToSetOne() {
        View root = main.getWindow().getDecorView();
        // Each poll calls reveal again, which scrolls further, until the card shows and the notice
        // dialog has popped up.
        AppSession.await(() -> reveal(root, "小美") && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.negative_button).performClick();
        assertFalse(notice.isShowing());

        View card = (View) AppSession.findText(root, "小美").getParent();
        // Climbs from the name's parent until it reaches a view that holds either of the two
        // chat-up ids, because a card may use either layout.
        while (card.findViewById(R.id.frag_recommend_list_tv_chatup) == null && card.findViewById(R.id.tv_chatup) == null) {
            card = (View) card.getParent();
        }
        // A card of the list (type 1) takes the whole row of the three-column grid, as the app's span rule says.
        View item = card;
        while (!(item.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) item = (View) item.getParent();
        androidx.recyclerview.widget.RecyclerView grid = (androidx.recyclerview.widget.RecyclerView) item.getParent();
        // The span size is looked up by the item's adapter position, so the climb above has to
        // stop at the direct child of the RecyclerView.
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanSizeLookup()
                .getSpanSize(grid.getChildAdapterPosition(item)));
        View chatUp = card.findViewById(R.id.frag_recommend_list_tv_chatup) != null
                ? card.findViewById(R.id.frag_recommend_list_tv_chatup) : card.findViewById(R.id.tv_chatup);
        chatUp.performClick();
        // Waits for a dialog other than the notice, which is the prompt to set a greeting, and
        // then confirms it.
        AppSession.await(() -> ShadowDialog.getLatestDialog() != notice && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        // An always-true condition only idles the looper once, so that the fragment transaction
        // commits before the check.
        AppSession.await(() -> true);
        assertTrue(containsScreen(DaShanYuFragment.class));
    }

    @Test
    public void theOperatorsBannerOpensItsPageAndAnAgeRangeFindsMembersInEitherOrder() throws Exception {
        View root = main.getWindow().getDecorView();
        AppSession.await(() -> reveal(root, "小美") && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        // The banner's tap opens the banner's web page, which the server serves; the developers'
        // test page opens too only while debugging is on (the app turns it off at its start).
        AppSession.await(() -> AppSession.findView(main.findViewById(R.id.home_banner), View::hasOnClickListeners) != null);
        // The first shown view under the banner that has a click listener, meaning the banner item
        // itself.
        View banner = AppSession.findView(main.findViewById(R.id.home_banner), View::hasOnClickListeners);
        banner.performClick();
        AppSession.await(() -> true);
        // debugEnabled is false here, so the test page must not open.
        assertFalse(containsScreen(com.lordalia.chatproject.activity.TestFragment.class));
        // This is a static flag, and the finally block clears it so that later tests never see it
        // on.
        LogUtils.Logger2.debugEnabled = true;
        try {
            banner.performClick();
            AppSession.await(() -> true);
            assertTrue(containsScreen(com.lordalia.chatproject.activity.TestFragment.class));
        } finally {
            LogUtils.Logger2.debugEnabled = false;
        }
        // Both taps started the web screen; this call takes the earliest intent off the queue.
        android.content.Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(com.lordalia.chatproject.activity.OtherWebFragment.class.getName(), web.getComponent().getClassName());
        // Fetches the banner's url extra from the in-process server; try-with-resources closes the
        // response.
        try (okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(web.getStringExtra("url")).build()).execute()) {
            assertTrue(page.body().string().contains("新人活动"));
        }

        // 小美 is 25 and 老王 45; the age slider's second thumb sends the range as "max,min".
        int year = java.time.Year.now().getValue();
        // The birth year is the current year minus the age, so 小美 is 25 and 老王 is 45.
        session.post("api/user_info/setUserInfo", "uid", xiaomei, "year", String.valueOf(year - 25));
        session.post("api/user_info/setUserInfo", "uid", session.register("13900000003", "老王"), "year", String.valueOf(year - 45));
        HomeBaseListFragment list = page(false);
        // The range "30,20" is given with the maximum first: 25 falls inside it, while 45 falls
        // outside.
        list.getListData(0, 1, "", "30,20");
        // The adapter is a private field, so it is read by reflection.
        app.chat.ui.RecommendListAdapter cards = org.robolectric.util.ReflectionHelpers.getField(list, "adapter");
        AppSession.await(() -> cards.getData().stream().anyMatch(m -> "小美".equals(m.getNickname())));
        assertFalse(cards.getData().stream().anyMatch(m -> "老王".equals(m.getNickname())));
    }

    @Test
    public void theListLoadsMoreAndAPullDownShowsAMembersNewName() throws Exception {
        // i runs from 10 to 31, which makes 22 new members; with 小美 that is 23 others, and with
        // the service account 24 cards.
        for (int i = 10; i < 32; i++) session.register("139000000" + i, "会员" + i);
        // page(true) looks only at the resumed page, so this waits until the shown page exists and
        // has its view.
        AppSession.await(() -> page(true).getView() != null);
        HomeBaseListFragment list = page(true);
        // The adapter can be set after the view exists, so both are awaited.
        AppSession.await(() -> list.getView() != null && org.robolectric.util.ReflectionHelpers.getField(list, "adapter") != null);
        app.chat.ui.RecommendListAdapter cards = org.robolectric.util.ReflectionHelpers.getField(list, "adapter");
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = list.requireView().findViewById(R.id.refresh_layout);
        // 23 other members and the service account, once pulled down: a page of 20, then the rest.
        AppSession.await(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None && !cards.getData().isEmpty());
        pull.autoRefresh();
        // A load-more starts only once the refresh has ended (the layout is back to None).
        AppSession.await(() -> cards.getData().size() == 20 && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        pull.autoLoadMore();
        // After the first page of 20, the load-more brings the remaining 4, for 24 in all.
        AppSession.await(() -> cards.getData().size() == 24 && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        // The rename happens only on the server; the list shows it only after a refresh.
        session.post("api/user_info/setUserInfo", "uid", xiaomei, "nickname", "小美美");
        pull.autoRefresh();
        AppSession.await(() -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None
                && cards.getData().stream().anyMatch(m -> "小美美".equals(m.getNickname())));
        pull.autoLoadMore();
        // The refresh replaced page one instead of appending to it: 20 cards after the refresh,
        // then 4 more, so 24 again rather than 44.
        AppSession.await(() -> cards.getData().size() == 24 && pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** The home tab's list page that shows (or the first, shown or not). */
    private HomeBaseListFragment page(boolean shown) {
        // screen returns only a TabMainFragment whose view exists; the HomeFragment is taken from
        // among its child fragments.
        HomeFragment home = AppSession.screen(main, TabMainFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).map(f -> (HomeFragment) f).findFirst().get();
        java.util.List<?> pages = org.robolectric.util.ReflectionHelpers.getField(home, "fragmentList");
        // With shown false the first page is returned whether it is resumed or not.
        return (HomeBaseListFragment) pages.stream().filter(p -> !shown || ((HomeBaseListFragment) p).isResumed()).findFirst().get();
    }

    /** Whether the member's card shows; each card takes a whole row, so the shown list scrolls on towards it. */
    private static boolean reveal(View root, String name) {
        if (AppSession.findText(root, name) != null) return true;
        View list = AppSession.findView(root, v -> v instanceof me.jingbin.library.ByRecyclerView);
        // Each call scrolls half a screen, and await keeps calling until the card shows.
        if (list != null) list.scrollBy(0, list.getHeight() / 2);
        return false;
    }

    private boolean containsScreen(Class<?> type) {
        // Looks at the activity's fragments and one level of their child fragments, no deeper.
        return main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f)
                || f.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
    }
}
