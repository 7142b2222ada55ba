/*
 * FAQ screen. onCreate inflates the layout and looks up nine answer views, nine question views,
 * the return layout and the scroll view, failing with a named NullPointerException if any is
 * missing. When all are found, it shows the layout, attaches the back listener and fills the
 * questions and answers from the two lists returned by AppLogger. Back, from the key or the return
 * layout listener, closes the screen with a slide animation. onStart makes this activity the
 * billing manager's current activity.
 */
package com.branevo.extrefastvpn.activities;

import app.util.AppLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;
import com.branevo.extrefastvpn.views.AlignTextView;

import java.util.ArrayList;

import app.callbacks.ActionClickListener;

public class FAQActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = this.getLayoutInflater().inflate(R.layout.activity_faq, null, false);

        // Set before every lookup, so the exception after the block can name the exact view that
        // failed.
        int id;
        // Leaving this block early means a required view is missing from the layout
        findViews:
        {
            id = R.id.faq_answer_1;
            // Answer views are looked up before question views. Only the first missing id is
            // reported, even if more than one is absent.
            AlignTextView body1 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body1 == null) {
                break findViews;
            }
            id = R.id.faq_answer_2;
            AlignTextView body2 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body2 == null) {
                break findViews;
            }
            id = R.id.faq_answer_3;
            AlignTextView body3 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body3 == null) {
                break findViews;
            }
            id = R.id.faq_answer_4;
            AlignTextView body4 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body4 == null) {
                break findViews;
            }
            id = R.id.faq_answer_5;
            AlignTextView body5 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body5 == null) {
                break findViews;
            }
            id = R.id.faq_answer_6;
            AlignTextView body6 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body6 == null) {
                break findViews;
            }
            id = R.id.faq_answer_7;
            AlignTextView body7 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body7 == null) {
                break findViews;
            }
            id = R.id.faq_answer_8;
            AlignTextView body8 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body8 == null) {
                break findViews;
            }
            id = R.id.faq_answer_9;
            AlignTextView body9 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (body9 == null) {
                break findViews;
            }
            id = R.id.faq_question_1;
            // Question views go in the same numbered order as the answers, so list index n maps to
            // question n+1 and answer n+1.
            AlignTextView header1 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header1 == null) {
                break findViews;
            }
            id = R.id.faq_question_2;
            AlignTextView header2 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header2 == null) {
                break findViews;
            }
            id = R.id.faq_question_3;
            AlignTextView header3 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header3 == null) {
                break findViews;
            }
            id = R.id.faq_question_4;
            AlignTextView header4 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header4 == null) {
                break findViews;
            }
            id = R.id.faq_question_5;
            AlignTextView header5 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header5 == null) {
                break findViews;
            }
            id = R.id.faq_question_6;
            AlignTextView header6 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header6 == null) {
                break findViews;
            }
            id = R.id.faq_question_7;
            AlignTextView header7 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header7 == null) {
                break findViews;
            }
            id = R.id.faq_question_8;
            AlignTextView header8 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header8 == null) {
                break findViews;
            }
            id = R.id.faq_question_9;
            AlignTextView header9 = (AlignTextView) AppLogger.findChildViewById(id, root);
            if (header9 == null) {
                break findViews;
            }
            id = R.id.faq_return_layout;
            // Typed as View because it is only used to attach a click listener.
            View backButton = (LinearLayout) AppLogger.findChildViewById(id, root);
            if (backButton == null) {
                break findViews;
            }
            id = R.id.faq_scroll_view;
            // The scroll view is checked for presence only. It is not kept, so a layout without it
            // still throws.
            if ((ScrollView) AppLogger.findChildViewById(id, root) == null) {
                break findViews;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            this.setContentView((LinearLayout)root);
            backButton.setOnClickListener(new ActionClickListener(this, 1));
            try {
                // Both lists are read by index 0 to 8, so each needs at least nine entries; extra
                // entries are ignored.
                ArrayList<String> headers = AppLogger.getFaqHeaders();

                header1.setText(headers.get(0));
                header2.setText(headers.get(1));
                header3.setText(headers.get(2));
                header4.setText(headers.get(3));
                header5.setText(headers.get(4));
                header6.setText(headers.get(5));
                header7.setText(headers.get(6));
                header8.setText(headers.get(7));
                header9.setText(headers.get(8));

                // The variable is reused for the answers; from here on it no longer holds the
                // questions.
                headers = AppLogger.getFaqBodies();

                body1.setText(headers.get(0));
                body2.setText(headers.get(1));
                body3.setText(headers.get(2));
                body4.setText(headers.get(3));
                body5.setText(headers.get(4));
                body6.setText(headers.get(5));
                body7.setText(headers.get(6));
                body8.setText(headers.get(7));
                body9.setText(headers.get(8));

            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        // Reached only by a break; the message gives the resource name of the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final void onBackPressed() {
        // The slide animation is set right after finish so it applies to this screen closing.
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Any exception is only logged, so onStart always completes.
            App.instance.billingManager.activity = this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
