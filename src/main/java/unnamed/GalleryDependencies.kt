/*
 * Handed to the attachments gallery through AttachmentsGalleryComponent.
 */
package unnamed

interface GalleryDependencies
