// Shell of WorkManager's WorkSpec (renamed): only its id is read.
package workspec;

public class WorkSpecEntry {
    public String id;
}
