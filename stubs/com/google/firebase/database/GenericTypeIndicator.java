// Stands in for com.google.firebase.database.GenericTypeIndicator of the Firebase Realtime Database
// client: an anonymous subclass names a generic type for DataSnapshot.getValue.
package com.google.firebase.database;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericTypeIndicator<T> {

    /** The T of the direct anonymous subclass, e.g. Map<String, List<Category>>. */
    Type getType() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new DatabaseException("GenericTypeIndicator must be subclassed with its type argument");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
