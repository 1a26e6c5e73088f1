package com.opensource.svgaplayer.glideplugin

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import java.io.File

/**
 * Stand-in for the SVGA Glide plugin (not served on Maven Central): no SVGA decoding, the request
 * just fetches the file into Glide's cache, which is what a preload needs.
 */
fun RequestManager.asSVGA(): RequestBuilder<File> = asFile()
