/*
 * Walks the skin-test flow through the real screens: each test logs in, reaches the intro screen
 * from the home tab, and then drives the quiz by tapping answer rows and the previous and skip
 * buttons. The helpers chain in a fixed order: intro() leads to quiz(), quiz() leads to answer(),
 * and result() reads the score. The score travels as the "ID" extra of the intent that opens the
 * result screen. The last two tests start from a finished 65-point quiz and check the result
 * screen's duration picker and its retake button.
 */
package com.galtavel.yueji;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.galtavel.yueji.ui.activity.FuZhiCsActivity;
import com.galtavel.yueji.ui.activity.FuZhiJgActivity;
import com.galtavel.yueji.ui.activity.MainActivity;
import com.galtavel.yueji.ui.activity.MineCsActivity;
import com.galtavel.yueji.ui.activity.MmZsActivity;
import com.galtavel.yueji.utils.PreferenceUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The skin test, reached from the home tab: intro, the seven questions, the result and the mask duration. */
public class SkinQuizTest extends AppTestBase {

    /**
     * Each step asserts the expected screen opened before tapping on it: home tab tv_zs, then the
     * helper screen's ll_cs, then the intro. A changed route fails here rather than in a later
     * test.
     */
    private MineCsActivity intro() throws Exception {
        MainActivity main = login("13800000001");
        View home = MasksTest.home(main);
        click(home.findViewById(R.id.tv_zs));
        MmZsActivity helper = next(main, MmZsActivity.class);
        click(helper.findViewById(R.id.ll_cs));
        return next(helper, MineCsActivity.class);
    }

    private FuZhiCsActivity quiz() throws Exception {
        MineCsActivity intro = intro();
        click(intro.findViewById(R.id.tv_cs));
        return next(intro, FuZhiCsActivity.class);
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so option 0 is the first row
     * currently on screen; this relies on every option row of a question being laid out at once.
     */
    private static void answer(FuZhiCsActivity quiz, int option) {
        RecyclerView options = quiz.findViewById(R.id.recyclerView);
        click(options.getChildAt(option));
    }

    private static String result(FuZhiCsActivity quiz) {
        // Peeking leaves the intent queued, unlike getNextStartedActivity, so result65 can still
        // hand it to next() to build the result screen after the score is read.
        Intent intent = shadowOf(quiz).peekNextStartedActivity();
        assertEquals(FuZhiJgActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        return intent.getStringExtra("ID");
    }

    /** Answers D C D C B C after A (65 points) and opens the result. */
    private FuZhiJgActivity result65() throws Exception {
        FuZhiCsActivity quiz = quiz();
        answer(quiz, 0);
        for (int option : new int[]{3, 2, 3, 2, 1, 2}) answer(quiz, option);
        assertEquals("65", result(quiz)); // 13 + 7 + 9 + 7 + 9 + 11 + 9
        return next(quiz, FuZhiJgActivity.class);
    }

    @Test
    public void introStartsQuiz() throws Exception {
        MineCsActivity intro = intro();
        assertEquals("肤质测试", text(intro.findViewById(R.id.tv_titlebar)));
        click(intro.findViewById(R.id.tv_cs));
        next(intro, FuZhiCsActivity.class);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void answersAddUpToScoreShownWithUser() throws Exception {
        FuZhiCsActivity quiz = quiz();
        assertEquals("您的年龄段是？", text(quiz.findViewById(R.id.tv_wt)));
        assertEquals("1/7", text(quiz.findViewById(R.id.tv_tms)));
        // Answering a question moves straight on, with no separate next tap: the counter goes from
        // 1/7 to 2/7 and the question text changes.
        answer(quiz, 0);
        assertEquals("2/7", text(quiz.findViewById(R.id.tv_tms)));
        assertEquals("请描述您的皮肤特征", text(quiz.findViewById(R.id.tv_wt)));
        for (int option : new int[]{3, 2, 3, 2, 1, 2}) answer(quiz, option);
        assertEquals("65", result(quiz));
        FuZhiJgActivity jg = next(quiz, FuZhiJgActivity.class);
        assertEquals("测试结果", text(jg.findViewById(R.id.tv_titlebar)));
        assertEquals("65%", text(jg.findViewById(R.id.tv_bl)));
        // The result screen shows the score as a percentage and the name of the logged-in user.
        assertEquals("小悦", text(jg.findViewById(R.id.tv_name)));
    }

    @Test
    public void previousDropsThatAnswer() throws Exception {
        FuZhiCsActivity quiz = quiz();
        answer(quiz, 1);
        // The first tap goes back from question two. The second tap, made while already on
        // question one, must leave the counter at 1/7.
        click(quiz.findViewById(R.id.tv_syt));
        assertEquals("1/7", text(quiz.findViewById(R.id.tv_tms)));
        click(quiz.findViewById(R.id.tv_syt));
        assertEquals("1/7", text(quiz.findViewById(R.id.tv_tms)));
        for (int q = 1; q <= 7; q++) answer(quiz, 0);
        // 91 is 7 × 13, the first option of every question, so the option-1 answer given before
        // going back adds nothing.
        assertEquals("91", result(quiz));
    }

    @Test
    public void skipScoresNothing() throws Exception {
        FuZhiCsActivity quiz = quiz();
        answer(quiz, 0);
        for (int q = 2; q <= 7; q++) click(quiz.findViewById(R.id.tv_xyt));
        assertEquals("7/7", text(quiz.findViewById(R.id.tv_tms)));
        click(quiz.findViewById(R.id.tv_xyt));
        // Only question one's first option counts here: the skipped questions add nothing to the
        // 13.
        assertEquals("13", result(quiz));
    }

    @Test
    public void reansweringAfterASkipReplacesOnlyThatAnswer() throws Exception {
        FuZhiCsActivity quiz = quiz();
        click(quiz.findViewById(R.id.tv_xyt));
        answer(quiz, 0);
        click(quiz.findViewById(R.id.tv_syt));
        assertEquals("2/7", text(quiz.findViewById(R.id.tv_tms)));
        answer(quiz, 3);
        for (int q = 3; q <= 7; q++) answer(quiz, 0);
        assertEquals("72", result(quiz)); // skipped, 7, then 5 × 13
    }

    @Test
    public void chosenDurationIsKept() throws Exception {
        FuZhiJgActivity jg = result65(); // preset 18:00
        View minutes = jg.findViewById(R.id.minute_pv);
        // The drag is two steps of 36dp converted to pixels with the screen density. Moving up two
        // steps takes the picker from the preset 18 to 20, and tv_szsj then stores 20 × 60 = 1200
        // under "FMMSC".
        float step = 36 * jg.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300 - 2 * step, 0));
        minutes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300 - 2 * step, 0));
        click(jg.findViewById(R.id.tv_szsj));
        assertEquals(20 * 60, PreferenceUtils.getInt("FMMSC", 0));
        assertTrue(jg.isFinishing());
    }

    @Test
    public void retakeOpensQuiz() throws Exception {
        FuZhiJgActivity jg = result65();
        click(jg.findViewById(R.id.tv_cxcs));
        // Retaking replaces the result screen rather than stacking a new quiz on top of it.
        next(jg, FuZhiCsActivity.class);
        assertTrue(jg.isFinishing());
    }
}
