// Stand-in for datatransport's Priority (library piece, not rebuilt)
package app.format;

public enum EventType {
    DEFAULT, VERY_LOW, HIGHEST
}
