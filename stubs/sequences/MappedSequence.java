// Shell of Kotlin's TransformingSequence (renamed): a source sequence and the function mapped over it.
package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedSequence {
    public final Sequence source;
    public final Function1 mapper;

    public MappedSequence(Sequence source, Function1 mapper) {
        this.source = source;
        this.mapper = mapper;
    }
}
