/*
 * Turns cell readings into background tasks that serialize them and write them through the file
 * writer, and sets up the upload path for what was written. The static send methods wrap one cell
 * or a list in a CellReportTask and submit it to the shared executor. The task's run serializes
 * the data and hands the bytes to saveBytes, which names each record from a random number and the
 * clock. Writes take the CellReporter class lock, and failures are reported with short tags
 * instead of being thrown.
 */
package app.cell;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public final class CellReporter {
    /**
     * Read only when action 3 builds the upload cache, so a change has no effect on a cache that
     * already exists.
     */
    public static boolean initialized;
    /**
     * Kilobytes, converted to bytes for the upload policy; 300 becomes 307200.
     */
    public static int sizeLimitKb;

    public static final class CellReportTask extends BaseTask {
        public int action;
        public CellData cellInfo;
        public List<CellData> cellInfos;
        public Context context;

        public CellReportTask(Context context, int action) {
            this.context = context;
            this.action = action;
        }

        // Action 1 stores a single cell, 2 stores a batch, 3 sets up the static upload.
        @Override
        public final void run() {
            String str;
            Throwable error;
            // Each branch sets str so the single report call at the end names the branch that
            // failed.
            int i = this.action;
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        try {
                            if (this.context == null) {
                                return;
                            }
                            RequestConfig requestConfig = ConfigLoader.create();
                            Context context = this.context;
                            Vector<SdkConfig> sdkConfigs = StoreHolder.sdkConfigs;
                            // Uses the same arguments as saveBytes.
                            ConfigLoader.load(context, requestConfig, "e", 1000, 307200, "2");
                            // Builds the request chain once per configuration: a transport wrapped
                            // by the signer, then the retryer, then the recycler adapter inside a
                            // cached request.
                            if (requestConfig.cachedRequest == null) {
                                HttpTransport httpTransport = new HttpTransport();
                                RequestSigner requestSigner = new RequestSigner(httpTransport);
                                RequestRetryer requestRetryer = new RequestRetryer(requestSigner);
                                requestConfig.cachedRequest = new CachedRequest(new RecyclerAdapter(this.context, requestRetryer));
                            }
                            // 3600000 ms is one hour, set on every run before the cache below
                            // reads it.
                            requestConfig.expireMs = 3600000;
                            if (TextUtils.isEmpty(requestConfig.cacheKey)) {
                                requestConfig.cacheKey = "cKey";
                            }
                            if (requestConfig.cache == null) {
                                // Also built only when missing, from the expiry and key just set
                                // and an upload policy fed by the two static fields.
                                requestConfig.cache = new ReportCache(this.context, requestConfig.expireMs, requestConfig.cacheKey, new UploadCallback(requestConfig.url, new UploadPolicy(this.context, CellReporter.initialized, 20480, 20480, "staticUpdate", CellReporter.sizeLimitKb * 1024)));
                            }
                            FileWriter.start(requestConfig);
                        } catch (Throwable th) {
                            ErrorReporter.report(th, "stm", "usd");
                        }
                    }
                    return;
                }
                str = "apb";
                try {
                    // Same lock as the static synchronized senders, so this write never overlaps
                    // another task's write.
                    synchronized (CellReporter.class) {
                        if (this.cellInfos != null && this.context != null) {
                            byte[] bytes = new byte[0];
                            ByteArrayOutputStream byteArrayOutputStream = null;
                            try {
                                byteArrayOutputStream = new ByteArrayOutputStream();
                                // Null entries are skipped and the rest are joined in list order;
                                // two cells of 10 bytes each give 20 bytes.
                                for (CellData cellData : this.cellInfos) {
                                    if (cellData != null) {
                                        byteArrayOutputStream.write(cellData.toBytes());
                                    }
                                }
                                bytes = byteArrayOutputStream.toByteArray();
                            } catch (Throwable writeError) {
                                // If reporting the write failure itself throws, the stream is
                                // closed and that error reaches the outer catch, which reports it
                                // under the branch tag.
                                try {
                                    ErrorReporter.report(writeError, "stm", "aStB");
                                } catch (Throwable reportError) {
                                    if (byteArrayOutputStream != null) {
                                        try {
                                            byteArrayOutputStream.close();
                                        } catch (Throwable closeError) {
                                            closeError.printStackTrace();
                                        }
                                    }
                                    throw reportError;
                                }
                            }
                            if (byteArrayOutputStream != null) {
                                try {
                                    byteArrayOutputStream.close();
                                } catch (Throwable closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                            CellReporter.saveBytes(this.context, bytes);
                        }
                    }
                    return;
                } catch (Throwable th) {
                    error = th;
                }
            } else {
                str = "as";
                try {
                    // Returns before taking the lock when there is nothing to save; the test is
                    // repeated inside the lock.
                    if (this.context == null || this.cellInfo == null) {
                        return;
                    }
                    synchronized (CellReporter.class) {
                        if (this.context != null && this.cellInfo != null) {
                            CellReporter.saveBytes(this.context, this.cellInfo.toBytes());
                        }
                    }
                    return;
                } catch (Throwable th) {
                    error = th;
                }
            }
            ErrorReporter.report(error, "stm", str);
        }
    }

    /**
     * Adds the cells from CellSource to the caller's list in place, then sends the whole list.
     * With a null list and some fetched cells, addAll throws, that error is ignored, and
     * sendCellInfos then does nothing.
     */
    public static synchronized void mergeAndSend(List<CellData> list, Context context) {
        try {
            List<CellData> cells = CellSource.getCells();
            if (cells != null && cells.size() > 0) {
                list.addAll(cells);
            }
        } catch (Throwable ignored) {
        }
        sendCellInfos(list, context);
    }

    /**
     * Submits only a non-empty list. The task keeps this same list object, so changes the caller
     * makes later are seen when it runs.
     */
    public static synchronized void sendCellInfos(List<CellData> cellInfos, Context context) {
        try {
            if ((cellInfos != null) && (cellInfos.size() != 0)) {
                TaskExecutor executor = TaskScheduler.executor;
                CellReportTask task = new CellReportTask(context, 2);
                task.cellInfos = cellInfos;
                executor.submit(task);
                return;
            }
        } catch (Throwable ignored) {
            return;
        }
    }

    /**
     * No argument checks here; a task with a null cell or context returns without saving.
     */
    public static synchronized void sendCellInfo(CellData cellData, Context context) {
        TaskExecutor executor = TaskScheduler.executor;
        CellReportTask task = new CellReportTask(context, 1);
        task.cellInfo = cellData;
        executor.submit(task);
    }

    public static void saveBytes(Context context, byte[] bytes) throws IOException {
        RequestConfig requestConfig = ConfigLoader.create();
        Vector<SdkConfig> sdkConfigs = StoreHolder.sdkConfigs;
        ConfigLoader.load(context, requestConfig, "e", 1000, 307200, "2");
        if (requestConfig.storage == null) {
            requestConfig.storage = new ConfigStorage();
        }
        try {
            // The name is a random number below 100 followed by System.nanoTime: 42 and 123456789
            // give 42123456789. Write failures are reported, not thrown, so any exception reaching
            // the caller comes from the loading steps.
            FileWriter.write(Integer.toString(new Random().nextInt(100)) + Long.toString(System.nanoTime()), bytes, requestConfig);
        } catch (Throwable th) {
            ErrorReporter.report(th, "stm", "wts");
        }
    }
}
