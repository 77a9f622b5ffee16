/*
 * Lays out and draws a CustomRadioButton with a 40 by 20 left icon in a 300 by 60 box. It then
 * checks where drawing left the icon's bounds, for centred and for non-centred gravity.
 */
package com.lordalia.chatproject.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import com.heituwangl.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomRadioButtonTest {

    private CustomRadioButton draw(int gravity) {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        CustomRadioButton button = new CustomRadioButton(context);
        button.setText(R.string.app_name);
        // The icon overrides its intrinsic size because a ColorDrawable on its own reports none.
        ColorDrawable icon = new ColorDrawable(0xff2196f3) {
            @Override public int getIntrinsicWidth() { return 40; }
            @Override public int getIntrinsicHeight() { return 20; }
        };
        button.setCompoundDrawables(icon, null, null, null);
        button.setGravity(gravity);
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 300, 60);
        // Drawing is needed, because the icon's position is read only after draw has run.
        button.draw(new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888)));
        return button;
    }

    @Test
    public void centredButtonCentresItsIconWithTheTextFromTheAppResources() {
        CustomRadioButton button = draw(Gravity.CENTER);
        assertEquals("ChatProject", button.getText().toString());
        Drawable icon = button.getCompoundDrawables()[0];
        // Icon and text are centred together in 300: with text 100 wide, (300 - 40 - 100) / 2 =
        // 80. The cast applies before the division, so a width of 160.4 also gives 80.
        int expected = (int) (300 - 40 - button.getPaint().measureText("ChatProject")) / 2;
        assertEquals(expected, icon.getBounds().left);
        assertEquals(40, icon.getBounds().width());
    }

    @Test
    public void otherGravityLeavesTheIconAtTheOrigin() {
        Drawable icon = draw(Gravity.START | Gravity.CENTER_VERTICAL).getCompoundDrawables()[0];
        assertEquals(0, icon.getBounds().left);
    }
}
