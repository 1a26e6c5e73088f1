/*
 * Carries the swipe direction passed when a scroll begins.
 */
package com.duowan.mobile.entlive.events

import com.duowan.mobile.basemedia.swipe.SwipeDirection

data class ITouchComponentClient_onScrollStart_EventArgs(val toDirection : SwipeDirection)
