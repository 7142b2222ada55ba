/*
 * Collects saved ANR report files, keeps the valid ones, sorts them and uploads up to five as one
 * JSON batch. The single entry point first checks CrashGuard and the reporting setting, then
 * builds AnrReport objects from the filtered files. It passes a callback to Analytics.uploadBatch
 * that deletes report files once the server answers with success. Any throwable inside is handed
 * to CrashGuard.
 */
package app.anr;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import config.ReportingSettings;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import reports.AnrFileFilter;
import reports.AnrReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import guard.CrashGuard;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import upload.UploadRequest;
import upload.UploadResponse;

import kotlin.ranges.RangesKt;

public final class AnrReportUploader {
    public static final AtomicBoolean uploading = new AtomicBoolean(false);

    private AnrReportUploader() {
    }

    public static final void uploadReports() {
        // Skips all work when CrashGuard reports this class as crashing.
        if (CrashGuard.isCrashing(AnrReportUploader.class)) {
            return;
        }
        try {
            if (ReportingSettings.isReportingDisabled()) {
                return;
            }
            File anrDir = Analytics.getAnrDirectory();

            File[] files;
            // listFiles gives null when the directory is missing or cannot be read, and both null
            // cases fall back to an empty array, so an absent directory still leads to an upload
            // of an empty batch.
            if (anrDir != null) {

                files = anrDir.listFiles(AnrFileFilter.FILTER);
            } else {
                files = null;
            }
            File[] safeFiles;
            if (files != null) {
                safeFiles = files;
            } else {

                safeFiles = new File[0];
            }

            Collection destination = new ArrayList(safeFiles.length);
            for (File file : safeFiles) {
                Intrinsics.checkNotNullExpressionValue(file, "file");

                destination.add(new AnrReport(file));
            }

            Collection destination2 = new ArrayList();
            for (Object outcomeReceiver : (List) destination) {
                // Reports that fail isValid are dropped here and are neither uploaded nor deleted.
                if (((AnrReport) outcomeReceiver).isValid()) {
                    destination2.add(outcomeReceiver);
                }
            }

            // The order comes from AnrReport.compareTo, which NewestFirst only delegates to.
            List sorted = CollectionsKt.sortedWith(destination2, NewestFirst.ORDER);
            final List<AnrReport> reports = sorted;

            // At most five reports go into one upload
            JSONArray batch = new JSONArray();
            // With seven valid reports the range is 0 until 5, so indices 0 to 4 of the sorted
            // list go in; with two reports it is 0 until 2.
            Iterable until = RangesKt.until(0, Math.min(sorted.size(), 5));

            for (Iterator list = until.iterator(); list.hasNext(); ) {
                int it = ((IntIterator) list).nextInt();

                batch.put(sorted.get(it));
            }
            UploadRequest.Callback callback = new UploadRequest.Callback() {
                @Override
                public final void onCompleted(UploadResponse resp) {
                    try {
                        // The reports are deleted only once the server confirms the upload
                        if (resp.error == null) {
                            // A missing body or a success flag of false leaves the files in place,
                            // and a body without that key throws JSONException, which is
                            // swallowed.
                            JSONObject body = resp.body;
                            if (body != null && body.getBoolean("success")) {
                                Iterator<AnrReport> it = reports.iterator();
                                while (it.hasNext()) {
                                    AnrReport report = it.next();
                                    Analytics.deleteFile(report.file);
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                }
            };
            Analytics.uploadBatch("anr_reports", batch, callback);
        } catch (Throwable th) {
            // Catching Throwable keeps errors from escaping to the caller and records them against
            // this class.
            CrashGuard.recordCrash(AnrReportUploader.class, th);
        }
    }

    private static class NewestFirst implements Comparator<AnrReport> {
        public static final NewestFirst ORDER = new NewestFirst();

        private NewestFirst() {
        }

        @Override
        public int compare(AnrReport first, AnrReport second) {
            return first.compareTo(second);
        }
    }
}
