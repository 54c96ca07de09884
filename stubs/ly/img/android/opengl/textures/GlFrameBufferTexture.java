// Stand-in for the photo editor SDK's GL frame-buffer texture (outside code): keeps the uniform and unit it is bound to.
package ly.img.android.opengl.textures;

public class GlFrameBufferTexture {
    public int location = -1;
    public int unit = -1;

    public void bind(int location, int unit) {
        this.location = location;
        this.unit = unit;
    }
}
