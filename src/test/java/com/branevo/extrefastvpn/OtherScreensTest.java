/*
 * Robolectric tests drive the feedback, FAQ and privacy screens through AppRunner. They open each
 * screen either directly by intent or by tapping a row in the main screen's drawer and following
 * the activity it starts. The feedback tests fill both text fields through submit, then read the
 * first text of the shown dialog and check the JSON events recorded by the local backend server.
 * Each test owns its runner in try-with-resources, so the runner is closed even when an assertion
 * fails. Every screen is checked for both its own return row and the system Back, and each must
 * finish the activity.
 */
package com.branevo.extrefastvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.branevo.extrefastvpn.activities.ContactUsActivity;
import com.branevo.extrefastvpn.activities.FAQActivity;
import com.branevo.extrefastvpn.activities.MainActivity;
import com.branevo.extrefastvpn.activities.UserPrivacyActivity;
import com.branevo.extrefastvpn.views.AlignTextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/** Feedback, FAQ and privacy screens (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Opens the main screen and taps a drawer row; returns the screen it opens. */
    private static Activity fromDrawer(AppRunner runner, int row) throws Exception {
        // The click only records the start request; followStartedActivities must run before top(),
        // so the returned activity is the drawer's target and not MainActivity itself.
        runner.start(intent(MainActivity.class)).findViewById(row).performClick();
        runner.followStartedActivities();
        return runner.top();
    }

    private static String dialogText() {
        // Takes only the first text found in the dialog's view tree, so the assertions rely on the
        // message being the first text there; with no dialog shown this throws instead of
        // returning.
        return AppRunner.texts(AppRunner.shownDialog().getWindow().getDecorView(), new ArrayList<>()).get(0);
    }

    private static void submit(AppRunner runner, ContactUsActivity c, String problem, String contact) throws Exception {
        ((EditText) c.findViewById(R.id.problem_description_text)).setText(problem);
        ((EditText) c.findViewById(R.id.contact_information_text)).setText(contact);
        c.findViewById(R.id.contact_submit_button).performClick();
        // The condition never holds, so this always runs the full 100 ms, letting the click's
        // posted work and any dialog appear before the caller reads it.
        runner.runUntil(() -> false, 100);
    }

    private static boolean received(BackendServer backend, String problem) {
        // Matches the raw fragment "problem":"<text>" with no space after the colon, so it relies
        // on the text needing no JSON escaping.
        return backend.events.stream().anyMatch(e -> e.contains("\"problem\":\"" + problem + "\""));
    }

    @Test
    public void contactUsChecksFieldsSendsFeedbackToBackendAndCloses() throws Exception {
        try (AppRunner runner = new AppRunner(true)) {
            // The cast fails the test if the drawer row opens any other screen.
            ContactUsActivity c = (ContactUsActivity) fromDrawer(runner, R.id.menu_view_suggest_layout);
            // The empty problem is reported first even when the contact is also empty; the contact
            // is only checked once a problem is given.
            submit(runner, c, "", "");
            assertEquals(c.getString(R.string.no_problem_description), dialogText());
            submit(runner, c, "", "me@example.org");
            assertEquals(c.getString(R.string.no_problem_description), dialogText());
            submit(runner, c, "It drops every hour", "");
            assertEquals(c.getString(R.string.no_contact_information), dialogText());
            // Dismissing the validation message closes the dialog but leaves the screen open for
            // another try.
            c.messageDialog.binding.positiveButton.performClick();
            assertNull(AppRunner.shownDialog());
            assertFalse(c.isFinishing());

            submit(runner, c, "It drops every hour", "me@example.org");
            assertTrue(runner.runUntil(() -> received(runner.backend, "It drops every hour"), 5000));
            // Keeps the last event that holds a "feedback" key, so sent is the newest feedback; if
            // none matched, sent stays null and the next line fails the test.
            JSONObject sent = null;
            for (String e : runner.backend.events) {
                if (e.contains("\"feedback\"")) {
                    sent = new JSONObject(e);
                }
            }
            assertEquals("me@example.org", sent.getString("contact"));
            // The result is ignored here; the next assertion fails if no thank-you dialog came
            // within 2 seconds.
            runner.runUntil(() -> AppRunner.shownDialog() != null, 2000);
            assertEquals("Thank you for your feedback.", dialogText());
            c.messageDialog.binding.positiveButton.performClick();
            assertTrue(c.isFinishing());

            // Fresh instances are started because c is already finishing, one to check the return
            // row and one to check Back.
            ContactUsActivity row = runner.start(intent(ContactUsActivity.class));
            row.findViewById(R.id.contact_return_layout).performClick();
            assertTrue(row.isFinishing());
            ContactUsActivity back = runner.start(intent(ContactUsActivity.class));
            back.onBackPressed();
            assertTrue(back.isFinishing());
        }
    }

    @Test
    public void feedbackSentWhileBackendIsDownArrivesAfterTheNextSend() throws Exception {
        // As the test name says, the backend is down for this runner, so the first send cannot
        // reach it.
        try (AppRunner runner = new AppRunner(false)) {
            ContactUsActivity c = runner.start(intent(ContactUsActivity.class));
            submit(runner, c, "No servers load", "me@example.org");
            // A non-empty failedParams shows the unsent feedback was kept, and the thank-you
            // dialog is still shown for it.
            assertTrue(runner.runUntil(() -> !App.vpnController.failedParams.isEmpty(), 5000));
            assertEquals("Thank you for your feedback.", dialogText());
            // Starting the backend mid-test lets the next send get through; the wait needs both
            // problems to arrive and failedParams to empty, so the kept first send goes out along
            // with the second.
            try (BackendServer backend = BackendServer.start(18080)) {
                submit(runner, c, "Still slow", "me@example.org");
                assertTrue(runner.runUntil(() -> received(backend, "No servers load")
                        && received(backend, "Still slow") && App.vpnController.failedParams.isEmpty(), 5000));
            }
        }
    }

    @Test
    public void faqShowsNineQuestionsWithAnswersAndCloses() throws Exception {
        try (AppRunner runner = new AppRunner(true)) {
            FAQActivity faq = runner.start(intent(FAQActivity.class));
            // The answers are the paragraphs of faq_text split on blank lines, so the nine
            // paragraphs must line up in order with the nine answer views.
            String[] answers = faq.getString(R.string.faq_text).split("\n\n");
            int[] questionIds = {R.id.faq_question_1, R.id.faq_question_2, R.id.faq_question_3, R.id.faq_question_4,
                    R.id.faq_question_5, R.id.faq_question_6, R.id.faq_question_7, R.id.faq_question_8, R.id.faq_question_9};
            int[] answerIds = {R.id.faq_answer_1, R.id.faq_answer_2, R.id.faq_answer_3, R.id.faq_answer_4,
                    R.id.faq_answer_5, R.id.faq_answer_6, R.id.faq_answer_7, R.id.faq_answer_8, R.id.faq_answer_9};
            int[] tags = {R.string.tag_01, R.string.tag_02, R.string.tag_03, R.string.tag_04, R.string.tag_05,
                    R.string.tag_06, R.string.tag_07, R.string.tag_08, R.string.tag_09};
            assertEquals(9, answers.length);
            // Question i must show tag string i and answer i the i-th paragraph, so a reordered
            // layout or string resource fails here.
            for (int i = 0; i < 9; i++) {
                assertEquals(faq.getString(tags[i]), ((TextView) faq.findViewById(questionIds[i])).getText().toString());
                AlignTextView answer = faq.findViewById(answerIds[i]);
                assertEquals(answers[i], answer.getText().toString());
            }
            faq.findViewById(R.id.faq_return_layout).performClick();
            assertTrue(faq.isFinishing());
            FAQActivity back = runner.start(intent(FAQActivity.class));
            back.onBackPressed();
            assertTrue(back.isFinishing());
        }
    }

    @Test
    public void privacyPolicyFromDrawerShowsPolicyAndCloses() throws Exception {
        try (AppRunner runner = new AppRunner(true)) {
            // The instanceof check reports a wrong screen as a failed assertion instead of a cast
            // error.
            Activity p = fromDrawer(runner, R.id.menu_view_privacy_layout);
            assertTrue(p instanceof UserPrivacyActivity);
            // Collects every text in the window, so the title and body are found wherever the
            // layout places them.
            List<String> texts = AppRunner.texts(p.getWindow().getDecorView(), new ArrayList<>());
            assertTrue(texts.contains(p.getString(R.string.privacy_title)));
            assertTrue(texts.contains(p.getString(R.string.privacy_info)));
            p.findViewById(R.id.privacy_return_layout).performClick();
            assertTrue(p.isFinishing());
            UserPrivacyActivity back = runner.start(intent(UserPrivacyActivity.class));
            back.onBackPressed();
            assertTrue(back.isFinishing());
        }
    }
}
