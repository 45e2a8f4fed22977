// Stand-in for UMP's obfuscated consent-info requester (user-messaging-platform is not served): its
// executor runs the request (o0.t1_2) at once.
package i2;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Executor d = Runnable::run;
}
