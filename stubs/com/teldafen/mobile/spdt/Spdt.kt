package com.teldafen.mobile.spdt

import com.teldafen.mobile.spdt.annotation.DEFAULT
import com.teldafen.mobile.spdt.annotation.Flavor
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import java.util.ServiceLoader

/**
 * Stand-in for the Spdt flavor runtime (not served on Maven Central): an @SpdtExpect interface's
 * actual comes from the SpdtExpectToActualFactory (listed in META-INF/services) whose @SpdtIndex
 * names it; the flavor comes from the system property "spdt.flavor".
 */
object Spdt {
    @JvmStatic
    fun <T : Any> of(cls: Class<T>): T {
        val factory = ServiceLoader.load(SpdtExpectToActualFactory::class.java, Spdt::class.java.classLoader)
            .firstOrNull { it.javaClass.getAnnotation(SpdtIndex::class.java)?.clsName == cls.name }
        return cls.cast(factory?.create() ?: throw IllegalStateException("No Spdt actual for ${cls.name}"))
    }

    /** The flavor whose simple class name the property "spdt.flavor" holds, else DEFAULT. */
    @JvmStatic
    fun currentFlavor(): Flavor = when (System.getProperty("spdt.flavor")) {
        HEYTAP::class.java.simpleName -> HEYTAP()
        else -> DEFAULT()
    }
}

/** Makes the actual of one @SpdtExpect interface, or null. */
interface SpdtExpectToActualFactory<T> {
    fun create(): T?
}
