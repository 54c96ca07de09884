// Stand-in for the photo editor SDK's layer-drawing GL program (outside code): cached uniform locations, each name
// getting its own location; no shader is compiled here.
package ly.img.android.opengl.programs;

import java.util.ArrayList;
import java.util.List;

public class GlProgramLayerDraw {
    public int backgroundImageLocation = -1;
    public int alphaLocation = -1;
    public int blendModeLocation = -1;
    public int imageLocation = -1;
    private final List<String> uniforms = new ArrayList<>();

    public int getUniform(String name) {
        if (!uniforms.contains(name)) uniforms.add(name);
        return uniforms.indexOf(name);
    }
}
