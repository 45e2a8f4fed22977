// Shell of OkHttp's DiskLruCache.Entry (renamed): the count of open streams and the pending-removal mark.
package app.sync;

public class Session {
    public int openStreams;
    public boolean pendingRemoval;
}
