// Stand-in for SoLoader's ExternalSoMapping (outside code): maps library names to merged libraries.
package com.facebook.soloader;

public interface ExternalSoMapping {
}
