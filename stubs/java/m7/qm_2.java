// Stand-in for Firebase Installations' FidListener (library piece, not rebuilt)
package m7;

public interface qm_2 {
    void qm();
}
