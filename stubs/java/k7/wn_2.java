// Stand-in for firebase-components' Provider (library piece, not rebuilt)
package k7;

public interface wn_2<T> {
    T get();
}
