/*
 * Runs queued Runnable tasks for a coroutine dispatcher, keeping them in a ring buffer that is
 * created on the first enqueue. enqueue adds tasks at the tail and doubles the buffer when it
 * fills, and processNextEvent takes and runs one task from the head. A packed use count, plus a
 * flag that non-unconfined increments set, decides when decrementUseCount calls the subclass's
 * shutdown.
 */
package eventloop

import app.binding.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

internal abstract class EventLoopBase : CoroutineDispatcher() {

    /**
     * 操作のタスクが格納される
     *
     */
    private var queue: ArrayQueue? = null

    /**
     * キューの先頭からタスクを1つ取り出して実行する
     *
     * @return タスクを実行した場合は true
     */
    fun processNextEvent(): Boolean {
        // A null queue means nothing was ever enqueued.
        val queue = this.queue ?: return false
        var task: Runnable? = null
        val head = queue.head
        // Equal head and tail means empty; the masked increment wraps because capacity starts at 4
        // and only doubles.
        if (head != queue.tail) {
            val elements = queue.elements as Array<Any?>
            val element = elements[head]
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as Runnable
        }
        // run() returns Unit, so the result is null only when no task was taken.
        return if (task?.run() == null) {
            false
        } else {
            true
        }
    }

    /**
     * 操作のタスクがキューに追加される
     *
     */
    fun enqueue(task: Runnable) {
        var queue = this.queue
        if (queue == null) {
            queue = ArrayQueue(4)
            this.queue = queue
        }
        val elements = queue.elements as Array<Any?>
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Example: capacity 4, head 2: slots 2..3 move to 0..1 and slots 0..1 move to 2..3,
        // leaving head 0 and tail 4 in capacity 8.
        if (queue.tail == head) {
            // キューが満杯になったので容量を2倍にし、先頭から順に詰め直す
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, destinationOffset = elements.size - head, endIndex = head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * イベントループを実行するスレッド
     */
    abstract val thread: Thread

    /**
     * 終了条件が達成された場合に、正常な終了処理を記述する
     *
     */
    abstract fun shutdown()

    /**
     * 使用カウントを増やす
     *
     * @param unconfined true の場合は上位32ビット側を増やし、false の場合は下位側を増やして共有状態にする
     */
    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) 1L shl 32 else 1L
        if (!unconfined) {
            shutdownRequested = true
        }
    }

    /**
    * 使用カウントの上位32ビット側を1つ減らし、0以下かつ共有状態の場合はシャットダウンする
    *
    */
    fun decrementUseCount() {
        // Only the upper half is reduced, and shutdown needs both a non-positive total and an
        // earlier non-unconfined increment.
        useCount -= 1L shl 32
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    private var shutdownRequested = false
    private var useCount = 0L

}
