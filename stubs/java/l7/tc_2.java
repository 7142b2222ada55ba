// Stand-in for FirebaseInstallationsException (library piece, not rebuilt)
package l7;

public class tc_2 extends Exception {
}
