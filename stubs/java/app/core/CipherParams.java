// Stand-in for Tink's HpkeAead (library piece, not rebuilt)
package app.core;

public interface CipherParams {
}
