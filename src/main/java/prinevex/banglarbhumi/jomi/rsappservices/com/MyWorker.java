/*
 * A WorkManager worker whose doWork only writes one debug log line and returns success, so each
 * scheduled run completes at once and is never retried.
 */
package prinevex.banglarbhumi.jomi.rsappservices.com;

import android.content.Context;
import android.util.Log;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {

    public MyWorker(
            Context appContext,
            WorkerParameters workerParams)
    {
        super(appContext, workerParams);
    }

    @Override
    public final ListenableWorker.Result doWork() {
        Log.d("MyWorker", "Performing long running task in scheduled job");

        return ListenableWorker.Result.success();
    }
}
