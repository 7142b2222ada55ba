// Stand-in for Firebase's inject.Provider (library piece).
package app.result;

public interface ResultWrapper {
    Object get();
}
