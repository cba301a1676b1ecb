// Stand-in for Gson under its obfuscated name (com.google.a.f): hands on to Gson 2.8.5, reading @com.google.a.a.b_2 names.
package com.google.a;

import com.google.a.a.b_2;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

public class f {
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            b_2 name = field.getAnnotation(b_2.class);
            return name != null ? name.value() : field.getName();
        }
    }).create();

    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
