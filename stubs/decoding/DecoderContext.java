// Stand-in for the decoder's shared context (outside code): the current plugin settings, if any.
package decoding;

import settings.PluginSettings;

public class DecoderContext {
    public static PluginSettings settings;
}
