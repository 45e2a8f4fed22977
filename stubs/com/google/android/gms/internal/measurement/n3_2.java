// Compile-only shell of a renamed library class name that the code uses for several library pieces: the
// websocket event handler of app/tasks/TaskRunnable (field c, q), the Play review manager of the news
// MainActivity (ctor (service client)) and a jsoup node visitor (ctor (element, builder, kind)).
package com.google.android.gms.internal.measurement;

public class n3_2 {
    public Object c;

    public n3_2(Object client) {
    }

    public n3_2(Object element, Object builder, int kind) {
    }

    public void q(Throwable error) {
    }
}
