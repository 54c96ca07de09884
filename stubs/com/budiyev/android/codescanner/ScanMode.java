// Stand-in for the code-scanner library's ScanMode (outside code).
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE, CONTINUOUS, PREVIEW
}
