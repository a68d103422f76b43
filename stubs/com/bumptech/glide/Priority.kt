// Stand-in for Glide's Priority (kept on the request; loads here run in the order they are started).
package com.bumptech.glide

enum class Priority { IMMEDIATE, HIGH, NORMAL, LOW }
