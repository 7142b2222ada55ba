// Stand-in for the Dagger/javax Provider interface (library piece).
package inject;

public interface Provider {
    Object get();
}
