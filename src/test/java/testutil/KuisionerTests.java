/*
 * Logs in as a student, opens the questionnaire from the drawer and checks its list; concrete
 * subclasses pass the app package to ServerTests, which supplies the app and the server used here.
 */
package testutil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;

/** Kuisioner: the drawer's Kuisioner lists the questions with their answers; a subclass per app. */
public abstract class KuisionerTests extends ServerTests {
    protected KuisionerTests(String pkg) {
        super(pkg);
    }

    @Test
    public void showsEveryQuestionWithItsAnswers() {
        Activity main = AppTest.loginAs(app, "siswa", "siswa123");
        ((NavigationView) app.view(main, "nav_view")).getMenu().performIdentifierAction(app.id("nav_kuisioner"), 0);
        AppTest.waitUntil("the questionnaire", () -> app.content(main).getClass().getSimpleName()
                .equals("KuisionerFragment"));
        RecyclerView questions = app.view(app.content(main).getView(), "rvContent");
        AppTest.waitUntil("the questions", () -> questions.getChildCount() > 0);
        // Exactly seven questions are expected in the adapter, whatever the screen happens to
        // show.
        assertEquals(7, questions.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            // A RecyclerView binds only the rows near the visible area, so each position is
            // scrolled to and awaited before its view holder is read; otherwise
            // findViewHolderForAdapterPosition would return null for lower rows.
            questions.scrollToPosition(i);
            int position = i;
            AppTest.waitUntil("question " + i, () -> questions.findViewHolderForAdapterPosition(position) != null);
            View row = questions.findViewHolderForAdapterPosition(i).itemView;
            // Each row must show one question label followed by five answer labels, in that order.
            assertEquals("question " + i, Arrays.asList("Pertanyaan", "Jawaban", "Jawaban", "Jawaban", "Jawaban",
                    "Jawaban"), AppTest.texts(row));
        }
    }
}
