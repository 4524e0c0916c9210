/*
 * Drives MainActivity under Robolectric and checks its tab bar, window title, opening question
 * screen, first-run instructions dialog and the state reset done when the activity is destroyed.
 * Each test builds its own activity after freshState clears the GlobalState singleton. The static
 * helpers read background colours and texts, and QuestionFlowTest reuses them. Taps idle the main
 * looper so posted work finishes before the asserts.
 */
package au.com.renrivik.stresstestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Start, first-run instructions, Info and About tabs, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Background colours of the selected tab and of the others, compared exactly with each
     * button's ColorDrawable colour.
     */
    static final int ACTIVE = Color.argb(255, 169, 169, 169);
    static final int INACTIVE = Color.argb(255, 74, 72, 72);

    @Before
    public void freshState() {
        // Nulling the singleton makes getInstance build fresh state, so answers from one test
        // cannot leak into the next.
        GlobalState.instance = null;
    }

    static int colour(View v) {
        // Throws ClassCastException if the view's background is not a ColorDrawable, so a wrong
        // drawable fails the test outright.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertTabs(MainActivity a, int test, int info, int about) {
        assertEquals(test, colour(a.findViewById(R.id.buttonTest)));
        assertEquals(info, colour(a.findViewById(R.id.buttonInfo)));
        assertEquals(about, colour(a.findViewById(R.id.buttonAbout)));
    }

    static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Runs everything queued on the main looper, such as a fragment transaction a tab click
        // commits, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTabsTitleMenuAndQuestionOne() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Test", text(a, R.id.buttonTest));
        assertEquals("Info", text(a, R.id.buttonInfo));
        assertEquals("About", text(a, R.id.buttonAbout));
        assertEquals(ACTIVE, colour(a.findViewById(R.id.buttonTest)));

        TextView title = (TextView) a.getWindow().findViewById(android.R.id.title);
        // Masks the gravity so only the centring bits are compared, since other gravity bits may
        // also be set.
        assertEquals(Gravity.CENTER, title.getGravity() & Gravity.CENTER);
        assertEquals(a.getResources().getColor(R.color.orange), colour((View) title.getParent()));
        // Only the true return is checked, not the menu's items.
        assertTrue(a.onCreateOptionsMenu(new RoboMenu(a)));

        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        assertEquals("1 of 20", text(a, R.id.counterTextView));
        assertEquals(a.getString(R.string.Q1), text(a, R.id.questionTextView));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.buttonBack).getVisibility());
        for (int id : new int[] {R.id.oftenToggleButton, R.id.sometimesToggleButton,
                R.id.rarelyToggleButton, R.id.neverToggleButton}) {
            assertFalse(((ToggleButton) a.findViewById(id)).isChecked());
        }
    }

    @Test
    public void firstLaunchShowsInstructionsOnce() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable, so back or an outside touch cannot dismiss it and only its button closes
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(a.getString(R.string.MAINALERT_TITLE), shadowOf(dialog).getTitle().toString());
        assertEquals(a.getString(R.string.MAINALERT_MSG), shadowOf(dialog).getMessage().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.MAINALERT_BUTTON_TITLE), ok.getText().toString());
        // The first-run file already exists before OK is tapped, so writing it does not depend on
        // the dialog being dismissed.
        assertTrue(a.getFileStreamPath(a.getString(R.string.FIRST_RUN_FILE_NAME)).exists());

        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // A second launch in the same test shows no new dialog, so the latest dialog is still the
        // first one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void infoTabShowsInfoScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a, R.id.buttonInfo);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof InfoFragment);
        assertTabs(a, INACTIVE, ACTIVE, INACTIVE);
    }

    @Test
    public void aboutTabShowsAboutScreen() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(a, R.id.buttonAbout);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AboutFragment);
        assertTabs(a, INACTIVE, INACTIVE, ACTIVE);
    }

    @Test
    public void leavingClearsAnswersAndResult() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get(), R.id.oftenToggleButton);
        GlobalState.getInstance().setQuestionResult(50);
        // Taking the activity through pause, stop and destroy triggers the cleanup checked below.
        c.pause().stop().destroy();

        GlobalState g = GlobalState.getInstance();
        // -1 marks an unanswered question; 0 cannot mean that because it is Never's real score.
        assertEquals(-1, g.getScore(1));
        assertEquals(0, g.getQuestionResult());
        assertEquals(R.id.fragment_container, g.getFragID());
        assertTrue(g.getChangeButtonColourFlag());
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The next launch starts again from question one.
        assertEquals("1 of 20", text(next, R.id.counterTextView));
    }
}
