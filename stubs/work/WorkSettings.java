// Shell of WorkManager's Configuration (renamed): only the scheduler limit is read.
package work;

public class WorkSettings {
    public int schedulerLimit = 20;
}
