// Stand-in for the photo editor SDK's HistoryState (outside code): the undo and redo steps of each history level.
package ly.img.android.pesdk.backend.model.state

open class HistoryState {
    private val undoSteps = HashMap<Int, Int>()
    private val redoSteps = HashMap<Int, Int>()

    /** Whether the level can undo. */
    fun canUndo(level: Int): Boolean = (undoSteps[level] ?: 0) > 0

    /** Whether the level can redo. */
    fun canRedo(level: Int): Boolean = (redoSteps[level] ?: 0) > 0

    fun save(level: Int) {
        undoSteps[level] = (undoSteps[level] ?: 0) + 1
        redoSteps[level] = 0
    }

    fun undo(level: Int) {
        if (canUndo(level)) move(undoSteps, redoSteps, level)
    }

    fun redo(level: Int) {
        if (canRedo(level)) move(redoSteps, undoSteps, level)
    }

    private fun move(from: HashMap<Int, Int>, to: HashMap<Int, Int>, level: Int) {
        from[level] = from.getValue(level) - 1
        to[level] = (to[level] ?: 0) + 1
    }
}
