// Stand-in for Remote Config's ConfigContainer (library piece, not rebuilt)
package configcache;

public class ConfigSnapshot {
}
