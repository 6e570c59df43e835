// A video editing pipeline as VideoPipelineBuilder builds it.
package unnamed

interface VideoPipeline
