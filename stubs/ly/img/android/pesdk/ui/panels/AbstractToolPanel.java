// Stand-in for the photo editor SDK's AbstractToolPanel (outside code): the base of a tool panel, which the editor
// hosts (preAttach, onAttached, onDetached); its undo, redo and save go to the HistoryState at its level.
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import kotlin.jvm.JvmClassMappingKt;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class AbstractToolPanel {
    protected final StateHandler stateHandler;

    public AbstractToolPanel(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    public abstract Animator createShowAnimator(View panelView);

    public abstract Animator createExitAnimator(View panelView);

    public abstract int getLayoutResource();

    public abstract int getHistoryLevel();

    public abstract Class<? extends ImglySettings>[] getHistorySettings();

    /** The panel's view is made; it is not shown yet. */
    public void preAttach(Context context, View panelView) {
    }

    public void onAttached(Context context, View panelView) {
    }

    public void onDetached() {
    }

    /** The panel refused to close; isCancel tells whether the user cancelled. */
    public void onDetachPrevented(Boolean isCancel) {
    }

    protected void saveLocalState() {
        history().save(getHistoryLevel());
    }

    protected void undoLocalState() {
        history().undo(getHistoryLevel());
    }

    protected void redoLocalState() {
        history().redo(getHistoryLevel());
    }

    private HistoryState history() {
        return stateHandler.get(JvmClassMappingKt.getKotlinClass(HistoryState.class));
    }
}
