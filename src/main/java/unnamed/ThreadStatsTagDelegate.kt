// Tags the network traffic of the thread that uploads (RtmUploadRequest is given one and does not use it).
package unnamed

interface ThreadStatsTagDelegate
