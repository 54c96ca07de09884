// Stand-in for the code-scanner library's ErrorCallback (outside code): hears the scanner's errors.
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
