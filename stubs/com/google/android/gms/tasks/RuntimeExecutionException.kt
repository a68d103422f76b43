// Stand-in for Play services' RuntimeExecutionException: thrown by Task.result when the task failed.
package com.google.android.gms.tasks

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
