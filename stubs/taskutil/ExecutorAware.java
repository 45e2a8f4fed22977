// Compile-only shell of a renamed library internal (remote config, image sizing, event store); nothing in the
// app reaches it: it only has to exist, with the members called, for app/main/TaskContinuationCallback.
package taskutil;

import collect.ParamArray;
import media.ImageBatch;

public interface ExecutorAware {
    ParamArray computeSampleSizes(int index, ImageBatch batch, int[] supports);
}
