// Stand-in for Firebase Perf's Optional (library piece, not rebuilt)
package b8;

public class tc_2<T> {
    public T value;

    // isAvailable
    public boolean wn() {
        return value != null;
    }

    // get
    public T qm() {
        return value;
    }
}
