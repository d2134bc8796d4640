/*
 * Resolves a value of caller-chosen type T from an R and an r_2.
 */
package app.util

import u1.r_2

interface ValueResolver<R> {
    fun <T> resolve(version: R, r: r_2): T
}
