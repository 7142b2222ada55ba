// Stand-in for a state type that the merged Dagger factory in LoginSessionProvider builds (library piece).
package options;

public class OptionsState {
}
