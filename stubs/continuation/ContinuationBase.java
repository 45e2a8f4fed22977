// Shell of WorkManager's WorkContinuation base class (renamed); nothing of it is called.
package continuation;

public abstract class ContinuationBase {
}
