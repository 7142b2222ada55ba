// Stand-in for firebase-components' Provider (library piece, not rebuilt)
package inject;

public interface ValueSource {
}
