// Stand-in for the state the merged Dagger factory in LoginSessionProvider builds (library piece).
package login;

import field.TextFieldState;
import form.ProfileFormState;
import form.SubmitState;
import options.OptionsState;

public class LoginState {
    public LoginState(TextFieldState email, TextFieldState password, OptionsState options, ProfileFormState form, SubmitState submit) {
    }
}
