// Shell of Retrofit's Converter.Factory (renamed) as network/converter/GsonConverterFactory overrides it.
package rest;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;

public abstract class ConverterFactory {
    public Converter responseBodyConverter(Type type) {
        return null;
    }

    public Converter requestBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return null;
    }
}
