/*
 * Declares an empty class whose empty companion object can be the receiver of companion
 * extensions.
 */
package com.yy.mobile.liveapi.revenue

class ModuleDiffSupplementKey {
    companion object
}
