// Stand-in for the code-scanner library's CodeScannerView (outside code): the preview area, a SurfaceView in a frame.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public final SurfaceView surfaceView;

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }
}
