/*
 * Plays question sessions through MainActivity's real buttons and checks the counter, question
 * text, toggles, Back visibility, stored scores and the result screen. Every test starts from a
 * cleared GlobalState and a fresh activity. tap and answer advance the main looper by a fixed time
 * so each answer's fade callbacks have run before the next tap. Scores follow toggle order: Often
 * 3, Sometimes 2, Rarely 1, Never 0, each with weight 1.
 */
package au.com.renrivik.stresstestapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Answering, Back, Restart, the result and the Test tab, tapped through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuestionFlowTest {
    static final int OFTEN = R.id.oftenToggleButton, SOMETIMES = R.id.sometimesToggleButton,
            RARELY = R.id.rarelyToggleButton, NEVER = R.id.neverToggleButton;
    static final int[] TOGGLES = {OFTEN, SOMETIMES, RARELY, NEVER};

    MainActivity a;

    @Before
    public void start() {
        GlobalState.instance = null;
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    void tap(int id) {
        a.findViewById(id).performClick();
        // Advances the looper clock rather than idling once, because the animations only end as
        // time passes. The next tap then lands on the new question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Taps each answer in turn; a length of 20 finishes the test. */
    void answer(int... ids) {
        for (int id : ids) {
            tap(id);
        }
    }

    static int[] repeat(int id, int n) {
        int[] ids = new int[n];
        Arrays.fill(ids, id);
        return ids;
    }

    static int[] join(int[]... parts) {
        // Grows the array by copying at each part and keeps taps in the order given. With no parts
        // it returns an empty array.
        int[] all = new int[0];
        for (int[] p : parts) {
            int[] next = Arrays.copyOf(all, all.length + p.length);
            System.arraycopy(p, 0, next, all.length, p.length);
            all = next;
        }
        return all;
    }

    /** The question screen shows question n with only the given toggle checked (0 for none). */
    void assertQuestion(int n, int checked) {
        assertEquals(n + " of 20", MainActivityTest.text(a, R.id.counterTextView));
        // Looks up the string resource named Q plus the number, e.g. Q7 for question 7, so the
        // text is checked against the resource itself.
        int q = a.getResources().getIdentifier("Q" + n, "string", a.getPackageName());
        assertEquals(a.getString(q), MainActivityTest.text(a, R.id.questionTextView));
        for (int id : TOGGLES) {
            assertEquals(id == checked, ((ToggleButton) a.findViewById(id)).isChecked());
        }
        // Back is hidden on question 1 only.
        assertEquals(n > 1 ? View.VISIBLE : View.INVISIBLE, a.findViewById(R.id.buttonBack).getVisibility());
    }

    void assertResult(int score, int drawable, int advice) {
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ResultFragment);
        assertEquals("Score: " + score + "/100", MainActivityTest.text(a, R.id.resultTextView));
        ProgressBar bar = (ProgressBar) a.findViewById(R.id.progressBar);
        assertEquals(score, bar.getProgress());
        // Compares which drawable resource the bar's progress drawable was created from, so the
        // colour band is tested without reading pixels.
        assertEquals(drawable, shadowOf(bar.getProgressDrawable()).getCreatedFromResId());
        assertEquals(a.getString(advice), MainActivityTest.text(a, R.id.adviceTextView));
    }

    @Test
    public void eachAnswerIsStoredAndTheNextQuestionShows() {
        for (int i = 0; i < 4; i++) {
            int n = i + 1;
            // Clicked without idling, so the chosen toggle is seen checked alone while the old
            // question fades out.
            a.findViewById(TOGGLES[i]).performClick();
            for (int id : TOGGLES) {
                assertEquals(id == TOGGLES[i], ((ToggleButton) a.findViewById(id)).isChecked());
            }
            assertEquals(3 - i, GlobalState.getInstance().getScore(n));
            assertEquals(1, GlobalState.getInstance().getWeight(n));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
            assertQuestion(n + 1, 0);
        }
    }

    @Test
    public void backRestoresTheEarlierAnswerAndClearsTheOneLeft() {
        answer(OFTEN, RARELY);
        tap(R.id.buttonBack);
        assertQuestion(2, RARELY);
        tap(R.id.buttonBack);
        assertQuestion(1, OFTEN);
        // Going back from question 2 cleared its stored answer, while question 1 keeps Often's 3
        // until it is answered again.
        assertEquals(-1, GlobalState.getInstance().getScore(2));
        assertEquals(3, GlobalState.getInstance().getScore(1));
    }

    @Test
    public void restartClearsEveryAnswer() {
        answer(OFTEN, SOMETIMES, NEVER);
        tap(R.id.buttonRestart);
        assertQuestion(1, 0);
        for (int n = 1; n <= 20; n++) {
            assertEquals(-1, GlobalState.getInstance().getScore(n));
        }
    }

    /** Sum of score x weight, x 1.666667, rounded; each band edge, finished by a different answer. */
    @Test
    public void finishShowsScoreBandAndAdvice() {
        // Ten Sometimes give 20 and nine Never add 0. A final Never keeps 20, and 20 x 1.666667 =
        // 33.3 rounds to 33; a final Rarely makes 21, which gives 35.
        int[] half = join(repeat(SOMETIMES, 10), repeat(NEVER, 9));
        answer(join(half, new int[] {NEVER}));                      // raw 20
        assertResult(33, R.drawable.green_progress, R.string.LOW_STRESS);
        tap(R.id.buttonRestart);
        answer(join(half, new int[] {RARELY}));                     // raw 21
        assertResult(35, R.drawable.yellow_progress, R.string.MODERATE_STRESS);
        tap(R.id.buttonRestart);
        // Twenty Sometimes give 40, and 66.7 rounds to 67. Swapping the last one for Often gives
        // 41, and 68.3 rounds to 68, the first red score here.
        answer(repeat(SOMETIMES, 20));                              // raw 40
        assertResult(67, R.drawable.yellow_progress, R.string.MODERATE_STRESS);
        tap(R.id.buttonRestart);
        answer(join(repeat(SOMETIMES, 19), new int[] {OFTEN}));     // raw 41
        assertResult(68, R.drawable.red_progress, R.string.SEVERE_STRESS);
        // A new text or colour at the same progress redraws the bar.
        TextProgressBar bar = (TextProgressBar) a.findViewById(R.id.progressBar);
        // Progress does not change, so only the new text or colour can cause the invalidation.
        shadowOf(bar).clearWasInvalidated();
        bar.setText("70");
        assertTrue(shadowOf(bar).wasInvalidated());
        shadowOf(bar).clearWasInvalidated();
        bar.setTextColor(0xFFFF0000);
        assertTrue(shadowOf(bar).wasInvalidated());
    }

    @Test
    public void restartOnTheResultStartsAgain() {
        answer(repeat(RARELY, 20));
        tap(R.id.buttonRestart);
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainFragment);
        assertQuestion(1, 0);
        assertEquals(0, GlobalState.getInstance().getQuestionResult());
        assertEquals(-1, GlobalState.getInstance().getScore(1));
    }

    @Test
    public void testTabResumesTheQuestionsOrShowsTheResult() {
        answer(OFTEN, SOMETIMES, RARELY);
        // Back from question 4 to 3 keeps Rarely shown on question 3.
        tap(R.id.buttonBack);
        tap(R.id.buttonInfo);
        tap(R.id.buttonTest);
        MainActivityTest.assertTabs(a, MainActivityTest.ACTIVE, MainActivityTest.INACTIVE, MainActivityTest.INACTIVE);
        assertQuestion(3, RARELY);

        // Eighteen Never answers cover questions 3 to 20 and replace question 3's Rarely. The raw
        // total is Often 3 plus Sometimes 2 = 5, and 5 x 1.666667 rounds to 8.
        answer(repeat(NEVER, 18));
        tap(R.id.buttonAbout);
        tap(R.id.buttonTest);
        assertResult(8, R.drawable.green_progress, R.string.LOW_STRESS);
    }
}
