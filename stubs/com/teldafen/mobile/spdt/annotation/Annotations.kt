package com.teldafen.mobile.spdt.annotation

import kotlin.reflect.KClass

/* Stand-in for the Spdt annotations and flavors (not served on Maven Central). */

/** Marks an interface whose implementation depends on the flavor. */
annotation class SpdtExpect

/** Marks an implementation of an @SpdtExpect interface, for the given flavors (none: the default). */
annotation class SpdtActual(vararg val value: KClass<out Flavor>)

/** Names the @SpdtExpect interface a SpdtExpectToActualFactory makes. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SpdtIndex(val clsName: String)

abstract class Flavor

class DEFAULT : Flavor()

class HEYTAP : Flavor()
