/*
 * Supplies Retrofit body converters backed by one shared JsonMapper. For each request the mapper
 * is asked for an adapter of the exact Type, wrapped in a TypeReference. The mapper and that
 * adapter are then paired in a response or request converter.
 */
package network.converter;

import retrofit2.Retrofit;

import encoding.GsonRequestBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import json.JsonMapper;

import rest.Converter;
import rest.ConverterFactory;

import typeinfo.TypeReference;

public final class GsonConverterFactory extends ConverterFactory {

    public final JsonMapper gson;

    public GsonConverterFactory(JsonMapper gson) {
        this.gson = gson;
    }

    @Override
    public final Converter responseBodyConverter(Type type) {
        return new GsonResponseBodyConverter(this.gson, this.gson.getAdapter(new TypeReference<>(type)));
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(new TypeReference<>(type)));
    }
}
