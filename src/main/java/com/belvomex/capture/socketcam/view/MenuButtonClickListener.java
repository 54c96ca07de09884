/*
 * Opens the overflow menu anchored at the clicked view, and routes item clicks to an
 * OverflowMenuListener for the presenter held in target.
 */
package com.belvomex.capture.socketcam.view;

import android.view.View;
import android.widget.PopupMenu;

import com.base69f42494a5748c56264a7f75.app.R;

/** Click listener by kind. Kind 1: the C820 menu button shows the overflow menu. */
public final class MenuButtonClickListener implements View.OnClickListener {
    /**
     * For kind 1 this must be a SocketCamC820Presenter, or the cast in onClick throws.
     */
    public final Object target;
    public final int kind;

    public MenuButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind makes the click do nothing.
        if (kind == 1) {
            PopupMenu menu = new PopupMenu(view.getContext(), view);
            menu.inflate(R.menu.socketcam_overflow);
            menu.setOnMenuItemClickListener(new OverflowMenuListener((SocketCamC820Presenter) target));
            menu.show();
        }
    }
}
