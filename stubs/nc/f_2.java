package nc;

import android.util.Log;

/**
 * Stand-in: Firebase Performance's TransportManager under its shrunk name. Firebase's metric
 * transport can't be had, so a finished network metric is only written to the log.
 */
public class f_2 {
    public void log(ic.d_2 metric) {
        Log.d("FirebasePerformance", "Logging network request trace - " + metric.url + " "
                + metric.httpMethod + " " + metric.httpResponseCode + ", "
                + metric.responsePayloadBytes + " bytes in " + metric.timeToResponseCompletedUs + " us");
    }
}
