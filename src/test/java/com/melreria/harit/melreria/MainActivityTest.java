/*
 * Checks that the home screen's buttons, in layout order, each start the activity at the same
 * index of screens. It also checks that the FAQ and training screens, built from the intents those
 * buttons sent, show their resource text.
 */
package com.melreria.harit.melreria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachHomeButtonStartsItsDeclaredScreen() {
        // Starting an activity that the manifest does not declare now fails, so each target must
        // also be declared.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The buttons are the children of the content view's root layout, taken in order, so
        // reordering them in the layout breaks this test.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {MyProfile.class, Faq.class, ProductRequest.class, ViewGallery.class, TrainingSchdeule.class, ProductsActivity.class};
        Intent[] started = new Intent[screens.length];
        for (int k = 0; k < screens.length; k++) {
            buttons.getChildAt(k).performClick();
            started[k] = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[k].getName(), started[k].getComponent().getClassName());
        }

        // started[1] and started[4] are the intents sent by the FAQ button and the training
        // button.
        Faq faq = Robolectric.buildActivity(Faq.class, started[1]).setup().get();
        assertTrue(((TextView) faq.findViewById(R.id.txt_faq)).getText().toString().startsWith("Q. How do I register?"));
        TrainingSchdeule training = Robolectric.buildActivity(TrainingSchdeule.class, started[4]).setup().get();
        assertTrue(((TextView) training.findViewById(R.id.txt_training)).getText().toString().startsWith("Farmer training schedule"));
    }
}
