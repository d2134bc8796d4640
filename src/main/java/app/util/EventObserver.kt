/*
 * Declares callbacks for status and error codes, completion, lists and single values, plus
 * r_2-keyed updates and items typed as R.
 */
package app.util

import u1.r_2
import u1.n_2

interface EventObserver<R> {
    fun subscribe(r: r_2, c: n_2.c_2)
    fun update(r: r_2, value: R)
    fun notifyChange(r: r_2, c: n_2.c_2, value: Any?)
    fun onStatus(code: Int)

    fun onError(code: Int)

    fun onComplete()

    fun onList(list: MutableList<*>)

    fun onNext(value: Any?)

    fun onItem(r: r_2, value: R)
}
