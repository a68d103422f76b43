// Stand-in for Glide's FutureTarget: the result of submit(), read with get().
package com.bumptech.glide.request

import java.util.concurrent.Future

/**
 * Unlike Glide's, this FutureTarget is not also a Target.
 */
interface FutureTarget<R> : Future<R>
