// Stand-in for Crashlytics' ReportQueue (library piece, not rebuilt)
package reports;

import payload.ReportPayload;
import transport.EventTransport;

public class ReportSender {
    public EventTransport<ReportPayload> transport;
}
