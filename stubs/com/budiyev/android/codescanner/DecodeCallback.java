// Stand-in for the code-scanner library's DecodeCallback (outside code): hears each decoded code.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
