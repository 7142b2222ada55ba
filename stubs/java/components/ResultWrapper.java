// Stand-in for firebase-components' Provider (library piece, not rebuilt)
package components;

public interface ResultWrapper {
    Object get();
}
