// Stand-in for datatransport's TransportFactory (library piece, not rebuilt)
package f3;

public interface uz {
}
