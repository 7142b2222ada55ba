// Stand-in for a state type that the merged Dagger factory in LoginSessionProvider builds (library piece).
package field;

public class TextFieldState {
}
