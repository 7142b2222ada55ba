/*
 * Five Object fields serve two unrelated uses. When built from five providers, get() reads each
 * provider once per call and passes the results to a new LoginState. When built from the contact
 * screen's views, the same fields hold views instead. get() therefore works only on an instance
 * from the first constructor, since views cannot be cast to Provider.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import field.TextFieldState;

import form.ProfileFormState;
import form.SubmitState;

import inject.Provider;

import login.LoginState;

import options.OptionsState;

import supply.Supplier;

/**
 * Holds either five providers, from which {@link #get()} builds a {@link LoginState}, or five views.
 */
public final class LoginSessionProvider implements Supplier {
   public final Object emailStateProvider;
   public final Object optionsProvider;
   public final Object passwordStateProvider;
   public final Object buttonStateProvider;
   public final Object formProvider;

   /**
    * Arguments arrive in the order email, password, options, form, button state, which differs
    * from the field declaration order.
    */
   public LoginSessionProvider(Object emailState, Object passwordState, Object options, Object form, Object buttonState) {
      this.emailStateProvider = emailState;
      this.passwordStateProvider = passwordState;
      this.optionsProvider = options;
      this.formProvider = form;
      this.buttonStateProvider = buttonState;
   }

   @Override
   public final Object get() {
      // A new LoginState is built on every call. Its arguments are email, password, options, form
      // and submit state, and each provider's result is cast to the type expected at that
      // position.
      LoginState loginState = new LoginState((TextFieldState)((Provider)this.emailStateProvider).get(), (TextFieldState)((Provider)this.passwordStateProvider).get(), (OptionsState)((Provider)this.optionsProvider).get(), (ProfileFormState)((Provider)this.formProvider).get(), (SubmitState)((Provider)this.buttonStateProvider).get());
      return loginState;
   }

   /**
    * The contact screen's views are stored by position into the provider fields: emailStateProvider,
    * optionsProvider, passwordStateProvider, buttonStateProvider, then formProvider.
    */
   public LoginSessionProvider(LinearLayout rootLayout, EditText contactInput, LinearLayout optionLayout, AppCompatButton submitButton, EditText problemInput) {
      this.emailStateProvider = rootLayout;
      this.optionsProvider = contactInput;
      this.passwordStateProvider = optionLayout;
      this.buttonStateProvider = submitButton;
      this.formProvider = problemInput;
   }
}
