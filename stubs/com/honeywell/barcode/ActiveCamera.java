// Stand-in for Honeywell's camera choice (outside code).
package com.honeywell.barcode;

public enum ActiveCamera {
    REAR_FACING,
    FRONT_FACING
}
