// Stand-in for React Native's OpenSourceMergedSoMapping (outside code): the one mapping instance, a.
package com.facebook.react.soloader;

import com.facebook.soloader.ExternalSoMapping;

public class OpenSourceMergedSoMapping implements ExternalSoMapping {
    public static final OpenSourceMergedSoMapping a = new OpenSourceMergedSoMapping();
}
