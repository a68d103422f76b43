/*
 * Global holder for the Application, assigned first in MyApplication.onCreate.
 */
package com.ixvavan.newcode

lateinit var instanceApp: MyApplication
