// Stand-in for Firebase Installations' PersistedInstallationEntry (library piece, not rebuilt)
package n7;

public class qm_2 {
    public String wn;
    public int eb;
    public int status;

    // The registration status.
    public int yx() {
        return status;
    }
}
