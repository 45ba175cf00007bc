package app.util.collections

// Copies the collection into a new array, growing it if the collection yields more elements than its size reported.
fun Collection<*>.toArray(): Array<Any?> {
    val size: Int = this.size
    if (size == 0) return EMPTY

    val it = this.iterator()
    if (!it.hasNext()) return EMPTY

    var result: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result

            // Grows by half: i = 10 gives 31 ushr 1 = 15. A huge i overflows, leaving newSize <=
            // i.
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }

            result = result.copyOf(newSize)
        }

        // The iterator gave fewer elements than size reported, so trim to the count read.
        if (!it.hasNext()) return result.copyOf(i)
    }
}
val EMPTY = arrayOf<Any?>()


// Fills the given array when it is large enough, otherwise a new array of the same component type.
fun Collection<*>.toArrayInto(input: Array<Any?>): Array<Any?> {
    val size: Int = this.size
    if (size == 0) {
        // A null right after the last element marks where the elements end in a larger array.
        if (input.size > 0) input[0] = null
        return input
    }

    val it: Iterator<*> = this.iterator()
    if (!it.hasNext()) {
        if (input.size > 0) input[0] = null
        return input
    }

    var result: Array<Any?> =
        if (size <= input.size) input
        else java.lang.reflect.Array.newInstance(input.javaClass.componentType, size) as Array<Any?>

    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            if (!it.hasNext()) return result

            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }

            result = result.copyOf(newSize)
        }

        if (!it.hasNext()) {
            if (result !== input) return result.copyOf(i)
            // Input was large enough and i < result.size here, so the null marks the end.
            result[i] = null
            return result
        }
    }
}
