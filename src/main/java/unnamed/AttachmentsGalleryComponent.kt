/*
 * Describes a component for the attachments gallery that is assembled through a chained builder
 * and then exposes the gallery's dependencies. Each setter returns the builder so calls can be
 * chained, and build() yields the component whose getDependencies() supplies GalleryDependencies.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.yandex.attachments.base.config.UiConfiguration
import com.yandex.images.ImageManager

interface AttachmentsGalleryComponent {
    interface ComponentBuilder {
        fun setActivity(activity: FragmentActivity): ComponentBuilder
        /**
         * Saved state and the aux button are nullable, so null may be passed for them.
         */
        fun setSavedState(savedState: Bundle?): ComponentBuilder
        fun setAuxButton(auxButton: String?): ComponentBuilder
        fun setImageManager(imageManager: ImageManager): ComponentBuilder
        fun setArgs(args: Bundle): ComponentBuilder
        fun setUiConfiguration(uiConfiguration: UiConfiguration): ComponentBuilder
        fun setUiComponent(uiComponent: UiComponent): ComponentBuilder
        fun setResultReceiver(resultReceiver: AttachmentsResultReceiver): ComponentBuilder
        fun setFileInfoLiveData(fileInfoLiveData: FileInfoLiveData): ComponentBuilder
        fun setGalleryConfig(galleryConfig: GalleryConfig): ComponentBuilder

        fun build(): AttachmentsGalleryComponent
    }

    fun getDependencies(): GalleryDependencies
}
