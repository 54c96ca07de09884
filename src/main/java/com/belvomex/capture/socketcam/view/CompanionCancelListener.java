package com.belvomex.capture.socketcam.view;

/** Cancels the companion dialog: only closes it. */
public final class CompanionCancelListener extends UpgradeCancelListener {
}
