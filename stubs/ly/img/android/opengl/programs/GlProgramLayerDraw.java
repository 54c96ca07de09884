// Stand-in for the photo editor SDK's layer-drawing GL program (outside code): cached uniform locations, each name
// getting its own location; no shader is compiled here.
package ly.img.android.opengl.programs;

import java.util.ArrayList;
import java.util.List;

public class GlProgramLayerDraw {
    public int s = -1;
    public int t = -1;
    public int u = -1;
    public int v = -1;
    private final List<String> uniforms = new ArrayList<>();

    public int i(String name) {
        if (!uniforms.contains(name)) uniforms.add(name);
        return uniforms.indexOf(name);
    }
}
