/*
 * Picks treasure chest activity endpoints by environment: EnvUriSetting.Test gets the test hosts,
 * and every other setting gets the production hosts.
 */
package com.yy.mobile.base.utils

import com.garvato.core.EnvUriSetting

object UrlProvider {

    /**
     * The returned url ends in '?', ready for query parameters to be appended.
     */
    fun getTreasureChestInitUrl(): String {
        // The setting is read on each call, so a change of environment takes effect on the next
        // request.
        return when (EnvUriSetting.getUriSetting()) {
            EnvUriSetting.Test -> "https://test-activity.example/act/181201/init?"
            else -> "https://activity.example/act/181201/init?"
        }
    }

    fun getTreasureChestPreInitUrl() : String {
        return when (EnvUriSetting.getUriSetting()) {
            EnvUriSetting.Test -> "https://test-activity.example/material/mat_boxsetting/44"
            else -> "https://activity.example/material/mat_boxseting/44"
        }
    }

    fun getTreasureChestDoroll(): String {
        return when (EnvUriSetting.getUriSetting()) {
            EnvUriSetting.Test -> "https://test-activity.example/act/181201/do_roll?"
            else -> "https://activity.example/act/181201/do_roll?"
        }
    }

    fun getTreasureChestH5Dialog(): String {
        return when (EnvUriSetting.getUriSetting()) {
            EnvUriSetting.Test -> "https://h5-test.example/treasure_chest_sy201903/index.html"
            else -> "https://h5.example/treasure_chest_sy201903/index.html"
        }
    }

}
