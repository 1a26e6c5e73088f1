/*
 * Carries the target anchor id passed when a slip starts.
 */
package com.duowan.mobile.entlive.events

data class ISlipChannel_onSlipStart_EventArgs(val toAnchorId: Long)
