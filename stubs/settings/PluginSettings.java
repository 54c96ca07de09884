// Stand-in for the decoder's plugin settings (outside code).
package settings;

public class PluginSettings {
    public boolean arMode;
}
