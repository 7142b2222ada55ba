/*
 * Contact form screen. onCreate inflates the layout and looks up each required view by id, failing
 * with a named NullPointerException if any is missing. When all are found, it wraps them in a
 * LoginSessionProvider binding, shows the layout and attaches click listeners to the return layout
 * and the submit button. onStart makes this activity the billing manager's current activity.
 * onDestroy dismisses whatever dialog is held and interrupts whatever worker thread is held.
 */
package com.branevo.extrefastvpn.activities;

import app.util.AppLogger;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.branevo.extrefastvpn.App;
import com.branevo.extrefastvpn.R;

import app.callbacks.ActionClickListener;
import app.callbacks.ClickListener;

import app.dialog.MessageDialog;

import app.ui.binding.LoginSessionProvider;

public class ContactUsActivity extends BaseActivity {
    public MessageDialog messageDialog;
    /**
     * Self-reference, set only after the content view is in place.
     */
    public ContactUsActivity activity;
    public Thread worker;
    public LoginSessionProvider binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_contact_us, null, false);
        // Updated before each lookup, so the exception after the block names exactly the view that
        // was not found.
        int missingId;
        // Leaving this block early means a required view is missing from the layout
        findViews:
        {
            missingId = R.id.contact_information_text;
            // Lookups run in layout order, and the first null one jumps out of the block to the
            // throw.
            EditText inputText = (EditText) AppLogger.findChildViewById(missingId, root);
            if (inputText == null) {
                break findViews;
            }
            missingId = R.id.contact_return_layout;
            LinearLayout optionLayout = (LinearLayout) AppLogger.findChildViewById(missingId, root);
            if (optionLayout == null) {
                break findViews;
            }
            missingId = R.id.contact_submit_button;
            AppCompatButton submitButton = (AppCompatButton) AppLogger.findChildViewById(missingId, root);
            if (submitButton == null) {
                break findViews;
            }
            missingId = R.id.problem_description_text;
            EditText detailText = (EditText) AppLogger.findChildViewById(missingId, root);
            if (detailText == null) {
                break findViews;
            }
            // The layout's root must be a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new LoginSessionProvider(rootLayout, inputText, optionLayout, submitButton, detailText);
            setContentView(rootLayout);
            this.activity = this;
            ((LinearLayout)binding.passwordStateProvider).setOnClickListener(new ClickListener(this, 0));
            ((AppCompatButton)binding.buttonStateProvider).setOnClickListener(new ActionClickListener(this, 0));
            // Returning here is the only way to skip the missing-view exception below.
            return;
        }
        // For example, if contact_submit_button is absent, missingId still holds that id and the
        // message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBackPressed() {
        // overridePendingTransition runs right after finish so the slide animation applies to this
        // screen closing; super.onBackPressed is never called.
        this.finish();
        this.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // The billing manager keeps a reference to the most recently started activity. Any
            // exception here is only logged, so onStart always completes.
            App.instance.billingManager.activity = this;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Cleanup runs before super.onDestroy, and a failure here is logged without skipping
        // super.onDestroy.
        try {
            if (messageDialog != null) {
                messageDialog.dismiss();
            }
            if (worker != null) {
                worker.interrupt();
                // interrupt only asks the thread to stop; clearing the field drops this activity's
                // reference to it.
                worker = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onDestroy();
    }
}
