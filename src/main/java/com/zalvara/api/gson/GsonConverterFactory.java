/*
 * Supplies Retrofit with Gson-backed converters. For each declared body type it asks the one Gson
 * instance for a TypeAdapter and wraps it in GsonRequestBodyConverter (object to JSON request
 * body) or GsonResponseBodyConverter (response body to object). That Gson is fixed at construction
 * and supplies both the adapters and the JsonWriter/JsonReader settings, so any adapters or naming
 * policy registered on it apply in both directions.
 */
package com.zalvara.api.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson to (de)serialize instances
 * of JSON data.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} for conversion.
     */
    public static GsonConverterFactory createDefault() {
        // A plain new Gson has no custom adapters, so types are mapped by reflection over their
        // fields.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        // Fails fast on null, so a missing Gson surfaces when the factory is built rather than on
        // the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up from the full generic Type, so a type such as List<Item> keeps
        // its element type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson,  adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>( gson,  adapter);
    }
}
