/*
 * Keeps four untyped fields whose meaning is fixed by the constructor, and each method casts them
 * to one layout's types, so a method used on an instance built another way fails on the cast. In
 * the ring layout a_2 is the head index and b the item count, and e drains items through f by
 * comparing the timestamps in c. In the collector layout b counts the errors kept in c up to the
 * limit a_2. The copying constructor turns another instance's float arrays into direct buffers,
 * and g binds a parsed substring's single variable into a name and value table.
 */
package androidx.activity.result

import androidx.camera.camera2.internal.b1_2
import androidx.core.util.d_2
import com.google.android.gms.internal.mlkit_vision_common.s9_2
import com.google.common.base.Preconditions
import com.graphbuilder.curve.ControlStringParseException
import com.graphbuilder.math.ExpressionParseException
import expression.CompiledExpression
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.file.FileSystemException
import java.nio.file.Path
import java.util.Arrays

/**
 * Shared holder whose fields take a different meaning depending on the constructor used:
 * a ring of timed slots, a bounded error collector, or a pair of direct float buffers.
 */
class i_2 {
    /**
     * LongArray of timestamps in the ring, the error list in the collector, or the vertex
     * FloatBuffer after copying.
     */
    @JvmField
    var c: Any? = null

    /**
     * Items parallel to c in the ring, an optional Path in the collector, or the texture
     * FloatBuffer after copying; c() and d(limit) read it as an IntArray.
     */
    @JvmField
    var d: Any? = null

    /**
     * Ring item count, error count including dropped errors, -1 for kind 7, or the mapped mode
     * after copying.
     */
    @JvmField
    var b: Int = 0

    /**
     * Ring head index, the limit for kinds 6 and 7, or the vertex count after copying.
     */
    @JvmField
    var a_2: Int = 0

    constructor() : this(10, 2)

    /** `kind` 6 keeps a list of errors, 7 only a limit, anything else a ring of timed slots. */
    constructor(capacity: Int, kind: Int) {
        if (kind != 6) {
            if (kind != 7) {
                // The timestamp at c[i] belongs to the item at d[i]; f wraps the head by d's size.
                c = LongArray(capacity)
                d = arrayOfNulls<Any>(capacity)
            } else {
                b = -1
                a_2 = capacity
            }
        } else {
            a_2 = capacity
            c = ArrayList<Exception>()
        }
    }

    constructor(source: i_2) {
        // Vertices count as three floats each with integer division, so 9 or 10 floats both give
        // 3.
        val vertexCoords = source.c as FloatArray
        a_2 = vertexCoords.size / 3
        // Four bytes per float; flip sets the limit to the written count and the position to zero
        // so reads start at the first value.
        c = (ByteBuffer.allocateDirect(vertexCoords.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(vertexCoords) as Buffer).flip() as FloatBuffer
        val textureCoords = source.d as FloatArray
        d = (ByteBuffer.allocateDirect(textureCoords.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(textureCoords) as Buffer).flip() as FloatBuffer
        // Source mode 1 maps to 5, 2 to 6, anything else to 4.
        val mode = source.b
        if (mode != 1) {
            if (mode != 2) {
                b = 4
            } else {
                b = 6
            }
        } else {
            b = 5
        }
    }

    constructor(ignored: Int)

    @Synchronized
    fun a() {
        // Clearing the slots drops item references; stale timestamps in c are not read while the
        // count is zero.
        a_2 = 0
        b = 0
        Arrays.fill(d as Array<Any?>, null)
    }

    /** Counts the error and keeps it while fewer than the limit are stored. */
    fun b(e: Exception) {
        var error = e
        // Counted before the limit check: with limit 2 and five errors, b is 5 but only two are
        // stored.
        b++
        if ((c as MutableList<Exception>).size < a_2) {
            // With a Path in d, the stored error is a FileSystemException naming that path, with
            // the original as cause.
            if (d as Path? != null) {
                error = FileSystemException((d as Path?).toString()).initCause(error) as FileSystemException
            }
            (c as MutableList<Exception>).add(error)
        }
    }

    /** Sums the inclusive lengths of the ranges stored as start/end pairs. */
    fun c(): Int {
        // Reads index and index + 1, so d needs an even length. Example: [3, 7, 10, 10] gives (4 +
        // 1) + (0 + 1) = 6; pair order does not matter.
        var index = 0
        var total = 0
        while (true) {
            val ranges = d
            if (index >= (ranges as IntArray).size) {
                return total
            }
            var length = ranges[index] - ranges[index + 1]
            if (length < 0) {
                length = -length
            }
            length++
            total += length
            index += 2
        }
    }

    /** Whether every stored value lies in `[0, limit)`. */
    fun d(limit: Int): Boolean {
        // An empty array yields true; with limit 5, [0, 4] yields true and [0, 5] yields false.
        var index = 0
        while (true) {
            val values = d as IntArray
            if (index >= values.size) {
                return true
            }
            val value = values[index]
            if (value < 0 || value >= limit) {
                break
            }
            index++
        }
        return false
    }

    /**
     * Removes queued items up to `time` and returns the last one removed. Unless
     * `onlyUpTo` is set, a later item is also taken while it is closer than the previous one.
     */
    fun e(time: Long, onlyUpTo: Boolean): Any? {
        // Example with stamps 10, 20, 30 and onlyUpTo false: time 22 removes 10 (delta 12) and 20
        // (delta 2), stops at 30 since 8 >= 2, and returns the item stamped 20; time 18 also
        // removes 20 since 2 < 8. Null when nothing is removed.
        var result: Any? = null
        // Because this starts at Long.MAX_VALUE, the first item is removed even if stamped after
        // time, unless onlyUpTo is set.
        var lastDelta = Long.MAX_VALUE
        while (b > 0) {
            val delta = time - (c as LongArray)[a_2]
            if (delta < 0L && (onlyUpTo || -delta >= lastDelta)) {
                break
            }
            result = f()
            lastDelta = delta
        }
        return result
    }

    /** Removes and returns the item at the head of the ring. */
    fun f(): Any? {
        Preconditions.checkState(b > 0)
        val slots = d as Array<Any?>
        val head = a_2
        val item = slots[head]
        slots[head] = null
        // With ten slots, head 9 wraps to 0.
        a_2 = (head + 1) % slots.size
        b--
        return item
    }

    companion object {

        /**
         * Parses a part of the control string and binds its single variable, if any, to `value`
         * in `table`.
         */
        @JvmStatic
        fun g(table: b1_2, value: Int, start: Int, end: Int): CompiledExpression {
            val expression = try {
                // Indexes outside the sliced string throw StringIndexOutOfBoundsException, which
                // the catch below does not convert.
                val controlString: String? = "0:n-1".substring(start, end)
                if (controlString == null) {
                    throw ExpressionParseException("Expression string cannot be null.", -1)
                }
                if (controlString.length > 10000) {
                    throw ExpressionParseException("Expression string is too long.", -1)
                }
                s9_2.a(0, controlString)
            } catch (e: ExpressionParseException) {
                // Parse failures are rethrown with start, end and the original as cause.
                throw ControlStringParseException("error parsing expression", start, end, e)
            }
            var copyIndex = 0
            if (expression == null) {
                throw ControlStringParseException("control substring is empty", start, end)
            }
            val termNames = d_2()
            CompiledExpression.collectVariableNames(expression, termNames)
            val count = termNames.b
            val variables = arrayOfNulls<String>(count)
            for (i in 0 until count) {
                variables[i] = termNames.c(i) as String
            }
            // At most one variable is allowed; with none, table is left unchanged.
            if (count > 1) {
                throw ControlStringParseException("too many variables", start, end)
            }
            if (count == 1) {
                val name = variables[0]
                val number = value.toDouble()
                if (name == null) {
                    throw IllegalArgumentException("varName cannot be null")
                }
                // Scans the first table.b names, case-sensitively when table.a is true; a match
                // overwrites its value, otherwise the pair is appended.
                var index = 0
                while (true) {
                    val size = table.b
                    if (index >= size) {
                        // When full, both arrays double and the used entries are copied, so a
                        // capacity of 4 grows to 8.
                        if (size == (table.c as Array<String?>).size) {
                            val grownSize = size * 2
                            val grownNames = arrayOfNulls<String>(grownSize)
                            val grownValues = DoubleArray(grownSize)
                            while (copyIndex < table.b) {
                                grownNames[copyIndex] = (table.c as Array<String?>)[copyIndex]
                                grownValues[copyIndex] = (table.d as DoubleArray)[copyIndex]
                                copyIndex++
                            }
                            table.c = grownNames
                            table.d = grownValues
                        }
                        val names = table.c as Array<String?>
                        val slot = table.b
                        names[slot] = name
                        (table.d as DoubleArray)[slot] = number
                        table.b = slot + 1
                        return expression
                    }
                    if (table.a && (table.c as Array<String>)[index].equals(name) ||
                        !table.a && (table.c as Array<String>)[index].equals(name, ignoreCase = true)
                    ) {
                        (table.d as DoubleArray)[index] = number
                        return expression
                    }
                    index++
                }
            }
            return expression
        }
    }
}
