/*
 * Checks the privacy dialog under Robolectric. With the API host set through a system property,
 * the dialog is shown and its text is expected to hold four tappable links. Tapping the second
 * link should start OtherWebFragment with a page address built from that host. Tapping the
 * positive button should hand the listener the text "同意".
 */
package com.lordalia.chatproject.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.OtherWebFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiServerConfig;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivacyDialogTest {

    @After
    public void tearDown() {
        // The host is a process-wide system property, so clearing it keeps later tests from
        // building addresses against the local host set below.
        System.clearProperty(ApiServerConfig.HOST_PROPERTY);
    }

    @Test
    public void agreementLinksOpenTheServersPagesInTheAppAndAgreeingReportsTheButton() {
        // The link address is built from this host, which is why the expected "url" extra below
        // starts with it.
        System.setProperty(ApiServerConfig.HOST_PROPERTY, "http://127.0.0.1:9999/");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrivacyDialog dialog = new PrivacyDialog(activity);
        List<String> answers = new ArrayList<>();
        dialog.setOnPositiveListener(answers::add);
        dialog.show();

        TextView content = dialog.findViewById(R.id.alert_tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        // Robolectric launches nothing, so the tap is only recorded by the activity's shadow.
        // getNextStartedActivity then takes that recorded intent off the queue.
        links[1].onClick(content);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherWebFragment.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9999/api/task/yinsi/", opened.getStringExtra("url"));

        // The positive button is a view found by id and clicked directly. The listener should
        // receive its label once.
        dialog.findViewById(R.id.alert_tv_postive).performClick();
        assertEquals(List.of("同意"), answers);
    }
}
