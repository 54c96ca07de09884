// Stand-in for Honeywell's decode result listener (outside code): told the data of each decode.
package com.honeywell.barcode;

public interface ResultListener {
    void onResult(String data);
}
