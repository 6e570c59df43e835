/*
 * The crash session a CrashReportFile belongs to.
 */
package unnamed

interface CrashReport
