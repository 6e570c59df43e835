/*
 * The count of map handler sets built for leases, read and written by the lease manager.
 */
package com.yandex.mobile.drive.sdk.map

fun getLeaseCount() = leaseCount

fun setLeaseCount(count: Int) {
    leaseCount = count
}
