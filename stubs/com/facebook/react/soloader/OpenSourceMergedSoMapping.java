// Stand-in for React Native's OpenSourceMergedSoMapping (outside code): the one mapping instance, INSTANCE.
package com.facebook.react.soloader;

import com.facebook.soloader.ExternalSoMapping;

public class OpenSourceMergedSoMapping implements ExternalSoMapping {
    public static final OpenSourceMergedSoMapping INSTANCE = new OpenSourceMergedSoMapping();
}
