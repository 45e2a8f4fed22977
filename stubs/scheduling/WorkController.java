// Shell of WorkManager's WorkManagerImpl (renamed); nothing of it is called.
package scheduling;

public class WorkController {
}
