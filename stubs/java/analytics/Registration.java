// Stand-in for Firebase's AnalyticsConnectorHandle (library piece, not rebuilt)
package analytics;

public interface Registration {
}
