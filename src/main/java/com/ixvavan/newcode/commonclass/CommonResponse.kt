package com.ixvavan.newcode.commonclass

/**
 * Plain response holder with a status code and a message that defaults to empty.
 */
data class CommonResponse (
     var code : Int,
     var msg : String = ""
)
