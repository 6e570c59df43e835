/*
 * Declares suspending storage for a cron-job scheduler: user and device identifiers, overall
 * status, a run counter, the job list and a stored result per job type. Every member is a suspend
 * function, so callers must run inside a coroutine.
 */
package unnamed

import com.yandex.mob.model.MobCronJobType

interface CronJobStore {
    
    suspend fun getUserId(): String?
    suspend fun setUserId(userId: String?)
    
    suspend fun getDeviceId(): String?
    suspend fun setDeviceId(deviceId: String?)
    
    suspend fun getStatus(): CronJobsState?
    suspend fun saveStatus(status: CronJobsState)
    
    suspend fun getRunCount(): Int?
    suspend fun setRunCount(count: Int)
    
    /**
     * Jobs are exposed in two shapes, CronJob and StoredCronJob, and nullable returns let an
     * implementation report that nothing is stored.
     */
    suspend fun getAllJobs(): List<CronJob>?
    suspend fun getStoredJobs(): List<StoredCronJob>?
    suspend fun getJob(type: MobCronJobType): CronJobResult?
    suspend fun saveJobs(jobs: List<StoredCronJob>?)
    suspend fun replaceJobs(jobs: List<CronJob>?)
    suspend fun saveJobResult(type: MobCronJobType, jobResult: CronJobResult?)
    suspend fun updateJobResult(type: MobCronJobType, jobResult: CronJobResult?)
    suspend fun loadJobResult(type: MobCronJobType): CronJobResult?
    suspend fun removeJob(type: MobCronJobType)
}
