// Stand-in for Glide's DiskCacheStrategy (kept on the request; this loader has no disk cache).
package com.bumptech.glide.load.engine

class DiskCacheStrategy private constructor(private val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val ALL = DiskCacheStrategy("ALL")
        @JvmField val NONE = DiskCacheStrategy("NONE")
        @JvmField val DATA = DiskCacheStrategy("DATA")
        @JvmField val RESOURCE = DiskCacheStrategy("RESOURCE")
        @JvmField val AUTOMATIC = DiskCacheStrategy("AUTOMATIC")
    }
}
