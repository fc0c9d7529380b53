/*
 * Robolectric tests that run MainActivity and SecondActivity through their lifecycles. They tap a
 * list row, then build SecondActivity from the intent it produced, and send menu clicks as fake
 * menu items. They check the section text and its fallback, the rating intent, the about dialog
 * and the text size limits.
 */
package ru.calritor.magicbook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MagicBookTest {

    /**
     * Builds a new activity on every call, so each open call in a test starts from fresh state.
     */
    private SecondActivity open(Intent intent) {
        return Robolectric.buildActivity(SecondActivity.class, intent).setup().get();
    }

    /**
     * Always opens position 0 before firing the item, so the menu tests do not depend on which
     * section is shown.
     */
    private SecondActivity select(int item) {
        SecondActivity activity = open(new Intent().putExtra("position", 0));
        activity.onOptionsItemSelected(new RoboMenuItem(item));
        return activity;
    }

    @Test
    public void tappedSectionShowsItsTextOrFallback() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) shadowOf(main).getContentView()).performItemClick(null, 2, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class, shadowOf(intent).getIntentClass());
        assertEquals("Отвороты", open(intent).tv_title.getText());
        assertEquals("Отворот от любви.", open(intent).tv_text.getText().toString());
        // putExtra replaces the earlier position in the same intent. Position 6 is expected to
        // have no text, so the fallback message must appear.
        assertEquals("Странно, но ничего не нашел...", open(intent.putExtra("position", 6)).tv_text.getText().toString());
    }

    @Test
    public void rateOpensMarketPage() {
        Intent intent = shadowOf(select(R.id.menu_comment)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=ru.calritor.magicbook", intent.getDataString());
        // With checkActivities on, starting an activity that nothing resolves throws. This test
        // only passes if the rate action copes with a missing market app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.menu_comment);
    }

    @Test
    public void aboutShowsVersionAndOkButton() {
        select(R.id.menu_settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.0\nDeveloped by Ivan Petrov\nwww.magicbook-dev.example",
                ((TextView) dialog.findViewById(android.R.id.message)).getText());
        // button2 is the dialog's negative-button slot, so the OK label is expected there.
        assertEquals("ОК", ((Button) dialog.findViewById(android.R.id.button2)).getText());
    }

    @Test
    public void textSizeStaysWithin9To35() {
        SecondActivity activity = select(R.id.menu_plus);
        // Ten plus presses must end at 35 and fourteen minus presses at 9, so steps past either
        // bound are expected to have no effect.
        for (int i = 0; i < 10; i++) activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_plus));
        assertEquals(35f, activity.tv_text.getTextSize(), 0);
        for (int i = 0; i < 14; i++) activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_minus));
        assertEquals(9f, activity.tv_text.getTextSize(), 0);
        // The home item is not handled here, so the method must return false.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
    }
}
