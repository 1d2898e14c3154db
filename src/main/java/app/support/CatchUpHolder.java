/*
 * Holds a kind and one target whose type depends on the role: a View for the image callbacks, a
 * Type for construct(), and a Bundle after putExtras. No method checks kind, so each one casts
 * target and throws if it holds another type.
 */
package app.support;

import android.os.Bundle;
import android.view.View;

import app.instances.InstanceFactory;

import com.google.gson.JsonIOException;

import imageload.ImageCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

/**
 * Merged helper chosen by kind: 22 is the image callback of the ad dialog (the spinner in target
 * goes away once the picture is set or has failed); 9 is Gson's EnumSet creator and 23 the extras
 * of the Google ads request builder, which only library code reaches.
 */
public class CatchUpHolder implements ImageCallback, InstanceFactory<Object> {
    public final int kind;
    public Object target;

    public CatchUpHolder(int kind) {
        this.kind = kind;
    }

    public CatchUpHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Overwrites target with the bundle and returns this for chaining.
     */
    public CatchUpHolder putExtras(Bundle extras) {
        target = extras;
        return this;
    }

    @Override
    public void onSuccess() {
        ((View) target).setVisibility(View.GONE);
    }

    @Override
    public void onError(Exception e) {
        ((View) target).setVisibility(View.GONE);
    }

    @Override
    public Object construct() {
        // For example, for EnumSet<Color> the first type argument is Color, a Class, so an empty
        // EnumSet of Color is returned; a raw EnumSet type or a wildcard argument ends in the
        // exception.
        Type type = (Type) target;
        if (type instanceof ParameterizedType) {
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
        }
        throw new JsonIOException("Invalid EnumSet type: " + type);
    }
}
