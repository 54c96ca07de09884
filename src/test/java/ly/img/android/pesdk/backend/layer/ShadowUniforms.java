/*
 * Robolectric shadow of GLES20 that records the float or int last sent to each uniform location in
 * a static map, so tests can read what a layer set.
 */
package ly.img.android.pesdk.backend.layer;

import android.opengl.GLES20;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

/** Keeps the uniform values a layer sends, by location. */
@Implements(GLES20.class)
public class ShadowUniforms extends ShadowGLES20 {
    /**
     * Static and keyed by location, so each value sent to a location replaces the one before.
     */
    static final Map<Integer, Number> values = new HashMap<>();

    @Implementation
    protected static void glUniform1f(int location, float value) {
        values.put(location, value);
    }

    @Implementation
    protected static void glUniform1i(int location, int value) {
        values.put(location, value);
    }
}
