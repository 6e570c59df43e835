/*
 * Pairs an icon's id and URL with the coroutine Job loading it.
 */
package com.yandex.mobile.drive.map.handlers

import kotlinx.coroutines.Job

internal class IconLoadJob(val iconId: String, val iconUrl: String, val job: Job)
