/*
 * TOP lifts PopView's popup above its target; BOTTOM or null drops it below.
 */
package com.jm.popView

/**
 * Where a PopView shows, relative to its target view.
 */
enum class PopLocation {
    TOP,
    BOTTOM
}
