/*
 * Runnable that writes one sample of download and upload speed into the AdFragment's binding. It
 * formats each byte count as a bit rate with the matching string resource.
 */
package app.ui;

import android.content.Context;

import com.branevo.extrefastvpn.R;

// Shows the current download / upload speed; diffIn and diffOut are the bytes of the last second.
public final class TrafficUpdateTask implements Runnable {
    public final AdFragment owner;
    public final long diffIn;
    public final long diffOut;

    public TrafficUpdateTask(AdFragment owner, long diffIn, long diffOut) {
        this.owner = owner;
        this.diffIn = diffIn;
        this.diffOut = diffOut;
    }

    @Override
    public void run() {
        // Any failure while the views are updated, for example a binding that is gone, is printed
        // and ignored.
        try {
            owner.binding.downloadText.setText(speed(owner.context, diffIn));
            owner.binding.uploadText.setText(speed(owner.context, diffOut));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Bits per second in steps of 1000, e.g. 1500 bytes give "12.0 kbit/s".
    private static String speed(Context context, long bytes) {
        double bits = bytes * 8.0;
        // The bounds are exclusive. 125 bytes are 1000 bits, so they take the kbit branch with the
        // value 1.0. A count of 0 or a negative count stays in the bits branch.
        if (bits < 1000) {
            return context.getString(R.string.bits_per_second, bits);
        }
        if (bits < 1000_000) {
            return context.getString(R.string.kbits_per_second, bits / 1000);
        }
        if (bits < 1000_000_000) {
            return context.getString(R.string.mbits_per_second, bits / 1000_000);
        }
        return context.getString(R.string.gbits_per_second, bits / 1000_000_000);
    }
}
